/*
 * Swaps the job after the super constructor runs, so every load of this request signs and sends
 * score_record_use.
 */
package com.ixvetor.rookie.app.network;

import android.content.Context;

/**
 * 积分使用记录: the same request with the use-record job.
 */
public final class ScoreUseRecordRequest extends ScoreGainRecordRequest {

	public ScoreUseRecordRequest(Context context) {
		super(context);
		job = "score_record_use";
	}
}
