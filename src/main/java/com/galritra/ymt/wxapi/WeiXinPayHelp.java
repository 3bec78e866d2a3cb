/*
 * Lazily builds one shared IWXAPI, registered under APP_ID, and exposes it through the singleton's
 * getWXAPI.
 */
package com.galritra.ymt.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayHelp {

	private static WeiXinPayHelp instance;
	private static Context mContext;
	private static IWXAPI msgApi;
	private PayReq mPayReq = new PayReq();
	
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	
	public static WeiXinPayHelp getInstance(Context context) {
		if (instance == null) {
			synchronized (WeiXinPayHelp.class) {
				if (instance == null) {
					// Only the first caller's context is kept and used to create msgApi; later
					// getInstance calls ignore their argument.
					mContext = context;
					msgApi = WXAPIFactory.createWXAPI(context, APP_ID, false);
			        msgApi.registerApp(APP_ID);
					instance = new WeiXinPayHelp();
				}
			}
		}
		return instance;
	}
	
	public IWXAPI getWXAPI(){
		return msgApi;
	}
		
	private WeiXinPayHelp() {
	}
}
