/*
 * Receives callbacks from the WeChat SDK and relays them inside the app as broadcasts limited to
 * its own package. Both onCreate and onNewIntent hand the incoming intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp here. onResp broadcasts errCode and errStr for a type-5
 * response, or extMsg for a type-19 mini program response, then finishes; other types are only
 * logged and leave the activity open.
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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	public static final String SUSSES_RECEIVED_ACTION = "com.galritra.ymt.wxapi.SUSSES_RECEIVED_ACTION";
	public static final String SUSSES_RECEIVED_WX_XIAOCHENGXU = "com.galritra.ymt.wxapi.SUSSES_RECEIVED_ACTION_WX_XIAOCHENGXU";
	private IWXAPI api;
	private int code = -2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, WeiXinPayHelp.APP_ID, true);
    	// handleIntent must run after api is assigned, because it calls onReq or onResp on this
    	// activity.
    	api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		api.unregisterApp();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so a later getIntent returns this one, not the intent that
		// created the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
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
			// Limits delivery to receivers in this app's package.
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			finish();
		}else if(resp.getType() == 19){// mini program launch response
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String extMsg = launchMiniProgramResp.extMsg;
			MLog.e(extMsg + "小程序扩展参数");
			Intent intent = new Intent(SUSSES_RECEIVED_WX_XIAOCHENGXU);
			intent.putExtra("extraData", extMsg);
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
			// Unlike the type-5 branch, the activity closes 500 ms after the broadcast, through
			// the decor view's message queue.
			this.getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 500);
		}
	}
}
