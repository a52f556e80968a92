/*
 * Review form for an order passed as the serializable "pinjiainfo" extra: a star-score widget
 * switched to click scoring, a text field, and a commit button whose listener receives the
 * activity.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.rookie.app.bean.WeiPingjiaOrderEntity;
import com.ixvetor.rookie.app.widget.WidgetWuXing;
import com.ixvetor.takeout.R;

public class PingjiaTijiaoActivity extends Activity {
	
	/**
	 * order, scoreWidget and contentEdit are package-private, so classes in this package that hold
	 * the activity, such as the commit listener, can read them.
	 */
	WeiPingjiaOrderEntity order;
	
	WidgetWuXing scoreWidget;
	
	EditText contentEdit;

	private Button commitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjia_tijiao);
		
		Intent intent = getIntent();
		order = (WeiPingjiaOrderEntity)intent.getSerializableExtra("pinjiainfo");
		
		((TextView)findViewById(R.id.header_title)).setText("评价提交");
		
		((ImageView)findViewById(R.id.back_btn)).setOnClickListener(new TijiaoBackListener(this));
		
		scoreWidget = (WidgetWuXing)findViewById(R.id.pingjia_score);
		scoreWidget.useClickScore();
		
		contentEdit = (EditText)findViewById(R.id.pinjia_content);
		commitBtn = (Button)findViewById(R.id.commit_btn);
		commitBtn.setOnClickListener(new TijiaoCommitListener(this));
	}

}
