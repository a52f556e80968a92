/*
 * Draws a score as five star images lit from the left and keeps the last score for getScore.
 * useClickScore sends taps through the same setStarScore that callers use.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvetor.takeout.R;

/**
 * Five stars showing a score of 0-5. After useClickScore() a tap on a star sets the score.
 */
public class WidgetWuXing extends LinearLayout {
	private ImageView[] stars;
	/**
	 * The score is 0 until setStarScore first runs, and until then the stars keep the layout's
	 * images.
	 */
	private int score;

	public WidgetWuXing(Context context) {
		super(context);
		intiUi(context);
	}

	public WidgetWuXing(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(Context context) {
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.widget_wuxing, this);
		stars = new ImageView[] { (ImageView) findViewById(R.id.star1), (ImageView) findViewById(R.id.star2),
				(ImageView) findViewById(R.id.star3), (ImageView) findViewById(R.id.star4),
				(ImageView) findViewById(R.id.star5) };
	}

	/** Makes the stars tappable: star i sets the score to i+1. */
	public void useClickScore() {
		for (int i = 0; i < stars.length; i++) {
			final int value = i + 1;
			stars[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setStarScore(value);
				}
			});
		}
	}

	public void setStarScore(int score) {
		// The value is stored as given, without clamping: 3 lights stars one to three, 0 lights
		// none, and 7 lights all five while getScore returns 7.
		this.score = score;
		for (int i = 0; i < stars.length; i++) {
			stars[i].setImageResource(i < score ? R.drawable.star_on : R.drawable.star_off);
		}
	}

	public int getScore() {
		return score;
	}
}
