package com.tencent.mm.sdk.openapi;

// Stand-in for the WeChat SDK (sign-in and pay); no WeChat app exists here.
// - sendReq records the request in WXAPIFactory.lastRequest.
// - A pay request (PayReq) is never answered: it always ends unpaid.
// - A sign-in request (SendAuth.Req) is answered by starting the app's entry activity
//   <package>.wxapi.WXEntryActivity with the answer in the intent; its IWXAPI.handleIntent(intent,
//   handler) then hands a SendAuth.Resp to handler.onResp. The answer is errCode -2 (cancelled)
//   unless a test called the hook WXAPIFactory.answerNextAuth(code) before: then the next sign-in
//   request is answered with errCode 0 and that code (state copied from the request).

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
	static final String EXTRA_ERRCODE = "wxstandin_errcode";
	static final String EXTRA_CODE = "wxstandin_code";
	static final String EXTRA_STATE = "wxstandin_state";

	/** The last request sent through any IWXAPI (for tests). */
	public static volatile BaseReq lastRequest;
	private static String nextAuthCode;

	private WXAPIFactory() {
	}

	/** Test hook: the next sign-in request is answered as successful with this code. */
	public static synchronized void answerNextAuth(String code) {
		nextAuthCode = code;
	}

	static synchronized String takeAuthCode() {
		String code = nextAuthCode;
		nextAuthCode = null;
		return code;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context);
	}

	static final class Api implements IWXAPI {
		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			lastRequest = req;
			if (req instanceof SendAuth.Req) {
				String code = takeAuthCode();
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.putExtra(EXTRA_ERRCODE, code == null ? BaseResp.ERR_USER_CANCEL : BaseResp.ERR_OK);
				intent.putExtra(EXTRA_CODE, code);
				intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
				return false;
			}
			SendAuth.Resp resp = new SendAuth.Resp();
			resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ERR_USER_CANCEL);
			resp.code = intent.getStringExtra(EXTRA_CODE);
			resp.state = intent.getStringExtra(EXTRA_STATE);
			handler.onResp(resp);
			return true;
		}
	}
}
