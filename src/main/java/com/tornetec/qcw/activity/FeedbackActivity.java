/*
 * Collects a feedback type and feedback text and submits them together as one JkwlQcwFeedback
 * through FeedbackViewModel.feedbackSave. The type picker and the text watcher each write into the
 * shared jkwlQcwFeedback object and then call checkInputInfo. That check enables the submit button
 * only when both fields are non-empty. The submit listener sends whatever the object holds at the
 * moment of the tap.
 */
package com.tornetec.qcw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.JkwlQcwFeedback;
import com.tornetec.qcw.bean.subbean.FeedType;
import com.tornetec.qcw.databinding.ActivityFeedbackBinding;
import com.tornetec.qcw.viewmodel.FeedbackViewModel;

import java.util.Arrays;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;

    private FeedbackViewModel feedbackViewModel;

    /**
     * A single object filled in place by both inputs and sent as it is on submit.
     */
    private JkwlQcwFeedback jkwlQcwFeedback = new JkwlQcwFeedback();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_feedback);
        setContentView(binding.getRoot());
        feedbackViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(FeedbackViewModel.class);
        binding.viewCharacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both arrays come from the same values() order, so one list position picks the
                // shown message and the stored name together; for example, position 2 displays the
                // third message and stores the third name.
                String[] messages = Arrays.stream(FeedType.values()).map(FeedType::getMessage).toArray(String[]::new);
                String[] names = Arrays.stream(FeedType.values()).map(FeedType::getName).toArray(String[]::new);
                new XPopup.Builder(FeedbackActivity.this)
                        .isDestroyOnDismiss(true)
                        .asBottomList(null, messages, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.tvCharacterTip.setText(text);
                                jkwlQcwFeedback.setFeedType(names[position]);
                                checkInputInfo();
                            }
                        }).show();
            }
        });

        binding.etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                jkwlQcwFeedback.setFeedText(s);
                checkInputInfo();
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any delivered result shows the fixed success toast and closes the screen; the
                // response body is not read.
                feedbackViewModel.feedbackSave(jkwlQcwFeedback).observe(FeedbackActivity.this, new Observer<BaseData<Void>>() {
                    @Override
                    public void onChanged(BaseData<Void> voidBaseData) {
                        showToast("提交成功！");
                        finish();
                    }
                });

            }
        });


    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the button stays disabled until both fields
     * have been set at least once.
     */
    private void checkInputInfo() {
        if (!TextUtils.isEmpty(jkwlQcwFeedback.getFeedText()) && !TextUtils.isEmpty(jkwlQcwFeedback.getFeedType())) {
            binding.btnNext.setEnabled(true);
        } else {
            binding.btnNext.setEnabled(false);
        }
    }
}
