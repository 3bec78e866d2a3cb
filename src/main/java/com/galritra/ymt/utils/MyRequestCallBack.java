package com.galritra.ymt.utils;

/**
 * 网络请求回调: status 为 200 时 succeed 收到原始 json, 否则 error 收到提示信息
 */
public abstract class MyRequestCallBack {

    public abstract void succeed(String result);

    public void error(String error) {
        MLog.e(error);
    }
}
