/*
 * Opens the exchange detail for a tapped points record, but only on the used tab.
 */
package com.ixvetor.rookie.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvetor.rookie.app.bean.RechargeRecordEntity;

/**
 * A used-points record opens its exchange detail with the record ("record").
 */
final class UseRecordClickListener implements AdapterView.OnItemClickListener {
	final JifenMingxiActivity activity;

	UseRecordClickListener(JifenMingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object record = parent.getItemAtPosition(position);
		// On other tabs, or for rows that are not RechargeRecordEntity such as list headers or
		// footers, the tap does nothing.
		if (activity.tabIndex == 1 && record instanceof RechargeRecordEntity) {
			Intent intent = new Intent(activity, JifenDuihuanDetailActivity.class);
			intent.putExtra("record", (RechargeRecordEntity) record);
			activity.startActivity(intent);
		}
	}
}
