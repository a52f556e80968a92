/*
 * Receives the parsed contact list after an address load succeeds.
 */
package com.ixvetor.rookie.app.network;

import com.ixvetor.rookie.app.bean.ContactEntity;

import java.util.List;

public interface AddressListener {
	void onResult(List<ContactEntity> contacts);
}
