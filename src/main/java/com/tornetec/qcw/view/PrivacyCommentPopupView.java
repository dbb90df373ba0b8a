/*
 * Centered consent dialog that shows an HTML page in a rounded WebView, by default the bundled
 * statement.html asset. Accepting stores true under PrivacyDialogUtils.KEY, then calls
 * InitBuglyUtil.init, then closes the dialog. Declining ends the whole process with
 * System.exit(0). With showButton false, the button row and its divider are hidden, so the page
 * can be shown for reading only.
 */
package com.tornetec.qcw.view;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.tornetec.qcw.R;
import com.tornetec.qcw.util.InitBuglyUtil;
import com.tornetec.qcw.util.PrivacyDialogUtils;
import com.tornetec.qcw.util.SPUtils;
import com.tornetec.qcw.util.WebViewUtils;

public class PrivacyCommentPopupView extends CenterPopupView implements View.OnClickListener {
    private RoundedWebView webView;
    private TextView clearTv;
    private TextView confirmTv;
    private String openUrl = "file:///android_asset/statement.html";
    private boolean showBtn = true;

    public PrivacyCommentPopupView(@NonNull Context context) {
        super(context);
    }
    /**
     * Lets callers load another page and choose whether the accept and decline buttons appear.
     */
    public PrivacyCommentPopupView(@NonNull Context context,String url,boolean showButton) {
        super(context);
        openUrl = url;
        showBtn = showButton;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        webView = findViewById(R.id.wv_html);
        confirmTv = findViewById(R.id.tv_confirm);
        clearTv = findViewById(R.id.tv_cancel);
        View linearLayout = findViewById(R.id.ll_btn);

        // The divider and ll_btn are toggled together from the same flag, so neither is left
        // showing without the other.
        findViewById(R.id.xpopup_divider1).setVisibility(showBtn?VISIBLE:GONE);
        linearLayout.setVisibility(showBtn?VISIBLE:GONE);

        webView.setRadius(5);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebViewUtils.loadPrivacy(webView, openUrl);

        clearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });

        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consent flag is saved before init runs, so the stored choice is already in
                // place when initialization starts.
                SPUtils.getInstance().save(PrivacyDialogUtils.KEY,true);
                InitBuglyUtil.init();
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_comment_popup_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
