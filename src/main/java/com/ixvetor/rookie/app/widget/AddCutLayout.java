/*
 * Shows a quantity stepper, a cut button, a count and an add button, with the count kept between
 * minCount and maxCount by the buttons. Only button taps notify the listener, and they do so after
 * the new count is shown. setCount lets code set any value silently, with no clamping and no
 * callback.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.takeout.R;

/**
 * 加减数量: a cut button, the count and an add button.
 */
public class AddCutLayout extends LinearLayout {

	/**
	 * Told after each add (delta 1) or cut (delta -1).
	 */
	public interface CountListener {
		void onCountChanged(AddCutLayout view, int count, int delta);
	}

	private TextView countText;
	/**
	 * The count starts at 1, equal to the default minimum.
	 */
	private int count = 1;
	private int minCount = 1;
	private int maxCount = Integer.MAX_VALUE;
	private CountListener listener;

	public AddCutLayout(Context context) {
		super(context);
		intiUi(context);
	}

	public AddCutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	private void intiUi(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_add_cut, this);
		countText = (TextView) findViewById(R.id.count);
		findViewById(R.id.add_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Add stops at maxCount. The listener gets the new count and delta 1; a tap at the
				// limit does nothing and sends no callback.
				if (count < maxCount) {
					setCount(count + 1);
					if (listener != null) {
						listener.onCountChanged(AddCutLayout.this, count, 1);
					}
				}
			}
		});
		findViewById(R.id.cut_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cut stops at minCount. Example: with the defaults, a count of 1 ignores a cut.
				if (count > minCount) {
					setCount(count - 1);
					if (listener != null) {
						listener.onCountChanged(AddCutLayout.this, count, -1);
					}
				}
			}
		});
		// Shows the initial count, since setCount has not run yet.
		countText.setText("" + count);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
		countText.setText("" + count);
	}

	public void setMinCount(int minCount) {
		this.minCount = minCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		// Only a lowered maximum moves the count. Example: count 3 then setMaxCount(2) gives 2,
		// and with minCount 1, setMaxCount(0) gives 1. The listener is not called.
		if (count > maxCount) {
			setCount(Math.max(maxCount, minCount));
		}
	}

	public void setListener(CountListener listener) {
		this.listener = listener;
	}
}
