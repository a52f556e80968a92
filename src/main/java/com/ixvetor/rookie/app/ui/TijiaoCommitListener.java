/*
 * Checks the review form, then sends the star score and the text for the activity's order.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;

import com.ixvetor.rookie.app.network.ScoreSubmitListener;
import com.ixvetor.rookie.app.network.ScoreSubmitter;
import com.ixvetor.rookie.app.util.ToastUtil;

/**
 * Sends the stars and the text of the review; on success (reported on the worker thread) a toast
 * and the form closes.
 */
final class TijiaoCommitListener implements View.OnClickListener {
	final PingjiaTijiaoActivity activity;

	TijiaoCommitListener(PingjiaTijiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int score = activity.scoreWidget.getScore();
		// A score of 0 means no star was picked, and the form stays open.
		if (score == 0) {
			ToastUtil.show(activity, "请选择评分", 2000);
			return;
		}
		String content = activity.contentEdit.getText().toString().trim();
		// The text is trimmed first, so text made only of spaces counts as empty.
		if (content.length() == 0) {
			ToastUtil.show(activity, "请输入评价内容", 2000);
			return;
		}
		ScoreSubmitter submitter = new ScoreSubmitter(activity);
		submitter.setListener(new ScoreSubmitListener() {
			@Override
			public void onFinished() {
				// onFinished arrives off the UI thread, so the toast and finish are posted back to
				// it.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show(activity, "评价成功", 2000);
						activity.finish();
					}
				});
			}
		});
		// The score is sent as a string, for example 4 becomes "4", along with the order's id and
		// name.
		submitter.submitFoodScore(activity.order.getId(), activity.order.getOrdername(), String.valueOf(score), content);
	}
}
