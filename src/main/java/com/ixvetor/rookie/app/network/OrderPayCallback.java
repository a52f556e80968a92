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

	OrderPayCallback(PayRequester paramPayRequester, int type) {
		this.owner = paramPayRequester;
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
			if (!"200".equals(jsonObject.get("code"))) {
				String strInfo = jsonObject.getString("info");
				((Activity) owner.context).runOnUiThread(new PayErrorToast(this, strInfo));
				return;
			}
			WeixinPayInfo localWeixinPayInfo = new WeixinPayInfo();
			OrderInfoEntity localOrderInfoEntity = new OrderInfoEntity();
			localOrderInfoEntity.setPayTypeFlag(payType);
			String strAlipayOrderString = "";
			if (PayType.FLAGS[0] == payType) {// 余额支付
				localOrderInfoEntity.setAlltotal(owner.appContext.getPayTotal() + "");
				localOrderInfoEntity.setOrderId(jsonObject.getString("ordername_show"));
				localOrderInfoEntity.setPaytype("账户余额");
				localOrderInfoEntity.setOrderName(jsonObject.getString("ordername_show"));
				localOrderInfoEntity.setPayTypeRequestParam("Balance");

			} else if (PayType.FLAGS[1] == payType) {// 支付宝支付
				strAlipayOrderString = jsonObject.getString("str");
				localOrderInfoEntity.setOrderName(jsonObject.getString("ordername_show"));
				localOrderInfoEntity.setPaytype("支付宝");
				localOrderInfoEntity.setPayTypeRequestParam("Alipay");

			} else {// 微信支付，签名由服务器返回
				localOrderInfoEntity.setAlltotal(jsonObject.getString("alltotal"));
				localOrderInfoEntity.setOrderId(jsonObject.getString("ordername"));
				localOrderInfoEntity.setPaytype("微信");
				localOrderInfoEntity.setOrderName(jsonObject.getString("ordername_show"));
				localOrderInfoEntity.setPayTypeRequestParam("Weixin");
				// 设置签名项
				localWeixinPayInfo.setAppId(jsonObject.getString("appid"));
				localWeixinPayInfo.setPartnerId(jsonObject.getString("partnerid"));
				localWeixinPayInfo.setNonceStr(jsonObject.getString("noncestr"));
				localWeixinPayInfo.setPackageValue(jsonObject.getString("package"));
				localWeixinPayInfo.setPrepayId(jsonObject.getString("prepayid"));
				localWeixinPayInfo.setTimeStamp(jsonObject.getString("timestamp"));
				localWeixinPayInfo.setSign(jsonObject.getString("sign"));
			}
			owner.appContext.setOrderInfo(localOrderInfoEntity);
			((Activity) owner.context).runOnUiThread(new PayResultRunnable(this, payType,
					strAlipayOrderString, localWeixinPayInfo));
		} catch (JSONException catchException) {// 订单结算项JSON解析抛出异常
			((Activity) owner.context).runOnUiThread(new ParseErrorToast(this));
			catchException.printStackTrace();
		}
	}
}
