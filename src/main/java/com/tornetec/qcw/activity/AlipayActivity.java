/*
 * Shows the Alipay account held in the user info. On each resume it asks MainViewModel for the
 * account and, depending on whether the Alipay name is empty, shows either the name-and-phone card
 * or the empty view. Both of these open AlipayEditActivity, and the next resume shows whatever was
 * saved there.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.databinding.ActivityAlipayBinding;
import com.tornetec.qcw.viewmodel.MainViewModel;

/**
 * Shows the user's Alipay name and phone, or the empty view when none is bound; both the card and
 * the empty view's button open the edit screen.
 */
public class AlipayActivity extends BaseActivity {

    private ActivityAlipayBinding binding;
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlipayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View.OnClickListener edit = v -> startActivity(new Intent(AlipayActivity.this, AlipayEditActivity.class));
        binding.ivBgBank.setOnClickListener(edit);
        binding.btnListEmpty.setOnClickListener(edit);
        // Created in onCreate because onResume, which always follows it, reads this field.
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(MainViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so a change made in AlipayEditActivity shows on return.
        mainViewModel.getUserInfo().observe(this, new Observer<BaseData<UserInfo>>() {
            @Override
            public void onChanged(BaseData<UserInfo> userInfoBaseData) {
                UserInfo userInfo = userInfoBaseData.getData();
                // Null and "" both count as no account bound, so a record with a phone but no name
                // still shows the empty view.
                boolean none = TextUtils.isEmpty(userInfo.getZfbName());
                binding.clAlipay.setVisibility(none ? View.GONE : View.VISIBLE);
                binding.clEmpty.setVisibility(none ? View.VISIBLE : View.GONE);
                // The texts are set even when the card is hidden, so they are already in place
                // once it is shown.
                binding.tvUserName.setText(userInfo.getZfbName());
                binding.tvUserPhone.setText(userInfo.getZfbPhone());
            }
        });
    }
}
