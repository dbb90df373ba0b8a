// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    /** Makes the indicator follow the pager's page, starting from the current one. */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Scroll state changes are dropped here, while the library's helper passes them on to the
        // indicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
