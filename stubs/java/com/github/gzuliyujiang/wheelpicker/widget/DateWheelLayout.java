// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker) in this
// project, written from the app's callers only.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year, month and day wheels side by side. The month and day wheels are narrowed after each change
 * so that the picked date stays inside the range given to setRange.
 */
public class DateWheelLayout extends LinearLayout {
    /**
     * The wheels here are platform NumberPicker widgets, whereas AndroidPicker's DateWheelLayout
     * uses its own wheel views.
     */
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.yearOnFuture(100);

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        NumberPicker.OnValueChangeListener refresh = (picker, oldVal, newVal) -> narrow();
        yearWheel.setOnValueChangedListener(refresh);
        monthWheel.setOnValueChangedListener(refresh);
        setRange(start, end);
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Limits the wheels to start..end and selects today, or the nearest end of the range. */
    public void setRange(DateEntity start, DateEntity end) {
        this.start = start;
        this.end = end;
        DateEntity today = DateEntity.yearOnFuture(0);
        DateEntity sel = today.toValue() < start.toValue() ? start
                : today.toValue() > end.toValue() ? end : today;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(sel.getYear());
        narrow();
        monthWheel.setValue(sel.getMonth());
        narrow();
        dayWheel.setValue(sel.getDay());
    }

    private void narrow() {
        int y = yearWheel.getValue();
        limit(monthWheel, y == start.getYear() ? start.getMonth() : 1,
                y == end.getYear() ? end.getMonth() : 12);
        int m = monthWheel.getValue();
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        limit(dayWheel, y == start.getYear() && m == start.getMonth() ? start.getDay() : 1,
                y == end.getYear() && m == end.getMonth() ? Math.min(end.getDay(), days) : days);
    }

    private static void limit(NumberPicker wheel, int min, int max) {
        // Widen first so that min never passes the old max on the way.
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
