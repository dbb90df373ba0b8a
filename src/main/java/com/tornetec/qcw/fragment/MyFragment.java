/*
 * Shows the signed-in user's account page and routes its actions. onCreateView inflates the layout
 * and stores the views in fields, and onViewCreated then fills and wires them, so it must run
 * first. onViewCreated sets the version label and observes user info from MainViewModel to fill
 * the name, phone and verify status. It also attaches the logout, account deletion, phone edit,
 * feedback, upgrade and advert switch handlers. The user info observer writes authStatus and
 * phone, which the phone edit handler then reads. onResume sets the status bar and attaches the
 * remaining row handlers each time the fragment comes back to the foreground.
 */
package com.tornetec.qcw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.AlipayActivity;
import com.tornetec.qcw.activity.BankCardActivity;
import com.tornetec.qcw.activity.FeedbackActivity;
import com.tornetec.qcw.activity.LoginActivity;
import com.tornetec.qcw.activity.PhoneEditActivity;
import com.tornetec.qcw.base.AppConst;
import com.tornetec.qcw.base.BaseFragment;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.UserInfo;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StatusBarUtil;
import com.tornetec.qcw.util.StringUtil;
import com.tornetec.qcw.viewmodel.MainViewModel;
import com.tencent.bugly.beta.Beta;

public class MyFragment extends BaseFragment {

    /**
     * Row views found in onCreateView. They get click handlers in onViewCreated or onResume, and
     * both of those run after it.
     */
    private View viewInfo, viewAlipay, viewBankCard, viewLogout, viewVerify;
    private TextView tvUserName, tvUserPhone, tvVerifyStatus;
    private MainViewModel mainViewModel;
    /**
     * Code of the verify status from the latest user info. Only "3" changes the colour of the
     * status text.
     */
    private String authStatus;
    /**
     * Phone from the latest user info, passed to PhoneEditActivity. It is null until the first
     * user info value arrives.
     */
    private String phone;
    private TextView tvVersion;
    private LinearLayout llUpgrade;
    private LinearLayout llUserOff;
    private LinearLayout llFeedback;
    /**
     * Shows the advert preference stored through SPUtils under AppConst.ADVERT_SWITCH.
     */
    private Switch advertSwitch;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument Bundle. Nothing here reads the arguments back.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        viewInfo = view.findViewById(R.id.view_my_info);
        viewAlipay = view.findViewById(R.id.view_alipay);
        viewBankCard = view.findViewById(R.id.view_bank_card);
        viewVerify = view.findViewById(R.id.view_verify);
        viewLogout = view.findViewById(R.id.view_logout);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvUserPhone = view.findViewById(R.id.tv_user_phone);
        tvVerifyStatus = view.findViewById(R.id.tv_verify_tip);

        tvVersion = view.findViewById(R.id.tv_version);
        llUpgrade = view.findViewById(R.id.ll_upgrade);
        llUserOff = view.findViewById(R.id.ll_user_logoff);
        llFeedback = view.findViewById(R.id.ll_feedback);

        advertSwitch = view.findViewById(R.id.switch_advert);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label is the fixed text, then V, then the version name from StringUtil.
        tvVersion.setText("当前版本V"+StringUtil.getVersionName(requireContext()));
        // create() builds a new MainViewModel each time the view is created instead of reading one
        // from a ViewModelStore. So it is not shared with the activity or with other fragments.
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(MainViewModel.class);
        // Bound to this fragment's view, so the observer goes when the view is destroyed.
        mainViewModel.getUserInfo().observe(getViewLifecycleOwner(), new Observer<BaseData<UserInfo>>() {
            @Override
            public void onChanged(BaseData<UserInfo> userInfoBaseData) {

                // getData() and getAccountVerifyStatus() are used without null checks, so each
                // emitted value must carry user info that has a verify status.
                UserInfo userInfo = userInfoBaseData.getData();

                authStatus = userInfo.getAccountVerifyStatus().getCode();
                tvUserName.setText(userInfo.getName());
                tvUserPhone.setText(userInfo.getPhone());

                phone = userInfo.getPhone();
                tvVerifyStatus.setText(userInfo.getAccountVerifyStatus().getMessage());
                // Code "3" turns the status text green. Other codes leave the text colour as it
                // is.
                if (authStatus != null && authStatus.equals("3")) {
                    tvVerifyStatus.setTextColor(Color.parseColor("#00be32"));
                }
            }
        });

        viewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog stays open when the user taps outside it and is destroyed
                // when dismissed. Only its confirm button logs out.
                new XPopup.Builder(requireContext())
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "确定要退出当前帐号吗？",
                                "取消", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // An empty token is saved in place of the current one
                                        // before the login screen opens.
                                        SPUtils.getInstance().save(AppConst.TOKEN, "");

                                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes every activity already
                                        // in the task, so Back from the login screen cannot return
                                        // here. finish() then ends the host activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        requireActivity().finish();
                                    }
                                }, null, false, R.layout.dialog_confirm)
                        .show();
            }
        });
        viewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), PhoneEditActivity.class);
                // Sends the phone last set by the user info observer. This is null if no user info
                // has arrived yet.
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        llUserOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new XPopup.Builder(requireContext())
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "确定要注销当前帐号吗？如确认注销，当前账号所有信息将全部删除，无法恢复！",
                                "取消", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The log-off LiveData is observed with the activity as
                                        // owner, so this observer outlives the fragment's view.
                                        // onChanged does not read the response: each emission
                                        // clears the token and restarts at the login screen.
                                        mainViewModel.accountLogOff().observe(requireActivity(), new Observer<BaseData<Void>>() {
                                            @Override
                                            public void onChanged(BaseData<Void> voidBaseData) {
                                                SPUtils.getInstance().save(AppConst.TOKEN, "");

                                                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                requireActivity().finish();
                                            }
                                        });
                                    }
                                }, null, false, R.layout.dialog_confirm)
                        .show();
            }
        });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), FeedbackActivity.class));
            }
        });
        // The stored string defaults to ADVERT_SWITCH_ON, so with nothing saved the switch starts
        // on. Any other stored value shows it off.
        String advertSwitchState = SPUtils.getInstance().getString(AppConst.ADVERT_SWITCH, AppConst.ADVERT_SWITCH_ON);
        // The state is set before the listener is attached, so restoring it does not trigger a
        // save.
        advertSwitch.setChecked(AppConst.ADVERT_SWITCH_ON.equals(advertSwitchState));
        advertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                advertSwitch.setChecked(b);
                // Stores the state as the ON or OFF constant string, the same form that is read
                // back above.
                SPUtils.getInstance().save(AppConst.ADVERT_SWITCH, b ? AppConst.ADVERT_SWITCH_ON : AppConst.ADVERT_SWITCH_OFF);
            }
        });
        llUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks Bugly's Beta module to check for an app upgrade.
                Beta.checkUpgrade();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets dark status bar icons on a light #f7f8fa bar. This runs on every resume, so the bar
        // is set again whenever this fragment comes back.
        StatusBarUtil.setStatusBarDarkTheme(requireActivity(), true);
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.parseColor("#f7f8fa"));

        // These handlers are set again on every resume, and each call replaces the listener set
        // before it.
        viewAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), AlipayActivity.class));
            }
        });
        viewBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), BankCardActivity.class));
            }
        });
        viewVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
