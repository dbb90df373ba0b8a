/*
 * Checks whether a Context still belongs to a live Activity before an image request is made. Only
 * the Context itself, or one ContextWrapper level around it, is checked for an Activity. Any other
 * Context, such as the application, counts as valid.
 */
package com.tornetec.qcw.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) wrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    /**
     * A null, finishing or destroyed Activity counts as destroyed.
     */
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null ) {
            return true;
        } else if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            return false;
        } else {
            return true;
        }
    }
}
