/*
 * Full-screen signing page that places a SignatureView into the layout's frame. Confirm posts the
 * signature bitmap on "userTablet" from a new thread, posts "H" on "switchHorV" and closes the
 * page. Cancel closes the page, wipes the drawing and posts false on "userTabletClear".
 */
package com.tornetec.qcw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.tornetec.qcw.R;

public class TabletPopupView extends FullScreenPopupView implements View.OnClickListener {
    private Context context;
    private TextView confirmTv;
    private TextView clearTv;
    private SignatureView mView;

    public TabletPopupView(@NonNull Context context) {
        super(context);
        this.context =context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmTv = findViewById(R.id.tv_confirm);
        clearTv = findViewById(R.id.tv_cancel);
        FrameLayout frameLayout = findViewById(R.id.fl_view);
        // The drawing view is built in code with the popup's context and added to fl_view, so the
        // layout supplies only the container.
        mView = new SignatureView(context);
        frameLayout.addView(mView);
        mView.requestFocus();

        clearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mView.clear();
                LiveEventBus.get("userTabletClear").post(false);
            }
        });

        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               new Thread(()->{
                 // getCacheBitmap returns the view's own bitmap field, so subscribers receive the
                 // live drawing buffer.
                 Bitmap bitmap = mView.getCacheBitmap();
                 LiveEventBus.get("userTablet").post(bitmap);
               }).start();
                LiveEventBus.get("switchHorV").post("H");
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
        return R.layout.tablet_popup_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
