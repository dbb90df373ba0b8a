/*
 * Search screen with two tabs, one for vehicles/equipment and one for orders. Each tab is an
 * OrderOrVehicleFragment, and both read the same search EditText. A MagicIndicator CommonNavigator
 * is bound to the ViewPager so that the titles, the underline and the pages move together. The
 * title list and the fragment list are filled in the same order, so title i always labels page i.
 * Cancel just finishes the activity.
 */
package com.tornetec.qcw.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornetec.qcw.R;
import com.tornetec.qcw.adapter.MyPageAdapter;
import com.tornetec.qcw.base.BaseActivity;
import com.tornetec.qcw.databinding.ActivitySearchOrderBinding;
import com.tornetec.qcw.fragment.OrderOrVehicleFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchOrderActivity extends BaseActivity {

    private ActivitySearchOrderBinding mBinding;

    private MyPageAdapter adapter;
    private List<String> mTitleDataList;
    private List<Fragment> rvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // All views below are reached through mBinding, whose root becomes the final content view.
        mBinding = ActivitySearchOrderBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The navigator's tab count comes from this list and the pager's pages come from rvs, so
        // both lists must stay the same length and order.
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("车辆/设备");
        mTitleDataList.add("订单");

        rvs = new ArrayList<>();
        // The type arguments 1 and 2 line up with the titles at index 0 and 1, and both fragments
        // get the same search field.
        rvs.add(OrderOrVehicleFragment.newInstance(1,mBinding.etSearch));
        rvs.add(OrderOrVehicleFragment.newInstance(2,mBinding.etSearch));
        adapter = new MyPageAdapter(getSupportFragmentManager(), rvs);
        mBinding.viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(SearchOrderActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both black, so the title never changes colour;
                // only the indicator line marks the current tab.
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_WRAP_CONTENT sizes the line to the title text. The height and corner radius
                // are 3dp, converted to pixels for the screen density.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#00BE32"));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // also moves the line.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
