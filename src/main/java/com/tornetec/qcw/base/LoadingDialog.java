/*
 * A ProgressDialog that replaces its content with its own layout and shows the title text there.
 * It remembers the title so that a title set before the view exists is not lost.
 */
package com.tornetec.qcw.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.tornetec.qcw.databinding.DialogLoadingBinding;

/**
 * Loading dialog with the dialog_loading layout; the title is shown as its message.
 */
public class LoadingDialog extends ProgressDialog {

    private DialogLoadingBinding binding;
    private CharSequence title;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate runs on the first show, so a title set earlier is applied here; a null title
        // leaves the text empty.
        binding.tvLoadDialog.setText(title);
    }

    /**
     * May be called before the dialog is first shown; the text is applied once the view exists.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (binding != null) {
            binding.tvLoadDialog.setText(title);
        }
    }
}
