/*
 * Runs the phone login screen, which has an SMS-code mode and a password mode switched by
 * loginType. Two AuthTextWatcher instances copy the phone and second input fields into phone and
 * code on every edit and then call checkInputInfo, so the login button is enabled only while both
 * hold text. Tapping login asks LoginViewModel for a LiveData result and saves the returned token
 * in SPUtils. It then opens MainActivity, or PasswordActivity for a new account created through
 * code login. A saved non-empty token found at startup sends the user straight to MainActivity, so
 * later launches skip this screen after a successful login.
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
import com.tornetec.qcw.bean.LoginBean;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.util.CountDownUtil;
import com.tornetec.qcw.util.PrivacyDialogUtils;
import com.tornetec.qcw.util.PrivateProtocolUtil;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.LoginViewModel;

import java.util.LinkedList;

public class LoginActivity extends BaseActivity {

    private LoginViewModel loginViewModel;
    private EditText etPhone,etVerify;
    /**
     * Mirrors of the two input fields, kept current by AuthTextWatcher. code holds either the SMS
     * code or the password depending on loginType, and both stay null until their field is first
     * edited.
     */
    private String phone, code;
    private Button btnConfirm;
    private TextView tvCode, tvPassword, tvAgreement;
    /**
     * Stays null until the first accepted get-code tap creates it, which is why the mode toggle
     * checks for null before calling reset.
     */
    private CountDownUtil countDownUtil;
    /**
     * 0 selects verification-code login and 1 selects password login. The int field starts at 0,
     * so the screen begins in code mode until the toggle is tapped.
     */
    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Built once with NEW_TASK and CLEAR_TASK so MainActivity becomes the root of a fresh task
        // and this screen leaves the back stack. It is reused by the token shortcut and by both
        // login callbacks.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A non-empty saved token means an earlier login stored one. finish() does not return, so
        // the rest of onCreate still runs before the activity closes.
        String token = SPUtils.getInstance().getString(AppConst.TOKEN,"");
        if (!token.equals("")){
            startActivity(intent);
            finish();
        }
        tvAgreement = findViewById(R.id.tv_agreement);
        etPhone = findViewById(R.id.et_phone);
        etPhone.addTextChangedListener(new AuthTextWatcher(etPhone));
        etVerify = findViewById(R.id.et_verify);
        etVerify.addTextChangedListener(new AuthTextWatcher(etVerify));
        // create is called on the application factory directly, not through a ViewModelProvider
        // tied to this activity, so a new LoginViewModel instance is made on each onCreate.
        loginViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(LoginViewModel.class);
        // Each protocol entry pairs a clickable title with a listener. The listener checks the
        // enum it receives, so a tap opens only the asset page for its own entry, here
        // statement.html.
        PrivateProtocolUtil.PrivateProtocolInfo userProtocol = new PrivateProtocolUtil.PrivateProtocolInfo(
                "《云途注册服务协议》",
                PrivateProtocolUtil.ProtocolEnum.USER_PROTOCOL,
                "#00be32",
                new PrivateProtocolUtil.OnTipItemClickListener() {
                    @Override
                    public void itemClick(PrivateProtocolUtil.ProtocolEnum protocolEnum) {
                        if (PrivateProtocolUtil.ProtocolEnum.USER_PROTOCOL.equals(protocolEnum)) {
                            PrivacyDialogUtils.showPolicy(LoginActivity.this,"file:///android_asset/statement.html",false);
                        }
                    }
                });
        PrivateProtocolUtil.PrivateProtocolInfo privateProtocol = new PrivateProtocolUtil.PrivateProtocolInfo(
                "《云途隐私政策》",
                PrivateProtocolUtil.ProtocolEnum.PRIVATE_PROTOCOL,
                "#00be32",
                new PrivateProtocolUtil.OnTipItemClickListener() {
                    @Override
                    public void itemClick(PrivateProtocolUtil.ProtocolEnum protocolEnum) {
                        if (PrivateProtocolUtil.ProtocolEnum.PRIVATE_PROTOCOL.equals(protocolEnum)){
                            PrivacyDialogUtils.showPolicy(LoginActivity.this,"file:///android_asset/privacy.html",false);
                        }

                    }
                });
        // The list order is the order in which the two titles reach
        // PrivateProtocolUtil.showDialog, together with tvAgreement and the lead-in sentence about
        // auto-created accounts.
        LinkedList<PrivateProtocolUtil.PrivateProtocolInfo> list = new LinkedList<>();
        list.add(userProtocol);
        list.add(privateProtocol);
        PrivateProtocolUtil.showDialog(this, tvAgreement,"未注册手机登录将自动生成账号，且代表您已阅读并同意",list);
        btnConfirm = findViewById(R.id.btn_login);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code mode sends phone and code to getLoginData. The password branch wraps the
                // same two values in a PostBody, with code used as the password.
                if (loginType == 0) {
                    loginViewModel.getLoginData(phone, code).observe(LoginActivity.this, new Observer<BaseData<LoginBean>>() {
                        @Override
                        public void onChanged(BaseData<LoginBean> loginBeanBaseData) {
                            LoginBean loginBean = loginBeanBaseData.getData();
                            //保存登录状态
                            SPUtils.getInstance().save(AppConst.TOKEN, loginBean.getToken());
                            // A new account goes on to PasswordActivity and this screen stays
                            // open. An existing account goes to MainActivity through the
                            // task-clearing intent and this screen finishes.
                            if (loginBean.isNew()) {
                                startActivity(new Intent(LoginActivity.this, PasswordActivity.class));
                            } else {
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                } else {
                    PostBody postBody = new PostBody();
                    postBody.setPhone(phone);
                    postBody.setPassword(code);
                    loginViewModel.getLoginDataP(postBody).observe(LoginActivity.this, new Observer<BaseData<LoginBean>>() {
                        @Override
                        public void onChanged(BaseData<LoginBean> loginBeanBaseData) {
                            LoginBean loginBean = loginBeanBaseData.getData();
                            //保存登录状态
                            SPUtils.getInstance().save(AppConst.TOKEN, loginBean.getToken());
                            startActivity(intent);
                            finish();
                        }
                    });
                }

            }
        });
        tvCode = findViewById(R.id.tv_code);
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an 11-character phone string is accepted. Null and empty are checked first,
                // so a length of 10 or 12 also shows the toast and sends no request.
                if (phone == null || phone.equals("") || phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The response is observed with an empty callback, so the request is sent but its
                // result is not inspected here.
                loginViewModel.getVerifyCode(phone).observe(LoginActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                    }
                });
                // Starts a 60000 ms (60 s) countdown on tvCode. The listener handed to
                // CountDownUtil repeats the same code request, and when it fires is decided by
                // CountDownUtil.
                countDownUtil = new CountDownUtil(tvCode)
                        .setCountDownMillis(60000)//设置倒计时时长
                        .setCountDownColor(R.color.button_normal, android.R.color.darker_gray)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginViewModel.getVerifyCode(phone).observe(LoginActivity.this, new Observer<BaseData<String>>() {
                                    @Override
                                    public void onChanged(BaseData<String> stringBaseData) {
                                    }
                                });
                                Log.e("MainActivity", "发送成功");
                            }
                        })
                        .start();


            }
        });
        tvPassword = findViewById(R.id.tv_login_type);
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the second field fires its watcher, which sets code to "" and disables
                // the login button. This stops a typed code from being carried over as a password,
                // or a password as a code.
                etVerify.setText("");
                if (loginType == 0) {
                    //密码登录
                    loginType = 1;
                    // A countdown is reset only if one was ever started, and the code button is
                    // then hidden while in password mode.
                    if (countDownUtil != null) {
                        countDownUtil.reset();
                    }
                    tvCode.setVisibility(View.GONE);
                    etVerify.setHint("请输入密码");
                    tvPassword.setText("验证码登录");
                } else {
                    //验证码登录
                    loginType = 0;

                    tvCode.setVisibility(View.VISIBLE);
                    etVerify.setHint("请输入验证码");
                    tvPassword.setText("密码登录");
                }
            }
        });
        //弹出隐私政策
        PrivacyDialogUtils.showPolicy(this);
    }


    /**
     * One watcher class serves both fields and tells them apart by the id of the view it was built
     * with.
     */
    class AuthTextWatcher implements TextWatcher {
        private View view;

        AuthTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getId() == R.id.et_phone) {
                phone = s.toString();
            } else if (view.getId() == R.id.et_verify) {
                code = s.toString();
            }
            // Runs after either field changes, so the button state always reflects both current
            // values.
            checkInputInfo();
        }
    }

    private void checkInputInfo() {
        // Both values must be non-empty before login is allowed. For example, a typed phone with a
        // blank second field leaves the button disabled.
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(code)) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }
}
