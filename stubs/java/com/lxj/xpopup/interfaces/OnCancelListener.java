// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a confirm popup is pressed. */
public interface OnCancelListener {
    void onCancel();
}
