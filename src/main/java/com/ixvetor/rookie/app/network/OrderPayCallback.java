/*
 * Turns the server's reply to a pay request into an OrderInfoEntity for the chosen pay type,
 * stores it in the app context, then posts a PayResultRunnable to the UI thread to carry the
 * payment on. Error codes and unparsable replies post toast runnables instead. The context must be
 * an Activity for runOnUiThread.
 */
package com.ixvetor.rookie.app.network;

import android.app.Activity;

import com.ixvetor.rookie.app.bean.OrderInfoEntity;
import com.ixvetor.rookie.app.bean.WeixinPayInfo;
import com.ixvetor.rookie.app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单的支付回调类
 */
final class OrderPayCallback implements HttpCallback {

	final PayRequester owner;
	private final int payType;

	OrderPayCallback(PayRequester requester, int type) {
		this.owner = requester;
		this.payType = type;
	}

	@Override
	public final void onNetworkError() {
		((Activity) owner.context).runOnUiThread(new NetErrorToast(this));
	}

	@Override
	public final void onResponse(String responseString) {
		ToastUtil.dismissLoading();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			// Unlike getString, get keeps the raw value, so only the string "200" passes.
			if (!"200".equals(jsonObject.get("code"))) {
				String info = jsonObject.getString("info");
				((Activity) owner.context).runOnUiThread(new PayErrorToast(this, info));
				return;
			}
			WeixinPayInfo weixinInfo = new WeixinPayInfo();
			OrderInfoEntity orderInfo = new OrderInfoEntity();
			orderInfo.setPayTypeFlag(payType);
			String alipayOrder = "";
			// payType is matched against PayType.codes, and any value other than the first two is
			// handled as Weixin pay.
			if (PayType.codes[0] == payType) {// 余额支付
				// The balance total comes from the app context, not the reply, and ordername_show
				// fills both the id and the name.
				orderInfo.setAlltotal(owner.appContext.getPayTotal() + "");
				orderInfo.setOrderId(jsonObject.getString("ordername_show"));
				orderInfo.setPaytype("账户余额");
				orderInfo.setOrderName(jsonObject.getString("ordername_show"));
				orderInfo.setPayTypeRequestParam("Balance");

			} else if (PayType.codes[1] == payType) {// 支付宝支付
				// Only the Alipay branch reads str. For other types alipayOrder stays empty, just
				// as weixinInfo stays empty outside the Weixin branch.
				alipayOrder = jsonObject.getString("str");
				orderInfo.setOrderName(jsonObject.getString("ordername_show"));
				orderInfo.setPaytype("支付宝");
				orderInfo.setPayTypeRequestParam("Alipay");

			} else {// 微信支付，签名由服务器返回
				orderInfo.setAlltotal(jsonObject.getString("alltotal"));
				orderInfo.setOrderId(jsonObject.getString("ordername"));
				orderInfo.setPaytype("微信");
				orderInfo.setOrderName(jsonObject.getString("ordername_show"));
				orderInfo.setPayTypeRequestParam("Weixin");
				// 设置签名项
				weixinInfo.setAppId(jsonObject.getString("appid"));
				weixinInfo.setPartnerId(jsonObject.getString("partnerid"));
				weixinInfo.setNonceStr(jsonObject.getString("noncestr"));
				weixinInfo.setPackageValue(jsonObject.getString("package"));
				weixinInfo.setPrepayId(jsonObject.getString("prepayid"));
				weixinInfo.setTimeStamp(jsonObject.getString("timestamp"));
				weixinInfo.setSign(jsonObject.getString("sign"));
			}
			// Stored before the runnable is posted. A missing key above throws before this line,
			// leaving the stored order info unchanged.
			owner.appContext.setOrderInfo(orderInfo);
			((Activity) owner.context).runOnUiThread(new PayResultRunnable(this, payType,
					alipayOrder, weixinInfo));
		} catch (JSONException e) {// 订单结算项JSON解析抛出异常
			((Activity) owner.context).runOnUiThread(new ParseErrorToast(this));
			e.printStackTrace();
		}
	}
}
