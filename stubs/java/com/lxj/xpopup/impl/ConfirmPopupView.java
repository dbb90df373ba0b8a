// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tornetec.qcw.R;

/**
 * Title, content and two buttons in the caller's layout (or xpopup_confirm when it binds none),
 * with the ids tv_title, tv_content, tv_cancel, tv_confirm and optionally et_input and
 * xpopup_divider2.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        layoutId = bindLayoutId;
    }

    /** Texts and listeners; XPopup.Builder.asConfirm sets them before the first show. */
    public void setup(CharSequence title, CharSequence content, CharSequence cancelText,
                      CharSequence confirmText, OnConfirmListener confirmListener,
                      OnCancelListener cancelListener, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId != 0 ? layoutId : R.layout.xpopup_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // Empty button texts keep the layout's own labels.
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        if (isHideCancel) {
            tvCancel.setVisibility(GONE);
            hide(R.id.xpopup_divider2);
        }
        hide(R.id.et_input);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private void hide(int id) {
        View v = findViewById(id);
        if (v != null) v.setVisibility(GONE);
    }
}
