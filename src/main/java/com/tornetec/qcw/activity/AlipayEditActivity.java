/*
 * Lets a driver view and edit the Alipay name and phone on their account. On resume, if neither
 * field has been captured yet, it loads the user info through MainViewModel and fills both fields.
 * A text watcher copies each edit into the name and phone fields and enables the confirm button
 * only while both are non-empty. Confirm sends them through setUserInfo with account type DRIVER,
 * shows the returned message and closes the screen.
 */
package com.tornetec.qcw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.PostBody;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.MainViewModel;

public class AlipayEditActivity extends BaseActivity {

    private MainViewModel mainViewModel;

    private EditText etName;
    private EditText etPhone;
    private Button btnConfirm;

    /**
     * Hold the latest text of each field; both stay null until a field first changes, which
     * onResume uses to decide whether to load.
     */
    private String phone;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_edit);
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
        etPhone = findViewById(R.id.tv_phone_info);
        etName = findViewById(R.id.tv_name_info);
        etPhone.addTextChangedListener(new AuthTextWatcher(etPhone));
        etName.addTextChangedListener(new AuthTextWatcher(etName));
        btnConfirm = findViewById(R.id.btn_login);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click observes a new result; the returned message is shown and the screen
                // finishes without any check of success.
                mainViewModel.setUserInfo(getPostBody()).observe(AlipayEditActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        showToast(stringBaseData.getMsg());
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded values or the user's edits are kept when the screen resumes again.
        if (name != null || phone != null)
            return;
        mainViewModel.getUserInfo().observe(this, new Observer<BaseData<UserInfo>>() {
            @Override
            public void onChanged(BaseData<UserInfo> userInfoBaseData) {
                UserInfo userInfo = userInfoBaseData.getData();
                // setText fires AuthTextWatcher, so the loaded values are copied into name and
                // phone and the button state updates. This is also why later resumes skip the
                // reload.
                etName.setText(userInfo.getZfbName());
                etPhone.setText(userInfo.getZfbPhone());
            }
        });
    }

    private PostBody getPostBody() {
        PostBody postBody = new PostBody();
        postBody.setZfbName(name);
        postBody.setZfbPhone(phone);
        postBody.setAccountType("DRIVER");
        return postBody;
    }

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
            // A single watcher class serves both fields, so the changed field is identified by its
            // view id.
            if(view.getId() == R.id.tv_phone_info) {
                phone = s.toString();
            }else if(view.getId() == R.id.tv_name_info) {
                name = s.toString();
            }
            // For example, a filled name with an empty phone keeps the button disabled, and typing
            // any phone then enables it.
            if(!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(name)) {
                btnConfirm.setEnabled(true);
            }else {
                btnConfirm.setEnabled(false);
            }
        }
    }
}
