/*
 * Shows the privacy policy popup. KEY is the stored flag that this popup's view and InitBuglyUtil
 * both check.
 */
package com.tornetec.qcw.util;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.tornetec.qcw.view.PrivacyCommentPopupView;

public class PrivacyDialogUtils {

    public static final String KEY = "PRIVACY_POLICY";

    /**
     * Skipped once the flag is true; otherwise the popup cannot be closed by back press or outside
     * touch, so the user must answer it.
     */
    public static void showPolicy(Context context) {
        if (SPUtils.getInstance().getBoolean(KEY, false)) {
            return;
        }
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PrivacyCommentPopupView(context))
                .show();
    }

    /**
     * Always shown, whatever the flag, and closable the default ways; openUrl and showBtn go
     * straight to the popup view.
     */
    public static void showPolicy(Context context, String openUrl, boolean showBtn) {
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PrivacyCommentPopupView(context, openUrl, showBtn))
                .show();
    }
}
