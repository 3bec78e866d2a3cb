/*
 * Declares static native entry points implemented in the "xm" and "xm-sign" libraries.
 */
package com.xm.j;

import android.app.Application;

public class XmJni {
    public static native void cppPointer();

    public static native long callTime();

    public static native void dataType();

    public static native void numberFunctionAddStr();

    public static native void fstream();

    public static native String getWlanStr();

    public static native void jstring2char(String pName);

    public static native String getApplicationS();

    public static native Application getApp();


    static {
        // Runs once at class initialization, so both libraries load before any native method here
        // can be called.
        System.loadLibrary("xm");
        System.loadLibrary("xm-sign");
    }
}
