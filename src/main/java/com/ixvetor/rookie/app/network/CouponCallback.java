/*
 * Turns the coupon list reply into YouHuiQuanEntity objects and reports the outcome to the
 * CouponListener held by CouponLoader. onStart shows a loading indicator when the loader's
 * showLoading flag is set, and every result path dismisses it first. A network failure gives
 * onEmpty, a non-"200" code or a parse error gives onFailed, and a fully parsed list, possibly
 * empty, gives onSuccess.
 */
package com.ixvetor.rookie.app.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixvetor.rookie.app.bean.YouHuiQuanEntity;
import com.ixvetor.rookie.app.util.ToastUtil;
import com.ixvetor.takeout.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CouponCallback extends RequestCallBack<String> {
	
	final CouponLoader owner;
	CouponCallback(CouponLoader loader) {
		super();
		owner = loader;
	}

	@Override
	public void onLoading(long total, long current) {

	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ToastUtil.dismissLoading();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.net_connect_err),2000);
		// A network failure is reported as onEmpty, not onFailed, so listeners must not read
		// onEmpty as "no coupons" alone.
		if (owner.listener != null) {
			owner.listener.onEmpty();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ToastUtil.dismissLoading();
		String result = responseInfo.result;
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			String code = obj.getString("code");
			if ("200".equals(code)) {
				// The data value is read as text and reparsed as an array. Every element needs all
				// seven keys, or the exception skips onSuccess and ends in onFailed.
				JSONArray couponList  = new JSONArray(obj.getString("data"));
				List<YouHuiQuanEntity> list = new ArrayList<YouHuiQuanEntity>();
				for(int i=0;i<couponList.length();i++){
					YouHuiQuanEntity entity = new YouHuiQuanEntity();
					JSONObject couponObj = (JSONObject)couponList.get(i);
					entity.setId(couponObj.getString("id"));
					entity.setTitle(couponObj.getString("title"));
					entity.setMoney(couponObj.getString("money"));
					entity.setTime_add(couponObj.getString("time_add"));
					entity.setTime_start(couponObj.getString("time_start"));
					entity.setTime_end(couponObj.getString("time_end"));
					entity.setMin_money(couponObj.getString("min_money"));
					list.add(entity);
				}
				if (owner.listener != null) {
					owner.listener.onSuccess(list);
				}
			} else {
				String msg = obj.getString("info");
				ToastUtil.show(owner.context, msg, 2000);
				if (owner.listener != null) {
					owner.listener.onFailed();
				}
			}
		} catch (JSONException e) {
			ToastUtil.show(owner.context, "获取优惠券,服务器数据解析失败",2000) ;
			if (owner.listener != null) {
				owner.listener.onFailed();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		// The flag is read at start time, so setShowLoading must be called before requestCoupons
		// to affect that request.
		if (owner.showLoading) {
			ToastUtil.showLoading(owner.context, "加载中...", true);
		}
	}

}
