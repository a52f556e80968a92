/*
 * Search input with a clear icon: an AutoCompleteTextView and an image that empties it. A text
 * watcher shows the icon while there is text, hides it when the text is empty, and passes each
 * change to the optional TextChangedListener. Clearing through the icon also goes through that
 * watcher, so the listener then receives an empty string. Suggestions come from whatever adapter
 * setAdapter supplies.
 */
package com.ixvetor.rookie.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvetor.rookie.app.util.StringUtils;
import com.ixvetor.takeout.R;

public class WidgetEditHasDel extends RelativeLayout {
	AutoCompleteTextView et_input_content;
	ImageView iv_del_content;
    TextChangedListener textChangedListener; 

	public WidgetEditHasDel(Context context) {
		super(context);
		// Layout attributes are not read by any constructor; all setup happens in intiUi.
		intiUi(context);
	}

	public WidgetEditHasDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		intiUi(context);
	}

	public WidgetEditHasDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		intiUi(context);
	}


	private void intiUi(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_edit_hasdel, this);
		et_input_content = (AutoCompleteTextView) findViewById(R.id.et_input_content);
		et_input_content.clearFocus();
		// The hint is set in code, so it replaces any hint from the inflated layout.
		et_input_content.setHint("请输入要查找的区域");
		iv_del_content = (ImageView) findViewById(R.id.iv_del_content);
		iv_del_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting empty text fires afterTextChanged below, which hides this icon and
				// notifies the listener.
				et_input_content.setText("");
			}
		});
		et_input_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The icon's visibility is recomputed after each edit; before the first edit it
				// keeps whatever the layout sets.
				String content = et_input_content.getText().toString();
				if (StringUtils.isEmpty(content)) {
					iv_del_content.setVisibility(View.GONE);
				} else {
					iv_del_content.setVisibility(View.VISIBLE);
				}
				// The listener is optional; with none set, only the icon is updated.
				if(textChangedListener != null){
					textChangedListener.textChanged(content);
				}
			}
		});
	}

	public String getContent() {
		return et_input_content.getText().toString();
	}

	public void setAdapter(ArrayAdapter mAdapter) {
		// Supplies the suggestions the AutoCompleteTextView offers as the user types.
		et_input_content.setAdapter(mAdapter);
	}

	/**
	 * 监听输入框变化接口
	 */
	public interface TextChangedListener {
		void textChanged(String content);
	}
	
	public void setTextChangedListener(TextChangedListener textChangedListener){
		// Replaces any earlier listener; passing null stops notifications.
		this.textChangedListener = textChangedListener;
	}
}
