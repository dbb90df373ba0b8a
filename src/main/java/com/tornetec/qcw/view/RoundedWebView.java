/*
 * Clips a WebView's drawing to a rounded rectangle. setRadius stores the corner radius in pixels
 * and requests a redraw, and onDraw rebuilds the clip from the current scroll position and size
 * before the page itself is drawn.
 */
package com.tornetec.qcw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView whose visible area is clipped to rounded corners.
 */
public class RoundedWebView extends WebView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param radius corner radius in dp
     */
    public void setRadius(int radius) {
        // Converts dp to px; for example, radius 8 on a screen with density 2.0 gives 16 px.
        this.radius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is translated by the scroll offset, so the clip follows it.
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        // reset clears the previous frame's rectangle, so shapes do not pile up in the path.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
