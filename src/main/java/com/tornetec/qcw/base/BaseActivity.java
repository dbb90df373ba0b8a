/*
 * Base activity that gives each subclass a transparent, edge-to-edge status bar, one shared
 * loading dialog, a reused toast, a back-button handler and central handling of network errors. In
 * onCreate it observes three LiveEventBus channels: net_error, loading and loaded. The observers
 * are tied to this activity's lifecycle, so code elsewhere drives this UI just by posting events.
 * A net_error event picks a dialog or toast by its code. Some codes lead to another activity
 * through getInfoDialogAndJump, and the auth field, set just before that call, decides which
 * follow-up its confirm button runs. Every net_error is followed by a post to error_handle.
 */
package com.tornetec.qcw.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tornetec.qcw.R;
import com.tornetec.qcw.activity.AuthActivity;
import com.tornetec.qcw.activity.LoginActivity;
import com.tornetec.qcw.activity.PasswordActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.StatusBarUtil;

/**
 * 活动页基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created by the first startLoading call and reused after that; it stays null until then,
     * which is why dismissLoading checks it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Reused across showToast calls; later calls only replace its text and show it again.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar, and the transparent color set next lets that
        // content show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {// 设置6.0状态栏前景色
            // When setStatusBarDarkTheme returns false, this fixed color is set on the bar in
            // place of the transparent one.
            StatusBarUtil.setStatusBarColor(BaseActivity.this, Color.parseColor("#55000000"));
        }

        // Tied to this activity's lifecycle, so the observer goes when the activity is destroyed.
        LiveEventBus.get("net_error", BaseData.class).observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData errorBean) {
                // Clears the shared long-request flag and closes any loading dialog before the
                // dialog or toast below appears, so the spinner is not left up.
                App.longRequest.set(false);
                BaseActivity.this.dismissLoading();
                // getCode() must be non-null here, because equals is called on it. Example: code
                // "401" empties the saved token, sets auth false and offers LoginActivity;
                // confirming starts it and finishes this activity.
                if (errorBean.getCode().equals("401")) {
                    SPUtils.getInstance().save(AppConst.TOKEN, "");
                    auth = false;
                    getInfoDialogAndJump("当前登录已失效，前往重新登陆？", LoginActivity.class);
                } else if (errorBean.getCode().equals("444")) {
                    // auth true makes the confirm handler show a second popup before opening
                    // AuthActivity, and on that path this activity is not finished.
                    auth = true;
                    getInfoDialogAndJump("当前账号未实名认证，前往认证？", AuthActivity.class);
                } else if (errorBean.getCode().equals("446")) {
                    auth = false;
                    getInfoDialogAndJump("当前账号未设置密码，前往设置？", PasswordActivity.class);
                } else if (errorBean.getCode().equals("448")) {
                    // This branch opens no other screen; the user stays on this activity after
                    // pressing the button.
                    showInfoDialog("您的账号正处于审核中，或者审核失败,请前往<我的>页面查看", "确定");
                } else {
                    // Any other code, including an empty one, shows the server's message as a
                    // toast and logs it.
                    showToast(errorBean.getMsg());
                    Log.i(AppConst.TAG, "errorMsg:" + errorBean.getMsg());
                }
                // Posted after every branch, including those that only open a dialog, with an
                // empty-string payload.
                LiveEventBus.get("error_handle").post("");
            }
        });
        // Posting to "loading" or "loaded" shows or hides this activity's loading dialog; the
        // String payload is ignored.
        LiveEventBus.get("loading", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                startLoading();
            }
        });
        LiveEventBus.get("loaded", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissLoading();
            }
        });

    }

    private ConfirmPopupView infoPopupView;
    private ConfirmPopupView jumpPopupView;
    /**
     * Set by the net_error handler just before each getInfoDialogAndJump call. It is true only for
     * code "444".
     */
    private boolean auth;

    /**
     * Shows a confirm dialog and opens next on confirm. It is ignored while the dialog is showing.
     * The popup is built anew on each call, so it carries this call's infoMsg and next. auth is
     * read when confirm is pressed.
     */
    public void getInfoDialogAndJump(String infoMsg, Class<?> next) {
        if (jumpPopupView != null && jumpPopupView.isShow()) {
            return;
        } else {
            // Touching outside does not close this dialog, so only its buttons can dismiss it.
            jumpPopupView = new XPopup.Builder(BaseActivity.this)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", infoMsg
                                , "取消", "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The intent is created before the branch so the nested
                                        // popup's callbacks can add the needLicense extra to the
                                        // same object.
                                        Intent intent = new Intent(BaseActivity.this, next);
                                        if (auth) {
                                            // The nested popup is destroyed on dismiss. Its
                                            // confirm adds needLicense=true and its cancel starts
                                            // the plain intent, and neither path finishes this
                                            // activity.
                                            new XPopup.Builder(BaseActivity.this)
                                                    .isViewMode(true)
                                                    .isDestroyOnDismiss(true)
                                                    .dismissOnTouchOutside(false)
                                                    .asConfirm("提示",
                                                            "是否需要委托平台办理个体工商户？", "不需办理", "需要办理",
                                                            new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    intent.putExtra("needLicense", true);
                                                                    startActivity(intent);
                                                                }
                                                            }, new OnCancelListener() {
                                                                @Override
                                                                public void onCancel() {
                                                                    startActivity(intent);
                                                                }
                                                            }, false, R.layout.dialog_confirm)
                                                    .show();
                                        } else {
                                            // Without auth the target opens and this activity is
                                            // finished, so pressing back on the target does not
                                            // return here.
                                            startActivity(intent);
                                            finish();
                                        }

                                    }
                                }, null, true, R.layout.dialog_confirm);

            jumpPopupView.show();
        }

    }

    /**
     * Built once, so message and btn from the first call stay fixed. Confirm
     * only closes it.
     */
    public void showInfoDialog(String message, String btn) {
        // Returning early while the dialog is shown stops repeated errors from stacking dialogs;
        // once dismissed, the same view is shown again.
        if (infoPopupView != null && infoPopupView.isShow()) {
            return;
        } else {
            if (infoPopupView == null) {
                infoPopupView = new XPopup.Builder(this)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm("", message
                                , null, btn, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                }, null, true, R.layout.dialog_confirm);
            }

            infoPopupView.show();
            Log.i(AppConst.TAG, "弹出对话框");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so subclasses must set their content view before onStart for
        // view_back to be found and bound.
        onBackClickListener();
    }

    /**
     * 共通返回事件
     */
    public void onBackClickListener() {
        View back = findViewById(R.id.view_back);
        // Layouts without a view_back view get no handler, and nothing fails.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog as the activity goes away; this does nothing if no dialog was
        // ever created.
        dismissLoading();
    }

    /**
     * 显示网络加载框
     */
    protected void startLoading() {
        startLoading(null);
    }

    protected void startLoading(String message) {
        if (loadingDialog == null) {
            // LoadingDialog is assigned to a ProgressDialog field, so it is a ProgressDialog
            // subclass. It cannot be cancelled by back or by an outside touch, so only
            // dismissLoading closes it.
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The title is updated even when the dialog is already showing; startLoading() with no
        // argument passes null.
        loadingDialog.setTitle(message);
        // Prevents calling show again when several loading events arrive before a loaded event.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * 关闭网络加载框
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 弹出toast内容
     */
    protected void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
