/*
 * Changes the account phone number: the user requests a verification code, types the new phone and
 * the code, and submits them through MainViewModel. An AuthTextWatcher on each field caches phone
 * and code and enables the confirm button only while both are non-empty. After the update returns,
 * the saved token is cleared and LoginActivity starts in a fresh task, so the user must sign in
 * again.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.util.CountDownUtil;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.MainViewModel;

public class PhoneEditActivity extends BaseActivity {

    private MainViewModel mainViewModel;
    private TextView tvCode;
    private EditText etPhone, etVerify;
    private Button btnConfirm;
    /**
     * Cached by AuthTextWatcher; these strings, not the EditText contents, go into the request.
     */
    private String phone, code;
    private CountDownUtil countDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit);
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
        etPhone = findViewById(R.id.tv_phone_info);
        etVerify = findViewById(R.id.tv_code_info);
        tvCode = findViewById(R.id.tv_code_verify);
        etPhone.addTextChangedListener(new AuthTextWatcher(etPhone));
        etVerify.addTextChangedListener(new AuthTextWatcher(etVerify));
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is requested for the "phone" intent extra, not the number typed in
                // etPhone, and the response is not used.
                mainViewModel.getVerifyCode(getIntent().getStringExtra("phone")).observe(PhoneEditActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {


                    }
                });
                // Starts a 60000 ms countdown on the code button, coloured with button_normal and
                // dark grey; the listener passed here only logs a message.
                countDownUtil = new CountDownUtil(tvCode)
                        .setCountDownMillis(60000)
                        .setCountDownColor(R.color.button_normal, android.R.color.darker_gray)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("MainActivity", "发送成功");
                            }
                        })
                        .start();
            }
        });
        btnConfirm = findViewById(R.id.btn_login);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.setUserInfo(getPostBody()).observe(PhoneEditActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        // The server message is shown whatever the result, then the token is
                        // emptied so the old session is dropped.
                        showToast(stringBaseData.getMsg());
                        SPUtils.getInstance().save(AppConst.TOKEN, "");
                        Intent intent = new Intent(PhoneEditActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this and every other activity in the
                        // task, so Back cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * Builds the update request from the typed phone, the typed verification code sent in the
     * invitationCode field, and account type DRIVER.
     */
    private PostBody getPostBody() {
        PostBody postBody = new PostBody();
        postBody.setPhone(phone);
        postBody.setInvitationCode(code);
        postBody.setAccountType("DRIVER");
        return postBody;
    }

    /**
     * The view passed in picks which cached string each edit updates.
     */
    class AuthTextWatcher implements TextWatcher {

        private View view;

        AuthTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.tv_phone_info:
                    phone = s.toString();
                    break;
                case R.id.tv_code_info:
                    code = s.toString();
                    break;
            }
            // Rechecked after every edit of either field.
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(code)) {
                btnConfirm.setEnabled(false);
            } else {
                btnConfirm.setEnabled(true);
            }
        }
    }
}
