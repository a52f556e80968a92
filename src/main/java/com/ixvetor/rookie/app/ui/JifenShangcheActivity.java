/*
 * Points-mall landing screen: shows the user's score, wires six entry rows to their own click
 * listeners, and fills recommendLay with recommendations fetched once by PointsRecommendLoader
 * during creation. loadScoreItem fetches one item by id and hands the same id to its listener. The
 * score is re-read in onResume so it reflects changes made on other screens.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.rookie.app.AppContext;
import com.ixvetor.rookie.app.bean.UserEntity;
import com.ixvetor.rookie.app.network.PointsRecommendLoader;
import com.ixvetor.rookie.app.network.ScoreItemRequest;
import com.ixvetor.takeout.R;

public class JifenShangcheActivity extends Activity {
	
	private AppContext appContext;
	private TextView myScoreView;
	
	private RelativeLayout jifenMingxiLay;
	private RelativeLayout zhuanquLay;
	private RelativeLayout youhuiLay;
	private RelativeLayout chongzhiLay;
	private RelativeLayout gameLay;
	private RelativeLayout localLay;
	
	/**
	 * Package-private, unlike the row fields, so classes in this package that hold the activity
	 * can reach it.
	 */
	LinearLayout recommendLay;

	/**
	 * The id goes both to the request and to ScoreItemLoadListener, so the reply handler knows
	 * which item was asked for.
	 */
	static void loadScoreItem(JifenShangcheActivity activity, String id) {
		ScoreItemRequest request = new ScoreItemRequest(activity);
		request.setListener(new ScoreItemLoadListener(activity, id));
		request.load(id);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifenshangcheng);
		appContext = (AppContext) getApplicationContext();
		((TextView)findViewById(R.id.header_title)).setText("积分商城");
		findViewById(R.id.back_btn).setOnClickListener(new ShangchengBackListener(this));
		
		myScoreView = (TextView)findViewById(R.id.my_jifen);
		
		jifenMingxiLay = (RelativeLayout)findViewById(R.id.jifen_mingxi_lay);
		zhuanquLay = (RelativeLayout)findViewById(R.id.jifen_zhuanqu_lay);
		youhuiLay = (RelativeLayout)findViewById(R.id.youhui_lay);
		chongzhiLay = (RelativeLayout)findViewById(R.id.chongzhi_lay);
		gameLay = (RelativeLayout)findViewById(R.id.game_lay);
		localLay = (RelativeLayout)findViewById(R.id.local_lay);
		
		recommendLay = (LinearLayout)findViewById(R.id.tuijian_rootlay);
		
		jifenMingxiLay.setOnClickListener(new MingxiClickListener(this));
		
		zhuanquLay.setOnClickListener(new ZhuanquClickListener(this));
		
		youhuiLay.setOnClickListener(new YouhuiClickListener(this));
		
		chongzhiLay.setOnClickListener(new ChongzhiClickListener(this));
		
		gameLay.setOnClickListener(new GameClickListener(this));
		
		localLay.setOnClickListener(new LocalClickListener(this));
		
		// Recommendations are requested on each creation, not on resume.
		PointsRecommendLoader getCaller = new PointsRecommendLoader(this);
		getCaller.setListener(new RecommendLoadListener(this));
		getCaller.load();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The user entity is dereferenced, so a logged-in user is required here.
		UserEntity userEntity = appContext.getUserEntity();
		String score = userEntity.getScore();
		myScoreView.setText(score);
	}

}
