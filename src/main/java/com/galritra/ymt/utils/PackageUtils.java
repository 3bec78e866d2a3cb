/*
 * Reads the app's own installed versionCode from the package manager, and returns 0 if looking up
 * its own package fails.
 */
package com.galritra.ymt.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * 当前安装的版本号
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
