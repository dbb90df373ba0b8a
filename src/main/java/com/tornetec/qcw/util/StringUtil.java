/*
 * Small helpers: a null-or-empty string test, and reading the app's versionName from the package
 * manager.
 */
package com.tornetec.qcw.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The app's versionName, or "" if the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked exception into an empty result, so callers need no try block.
            return "";
        }
    }
}
