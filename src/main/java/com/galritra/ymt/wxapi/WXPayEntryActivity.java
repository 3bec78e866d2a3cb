/*
 * Receives results from the WeChat SDK and passes them on as broadcasts restricted to this app's
 * package. The launching intent, and any later one from onNewIntent, goes through
 * IWXAPI.handleIntent, which dispatches to onReq or onResp. A type-5 response yields a broadcast
 * with errCode as "code" and errStr as "msg". A type-19 mini program response yields a broadcast
 * with extMsg as "extraData". Both of those branches finish the activity; any other type is only
 * logged.
 */
package com.galritra.ymt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galritra.ymt.utils.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	public static final String SUSSES_RECEIVED_ACTION = "com.galritra.ymt.wxapi.SUSSES_RECEIVED_ACTION";
	public static final String SUSSES_RECEIVED_WX_XIAOCHENGXU = "com.galritra.ymt.wxapi.SUSSES_RECEIVED_ACTION_WX_XIAOCHENGXU";
	private IWXAPI api;
	private int code = -2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, WeiXinPayHelp.APP_ID, true);
    	// The api must exist before handleIntent runs, since that call re-enters this activity
    	// through the callbacks below.
    	api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates getIntent so it reflects the newest intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		api.unregisterApp();
	}
	
	// 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
    	MLog.e(req.toString());
    }
	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
	public void onResp(BaseResp resp) {
		Log.e("xxxxx", "onPayFinish, errCode = " + resp.errCode+"::"+resp.errStr+"::"+resp.getType());
		
		if(resp.getType() == 5){
			Intent intent = new Intent(SUSSES_RECEIVED_ACTION);
			intent.putExtra("code", resp.errCode);
			intent.putExtra("msg", resp.errStr);
			// Without setPackage, receivers in other apps could also match this action.
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			finish();
		}else if(resp.getType() == 19){// mini program launch response
			// The cast holds only while every type-19 response is a WXLaunchMiniProgram.Resp; any
			// other class would throw ClassCastException.
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String extMsg = launchMiniProgramResp.extMsg;
			MLog.e(extMsg + "小程序扩展参数");
			Intent intent = new Intent(SUSSES_RECEIVED_WX_XIAOCHENGXU);
			intent.putExtra("extraData", extMsg);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			// Finishing is deferred by 500 ms here, while the type-5 branch finishes immediately.
			this.getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}
	}
}
