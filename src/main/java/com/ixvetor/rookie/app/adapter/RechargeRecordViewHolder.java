/*
 * Holds the three text views of one record row, so they are found once per row view, plus the
 * adapter that built it.
 */
package com.ixvetor.rookie.app.adapter;

import android.widget.TextView;

/**
 * 充值和消费记录ViewHolder
 */
final class RechargeRecordViewHolder {
	TextView titleView;
	TextView timeView;
	TextView scoreView;

	final RechargeRecordAdapter adapter;

	RechargeRecordViewHolder(RechargeRecordAdapter recordAdapter) {
		adapter = recordAdapter;
	}
}
