/*
 * Shows a confirmation screen after a submission and returns the user to MainActivity. The integer
 * "request" extra picks the heading and detail text, and the confirm button starts MainActivity,
 * finishes this screen and then calls exitActivities on the App singleton.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.base.BaseActivity;

public class ResultTipActivity extends BaseActivity {

    private Button btnConfirm;
    private TextView tvResult, tvResultInfo;

    /**
     * These codes are matched against the "request" extra, which defaults to 0 when it is absent,
     * so a missing extra shows the REQUEST_AUTH text.
     */
    private static final int REQUEST_AUTH = 0;
    private static final int REQUEST_VEHICLE = 1;
    private static final int REQUEST_EQUIP = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_tip);
        tvResult = findViewById(R.id.tv_result);
        tvResultInfo = findViewById(R.id.tv_result_info);
        if (getIntent() != null) {
            int request = getIntent().getIntExtra("request", 0);
            switch (request) {
                case REQUEST_AUTH:
                    tvResult.setText("认证已提交");
                    tvResultInfo.setText("请耐心等待管理员审核，审核通过后您可以使用全部功能");
                    break;
                // REQUEST_VEHICLE sets no text, so the layout's own text stays; any unlisted value
                // also falls through with nothing set.
                case REQUEST_VEHICLE:
                    break;
                case REQUEST_EQUIP:
                    tvResult.setText("设备保存成功");
                    tvResultInfo.setText("设备出租信息已提交成功，请耐心等待审核，审核通过后将自动上架");
                    break;
            }
        }

        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started before this screen finishes, and exitActivities is
                // called last.
                Intent intent = new Intent(ResultTipActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                App.getInstance().exitActivities();
            }
        });
    }
}
