/*
 * Sends free text to the server's address endpoint through the activity's POST helper and passes
 * the reply's "response" field to the caller's AiResult callback once the request succeeds.
 */
package com.galritra.ymt.utils;

import com.galritra.ymt.base.BaseActivity;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ai相关工具类
 */
public class AiUtils {

    public interface AiResult {
        public void callBack(String result);
    }

    // AI文字转地址
    public static void getAddressAi(BaseActivity baseActivity, String text, final AiResult resultCallBack) {
        LinkedHashMap map = baseActivity.createMap();
        map.put("text", text);
        baseActivity.getNetDataPost("api/v3/Address/GetAddress", map, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives an empty string when the field is missing, so the callback
                    // still runs; unparseable JSON is only printed and the callback never runs.
                    String object = jsonObject.optString("response");
                    resultCallBack.callBack(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }
}
