/*
 * Lets a user set a password, typed twice, together with an invitation code, and sends them
 * through LoginViewModel before returning to LoginActivity. A shared AuthTextWatcher on both
 * password fields copies their text into password and confirm and enables the button only while
 * both are non-empty. A LiveEventBus "net_error" subscription also clears the saved token and goes
 * back to login for error codes outside a fixed set.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.R;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.LoginViewModel;

public class PasswordActivity extends BaseActivity {
    private EditText etPassword, etConfirm,etInviteCode;
    private Button btnConfirm;
    /**
     * Updated by AuthTextWatcher on every edit; null until the matching field is first changed.
     */
    private String password, confirm;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Observed with this activity as lifecycle owner, so events stop arriving once it is
        // destroyed.
        LiveEventBus
                .get("net_error", BaseData.class)
                .observe(this, new Observer<BaseData>() {
                    @Override
                    public void onChanged(BaseData baseData) {
                        // Codes 401, 444, 446 and 448 are ignored here; any other code empties the
                        // stored token, opens LoginActivity and closes this screen.
                        if (!baseData.getCode().equals("401")&&!baseData.getCode().equals("444")&&!baseData.getCode().equals("446")&&!baseData.getCode().equals("448")) {
                            SPUtils.getInstance().save(AppConst.TOKEN, "");
                            startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                            finish();
                            Log.i("Android", "errorMsg:" + baseData.getMsg());
                        }
                    }
                });
        etPassword = findViewById(R.id.et_password);
        etConfirm = findViewById(R.id.et_password_confirm);
        etInviteCode = findViewById(R.id.et_invite);
        etPassword.addTextChangedListener(new AuthTextWatcher(etPassword));
        etConfirm.addTextChangedListener(new AuthTextWatcher(etConfirm));
        btnConfirm = findViewById(R.id.btn_login);
        loginViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(LoginViewModel.class);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the cached strings rather than the fields' current text; the watcher
                // keeps them in step with each edit.
                if (password.equals(confirm)) {
                    String inviteCode = etInviteCode.getText().toString();
                    PostBody postBody = new PostBody();
                    postBody.setPassword(password);
                    postBody.setInvitationCode(inviteCode);
                    Log.i("ANDROID_JK", "onClick: " + inviteCode);
                    // Any response, whatever its code, moves on to LoginActivity and finishes this
                    // screen.
                    loginViewModel.setPassword(postBody).observe(PasswordActivity.this, new Observer<BaseData<String>>() {
                        @Override
                        public void onChanged(BaseData<String> stringBaseData) {
                            startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                } else {
                    showToast("请确认两次输入密码相同");
                }
            }
        });
    }

    /**
     * One class serves both fields; the view it was built with decides which cached string an edit
     * updates.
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
                case R.id.et_password:
                    password = s.toString();
                    break;

                case R.id.et_password_confirm:
                    confirm = s.toString();
                    break;
            }
            // Button state is rechecked after each edit of either field.
            if (StringUtil.isEmpty(password) || StringUtil.isEmpty(confirm)) {
                btnConfirm.setEnabled(false);
            } else {
                btnConfirm.setEnabled(true);
            }
        }
    }
}
