// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class XPopup {

    /** Collects the options, then builds a popup carrying them. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            info.moveUpToKeyboard = moveUp;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel,
                                          int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.setup(title, content, cancelText, confirmText, confirmListener, cancelListener,
                    isHideCancel);
            popup.popupInfo = info;
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data,
                                                OnSelectListener listener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, listener);
            popup.popupInfo = info;
            return popup;
        }

        /**
         * Only srcView, url, bgColor and the loader are used here; the other arguments, and the
         * last one (callers pass null), are accepted for the callers.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean loop,
                                                  int placeholderColor, int placeholderStroke,
                                                  int placeholderRadius, boolean showSaveButton,
                                                  int bgColor, SmartGlideImageLoader loader,
                                                  Object srcViewUpdateListener) {
            // XPopup loops the viewer's pages when loop is true and adds a save button when
            // showSaveButton is true; this stub builds the same viewer whatever they are, and
            // drops the placeholder values too.
            ImageViewerPopupView popup =
                    new ImageViewerPopupView(context, srcView, url, bgColor, loader);
            popup.popupInfo = info;
            return popup;
        }
    }
}
