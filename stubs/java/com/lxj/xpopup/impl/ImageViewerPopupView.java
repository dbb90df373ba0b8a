// Stand-in for XPopup (com.lxj.xpopup) in this project, written from the app's callers only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.SmartGlideImageLoader;

/** Shows one image over the whole screen, starting from the tapped thumbnail; a tap closes it. */
public class ImageViewerPopupView extends FullScreenPopupView {
    private final ImageView srcView;
    private final Object url;
    private final int bgColor;
    private final SmartGlideImageLoader loader;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, Object url, int bgColor,
                                SmartGlideImageLoader loader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.bgColor = bgColor;
        this.loader = loader;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(bgColor);
        // A plain ImageView, so there is no pinch zoom here, unlike XPopup's viewer.
        ImageView big = new ImageView(getContext());
        big.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) big.setImageDrawable(srcView.getDrawable());
        addView(big, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        big.setOnClickListener(v -> dismiss());
        loader.loadImage(url, big);
    }
}
