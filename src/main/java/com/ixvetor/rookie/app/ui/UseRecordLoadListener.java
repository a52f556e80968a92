/*
 * Loads pages of the used-points tab by reusing GainRecordLoadListener with tab index 1.
 */
package com.ixvetor.rookie.app.ui;

/**
 * One page of points records of tab 1 (used).
 */
final class UseRecordLoadListener extends GainRecordLoadListener {

	UseRecordLoadListener(JifenMingxiActivity activity) {
		super(activity, 1);
	}
}
