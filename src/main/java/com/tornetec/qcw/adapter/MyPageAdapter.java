/*
 * Feeds a ViewPager from a list of already-built fragments, with the page count equal to the list
 * size.
 */
package com.tornetec.qcw.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments. Only the current page is resumed, so each page's onResume runs
 * when it is shown.
 */
public class MyPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance each time, so the list must keep its order and size while
        // the pager uses it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
