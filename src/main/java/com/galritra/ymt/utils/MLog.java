/*
 * Error-level logging under one tag. A null message prints as null.
 */
package com.galritra.ymt.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class MLog {
    private static final String TAG = "ymt";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
