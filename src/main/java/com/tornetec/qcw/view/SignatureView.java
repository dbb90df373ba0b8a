/*
 * Freehand drawing view for a signature. Touches build a Path, and each finished stroke is drawn
 * into an off-screen bitmap, so onDraw paints only that bitmap plus the stroke in progress. The
 * bitmap starts at 10x10, and onSizeChanged grows it to cover the view while copying what was
 * already drawn; it never shrinks. clear wipes both the bitmap and the pending path, and
 * getCacheBitmap returns the live bitmap field itself.
 */
package com.tornetec.qcw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class SignatureView extends View {
    private Canvas cacheCanvas;
    private Paint paint;
    private Path path;
    private float cur_x, cur_y;
    private Bitmap cacheBitmap;

    public Path getPath() {
        return path;
    }

    public  Bitmap getCacheBitmap(){
        return cacheBitmap;
    }

    public SignatureView(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6f);    //设置画笔宽度
        paint.setStyle(Paint.Style.STROKE); //设置画笔类型
        paint.setColor(Color.BLACK);        //设置画笔颜色
        paint.setStrokeJoin(Paint.Join.ROUND);    //设置分叉的类型
        paint.setStrokeCap(Paint.Cap.ROUND);        //设置笔触类型
        path = new Path();
        // A tiny placeholder keeps cacheCanvas non-null before layout, and onSizeChanged replaces
        // it once the real size is known.
        cacheBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
    }

    //清除画板
    public void clear() {
        if (cacheCanvas != null) {
            // CLEAR mode makes drawPaint set every pixel to transparent. The paint is then
            // switched to SRC for the strokes that follow.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            cacheCanvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            path.reset();
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int curW = cacheBitmap != null ? cacheBitmap.getWidth() : 0;
        int curH = cacheBitmap != null ? cacheBitmap.getHeight() : 0;
        // The bitmap only grows. For example, going from 1080x600 to 800x600 returns early, while
        // going from 1080x600 to 1080x900 creates a 1080x900 bitmap with the old content copied to
        // its top-left corner.
        if (curW >= w && curH >= h) {
            return;
        }
        if (curW < w) curW = w;
        if (curH < h) curH = h;
        Bitmap newBitmap = Bitmap.createBitmap(curW, curH, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas();
        newCanvas.setBitmap(newBitmap);
        if (cacheBitmap != null) {
            newCanvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = newBitmap;
        cacheCanvas = newCanvas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cur_x = x;
                cur_y = y;
                path.moveTo(cur_x, cur_y);
                break;
            case MotionEvent.ACTION_MOVE:
                // quadTo uses the previous touch point as the control point and the new one as the
                // end point, which smooths the line between samples.
                path.quadTo(cur_x, cur_y, x, y);
                cur_x = x;
                cur_y = y;
                break;
            case MotionEvent.ACTION_UP:
                // On lift the stroke is drawn into the cached bitmap and the path is emptied, so
                // the path only ever holds the stroke in progress.
                cacheCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        return true;
    }
}
