// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the image viewer's picture with Glide, showing the given placeholder meanwhile. */
public class SmartGlideImageLoader {
    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void loadImage(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).into(imageView);
    }
}
