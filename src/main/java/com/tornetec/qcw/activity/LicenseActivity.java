/*
 * Shows a contract PDF in a WebView and, on confirm, either just closes or sends the contract to
 * be signed or re-signed. The "request" extra picks the mode. With -1 the screen is view-only and
 * reads a Contract extra. Any other value (default 1) reads a ContractBean, and the "resign" extra
 * chooses resignContract over signContract. Once the server replies, the activity registers itself
 * with App and opens ResultTipActivity, passing the same request code along.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.Contract;
import com.tornetec.qcw.bean.ContractBean;
import com.tornetec.qcw.util.WebViewUtils;
import com.tornetec.qcw.viewmodel.UploadViewModel;

public class LicenseActivity extends BaseActivity {

    private WebView pdfView;

    /**
     * Copied from the "request" extra; -1 selects view-only mode, and any other value is forwarded
     * to ResultTipActivity.
     */
    private int code;

    private boolean isResign;

    private Button btnConfirm;

    private ContractBean contractBean;
    private String pdfUrl;

    private UploadViewModel uploadViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        pdfView = findViewById(R.id.pdf_view);
        code = getIntent().getIntExtra("request", 1);
        isResign = getIntent().getBooleanExtra("resign", false);
        uploadViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(UploadViewModel.class);
        btnConfirm = findViewById(R.id.btn_next);
        if (code == -1) {
            // The "Contract" key holds a Contract in view-only mode but a ContractBean otherwise,
            // so the cast has to match the mode the caller chose.
            Contract contract = (Contract) getIntent().getSerializableExtra("Contract");
            btnConfirm.setText("完成");
            pdfUrl = contract.getContractPdf();
        } else {
            contractBean = (ContractBean) getIntent().getSerializableExtra("Contract");
            pdfUrl = contractBean.getContractPdf();
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (code == -1) {
                    finish();
                } else {
                    if (isResign) {
                        uploadViewModel.resignContract(contractBean).observe(LicenseActivity.this, new Observer<BaseData<String>>() {
                            @Override
                            public void onChanged(BaseData<String> stringBaseData) {
                                showToast(stringBaseData.getMsg());
                                // This screen is added to App's activity registry and stays open
                                // beneath ResultTipActivity instead of finishing here.
                                App.getInstance().addActivity(LicenseActivity.this);
                                Intent intent = new Intent(LicenseActivity.this, ResultTipActivity.class);
                                intent.putExtra("request", code);
                                startActivity(intent);
                            }
                        });
                    } else {
                        uploadViewModel.signContract(contractBean).observe(LicenseActivity.this, new Observer<BaseData<String>>() {
                            @Override
                            public void onChanged(BaseData<String> stringBaseData) {
                                showToast(stringBaseData.getMsg());
                                App.getInstance().addActivity(LicenseActivity.this);
                                Intent intent = new Intent(LicenseActivity.this, ResultTipActivity.class);
                                intent.putExtra("request", code);
                                startActivity(intent);
                            }
                        });
                    }

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume reloads the PDF each time the screen returns to the foreground;
        // pdfUrl is always set in onCreate before the first onResume.
        WebViewUtils.load(pdfView, pdfUrl);
    }
}
