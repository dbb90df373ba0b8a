// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.interfaces;

/** Called with the position and text of the item picked in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
