// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A title whose text color moves from the normal to the selected color as its page comes in. */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelectionFraction(float fraction) {
        setTextColor((Integer) new ArgbEvaluator().evaluate(fraction, normalColor, selectedColor));
        setSelected(fraction > 0.5f);
    }
}
