/*
 * Opens the signature pad popup over the given activity. Because isDestroyOnDismiss(true) is set
 * and every call builds a new TabletPopupView, nothing carries over between showings.
 */
package com.tornetec.qcw.util;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.tornetec.qcw.view.TabletPopupView;

public class XPopupUtil {

    /**
     * Shows the signature pad. Back and outside taps are ignored, so it closes only through its
     * own buttons, which report the result.
     */
    public static void showTabletView(Activity activity) {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new TabletPopupView(activity))
                .show();
    }
}
