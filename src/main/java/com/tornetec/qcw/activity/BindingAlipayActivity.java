/*
 * Shows the Alipay binding layout and does nothing else. It extends AppCompatActivity directly
 * rather than BaseActivity.
 */
package com.tornetec.qcw.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tornetec.qcw.R;

public class BindingAlipayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_alipay);
    }
}
