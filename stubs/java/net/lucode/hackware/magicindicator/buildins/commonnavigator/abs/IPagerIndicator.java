// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Marks the current tab; position is the page, with a fraction while scrolling. */
public interface IPagerIndicator {
    void onPositionChanged(List<View> titles, float position);
}
