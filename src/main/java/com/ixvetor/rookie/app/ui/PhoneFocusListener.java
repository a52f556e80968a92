/*
 * On gaining focus, moves the cursor to the end of the text by setting the selection at its
 * length; losing focus changes nothing.
 */
package com.ixvetor.rookie.app.ui;

import android.view.View;
import android.widget.EditText;

/**
 * Focusing the phone field puts the cursor after the number.
 */
final class PhoneFocusListener implements View.OnFocusChangeListener {
	final JifenDuihuanWuDetailActivity activity;

	PhoneFocusListener(JifenDuihuanWuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The cast requires the listener to be set on an EditText.
			EditText edit = (EditText) v;
			edit.setSelection(edit.getText().length());
		}
	}
}
