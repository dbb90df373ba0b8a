/*
 * Shows the user's saved bank name and card number and opens the editing screen when the
 * background image is tapped. The view model is created in onCreate, and the user data is observed
 * again in onResume, so returning from the edit screen runs the request and refreshes both text
 * views.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.viewmodel.MainViewModel;

public class BankCardActivity extends BaseActivity {

    private ImageView ivBg;
    private TextView tvBank;
    private TextView tvBankNo;
    private MainViewModel mainViewModel;
    /**
     * Holds the latest payload from the observer. It stays null until the first response arrives,
     * and the tap handler passes it as it stands.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ivBg = findViewById(R.id.iv_bg_bank);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardActivity.this, BankCardEditActivity.class);
                // UserInfo goes into the Intent as a Serializable extra, and the edit screen reads
                // it back by the same "userInfo" key.
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
        tvBank = findViewById(R.id.tv_bank_name);
        tvBankNo = findViewById(R.id.tv_bank_no);
        // The view model comes straight from the application factory's create call, not from a
        // ViewModelProvider scoped to this activity, so each onCreate builds a fresh instance.
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume calls getUserInfo again and attaches a new observer bound to this
        // activity's lifecycle. Each result replaces userInfo before the two text fields are
        // filled from it.
        mainViewModel.getUserInfo().observe(this, new Observer<BaseData<UserInfo>>() {
            @Override
            public void onChanged(BaseData<UserInfo> userInfoBaseData) {
                userInfo = userInfoBaseData.getData();
                tvBank.setText(userInfo.getBankName());
                tvBankNo.setText(userInfo.getBankCardNum());
            }
        });
    }
}
