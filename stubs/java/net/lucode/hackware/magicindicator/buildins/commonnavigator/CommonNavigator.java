// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** The adapter's titles in a row of equal widths, with its indicator drawn behind them. */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titleRow;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private float position;

    public CommonNavigator(Context context) {
        super(context);
        titleRow = new LinearLayout(context);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleRow.removeAllViews();
        titles.clear();
        if (indicator != null) removeView((View) indicator);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Each title gets an equal share of the row; MagicIndicator does this only after
            // setAdjustMode(true), and otherwise lets titles keep their own width in a row that
            // scrolls.
            titleRow.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        apply(position);
    }

    public void onPageScrolled(int position, float positionOffset) {
        apply(position + positionOffset);
    }

    public void onPageSelected(int position) {
        apply(position);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title bounds are known only now.
        apply(position);
    }

    private void apply(float position) {
        this.position = position;
        for (int i = 0; i < titles.size(); i++) {
            ((IPagerTitleView) titles.get(i)).onSelectionFraction(Math.max(0f, 1f - Math.abs(i - position)));
        }
        if (indicator != null) indicator.onPositionChanged(titles, position);
    }
}
