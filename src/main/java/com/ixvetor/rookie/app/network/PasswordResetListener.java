/*
 * Declares no methods, and PasswordResetRequest only stores a field of this type.
 */
package com.ixvetor.rookie.app.network;

public interface PasswordResetListener {
}
