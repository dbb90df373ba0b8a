/*
 * Builds the three-page main screen: a ViewPager over the goods, order and account fragments, and
 * a bottom RadioGroup kept in step with it in both directions. TABS supplies the index both sides
 * share, so a tab's position in TABS must match its fragment's position in the list.
 */
package com.tornetec.qcw.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tornetec.qcw.R;
import com.tornetec.qcw.adapter.MyPageAdapter;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.fragment.MyFragment;
import com.tornetec.qcw.fragment.OrderFragment;
import com.tornetec.qcw.fragment.VehicleFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Main screen: goods, orders and my account as pages, switched by the bottom bar.
 */
public class MainActivity extends BaseActivity {

    /** Bottom-bar buttons in page order. */
    private static final int[] TABS = {R.id.rb_vehicle, R.id.rb_order, R.id.rb_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager vpMain = findViewById(R.id.vp_main);
        RadioGroup rgMain = findViewById(R.id.rg_main);
        List<Fragment> fragments = Arrays.asList(VehicleFragment.newInstance(), OrderFragment.newInstance(),
                MyFragment.newInstance());
        vpMain.setAdapter(new MyPageAdapter(getSupportFragmentManager(), fragments));
        // Finds the checked button's index in TABS and jumps there without the slide animation; an
        // id not in TABS moves nothing.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    vpMain.setCurrentItem(i, false);
                }
            }
        });
        // Swiping keeps the bar in step with the page.
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // After a swipe this fires the RadioGroup listener, which asks for the page
                // already shown; checking the id that is already checked does nothing.
                rgMain.check(TABS[position]);
            }
        });
        // Starts on the first tab; the listener above then shows page 0.
        rgMain.check(TABS[0]);
    }
}
