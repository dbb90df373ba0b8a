/*
 * Lets the user edit the bank name, card number and a third bank field, then submits them as a
 * driver account through MainViewModel. The form starts from the UserInfo passed by the bank card
 * screen. One TextWatcher per field copies its text into a cached string and enables the confirm
 * button only while all three are non-empty. Submitting builds a PostBody from those cached
 * strings, not from the views, then shows the server message and closes the screen.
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

public class BankCardEditActivity extends BaseActivity {

    private EditText etAccountBankInfo;
    private EditText etCardNoInfo;
    private EditText etPayeeInfo;
    private Button btnConfirm;
    /**
     * These three strings mirror the edit fields. getPostBody reads them, so they must be kept in
     * step by the watchers.
     */
    private String account;
    private String card;
    private String payee;
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_edit);
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
        // The "userInfo" extra that BankCardActivity puts is null when it was tapped before its
        // first response, and the fields then start empty. The three cached strings start from
        // its values.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo == null)
            userInfo = new UserInfo();
        etAccountBankInfo = findViewById(R.id.tv_account_bank_info);
        account = userInfo.getBankName();
        etAccountBankInfo.setText(account);
        etCardNoInfo = findViewById(R.id.tv_card_no_info);
        card = userInfo.getBankCardNum();
        etCardNoInfo.setText(card);
        etPayeeInfo = findViewById(R.id.tv_payee_info);
        payee = userInfo.getBankIdcard();
        etPayeeInfo.setText(payee);
        // The watchers are attached only after the initial setText calls. Prefilling therefore
        // does not run the enable check, and the button keeps its layout state until the first
        // edit.
        etAccountBankInfo.addTextChangedListener(new AuthTextWatcher(etAccountBankInfo));
        etCardNoInfo.addTextChangedListener(new AuthTextWatcher(etCardNoInfo));
        etPayeeInfo.addTextChangedListener(new AuthTextWatcher(etPayeeInfo));
        btnConfirm = findViewById(R.id.btn_login);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new setUserInfo call and observes its result. The response
                // message is shown as a toast and the activity finishes whatever the message says.
                mainViewModel.setUserInfo(getPostBody()).observe(BankCardEditActivity.this, new Observer<BaseData<String>>() {
                    @Override
                    public void onChanged(BaseData<String> stringBaseData) {
                        showToast(stringBaseData.getMsg());
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Packs the cached strings into the request. The third field, labelled payee in the UI, is
     * sent as bankIdcard, and the account type is fixed to "DRIVER".
     */
    private PostBody getPostBody() {
        PostBody body = new PostBody();
        body.setBankName(account);
        body.setBankCardNum(card);
        body.setBankIdcard(payee);
        body.setAccountType("DRIVER");
        return body;
    }

    /**
     * One watcher is shared in shape by all three fields. It tells them apart by the view id it
     * was built with, not by the Editable it receives.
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
            // Only the cache entry for the field that changed is updated. The other two keep their
            // last values, which may still be the prefilled ones.
            if (view.getId() == R.id.tv_account_bank_info) {
                account = s.toString();
            } else if (view.getId() == R.id.tv_card_no_info) {
                card = s.toString();
            } else if (view.getId() == R.id.tv_payee_info) {
                payee = s.toString();
            }
            // For example, clearing the card number sets card to "" and disables confirm. Typing
            // it back re-enables confirm only if account and payee are also non-empty by
            // StringUtil.isEmpty.
            if (StringUtil.isEmpty(account) || StringUtil.isEmpty(card) || StringUtil.isEmpty(payee)) {
                btnConfirm.setEnabled(false);
            } else {
                btnConfirm.setEnabled(true);
            }
        }
    }

}
