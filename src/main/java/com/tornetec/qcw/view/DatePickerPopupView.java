/*
 * Bottom sheet with a date wheel ranging from 1950-01-01 to fifty years ahead. Confirming posts
 * the chosen date as a "yyyy.MM.dd" string on LiveEventBus, and closing just dismisses. The type
 * passed at construction selects the channel: 0 posts to "start" and any other value to "end", so
 * one class serves both ends of a date range.
 */
package com.tornetec.qcw.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.tornetec.qcw.R;

/**
 *
 * Description:时间选择Popupview
 */

public class DatePickerPopupView extends BottomPopupView implements View.OnClickListener {
    Context context;
    int type;

    ImageView ivClose;
    ImageView ivConfirm;
    DateWheelLayout dateWheelLayout;
    public DatePickerPopupView(@NonNull Context context,int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ivConfirm = findViewById(R.id.iv_confirm);
        ivConfirm.setOnClickListener(this);

        dateWheelLayout =  findViewById(R.id.view_date_picker);
        // yearOnFuture(50) sets the upper bound of the wheel, fifty years past the current year.
        DateEntity endValue = DateEntity.yearOnFuture(50);

        dateWheelLayout.setRange(DateEntity.target(1950, 1, 1), endValue);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_date_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_confirm) {
            // Month and day are zero-padded to two digits so the string has a fixed width. For
            // example, year 2023, month 3 and day 7 give "2023.03.07", while values of 10 and up
            // are used as they are.
            String year = String.valueOf(dateWheelLayout.getSelectedYear());

            int mon = dateWheelLayout.getSelectedMonth();
            String month;
            if(mon > 9){
                month = String.valueOf(mon);
            }else{
                month = "0"+mon;
            }
            int day = dateWheelLayout.getSelectedDay();
            String date;
            if(day > 9){
                date = String.valueOf(day);
            }else{
                date = "0"+day;
            }
            if(type == 0){
                LiveEventBus.get("start").post(year+"."+month+"."+date);
            }else{
                LiveEventBus.get("end").post(year+"."+month+"."+date);
            }
            dismiss();
        }
    }
}
