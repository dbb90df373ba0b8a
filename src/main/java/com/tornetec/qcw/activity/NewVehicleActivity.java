/*
 * Lets the user choose between listing a vehicle and listing a piece of equipment, opening
 * UploadVehicleInfoActivity or UploadEquipInfoActivity. Both paths register this activity with
 * App, pass an id extra of -1 and then close this screen.
 */
package com.tornetec.qcw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tornetec.qcw.R;
import com.tornetec.qcw.base.App;
import com.tornetec.qcw.base.BaseActivity;

public class NewVehicleActivity extends BaseActivity {

    private RelativeLayout rlNewVehicle,rlNewEquipment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vehicle);
        rlNewVehicle = findViewById(R.id.rl_add_car);
        rlNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //车辆
                App.getInstance().addActivity(NewVehicleActivity.this);
                Intent intent = new Intent(NewVehicleActivity.this, UploadVehicleInfoActivity.class);
                intent.putExtra("id", -1);
                startActivity(intent);
                // finish() follows startActivity, so pressing back on the upload screen does not
                // return to this chooser.
                finish();
            }
        });
        rlNewEquipment = findViewById(R.id.rl_add_equipment);
        rlNewEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设备
                App.getInstance().addActivity(NewVehicleActivity.this);
                Intent intent = new Intent(NewVehicleActivity.this, UploadEquipInfoActivity.class);
                intent.putExtra("id", -1);
                startActivity(intent);
                finish();

            }
        });
    }
}
