// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.core;

/** Options a popup is shown with; set through XPopup.Builder. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean moveUpToKeyboard = true;
    /** Accepted for the callers; every popup is shown in a Dialog here. */
    public boolean isViewMode = false;
}
