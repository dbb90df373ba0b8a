// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project, written
// from the app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; the navigator tells it how selected it is while the pager moves. */
public interface IPagerTitleView {
    /** 1 for the current page, 0 for far away, in between while scrolling. */
    void onSelectionFraction(float fraction);
}
