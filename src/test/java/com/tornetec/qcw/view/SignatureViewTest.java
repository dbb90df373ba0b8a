/*
 * Draws one horizontal stroke on a SignatureView with synthetic touch events, then checks its
 * cache bitmap before and after clear. Native graphics mode is needed so drawing really changes
 * pixels that getPixel can read.
 */
package com.tornetec.qcw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {

    private static void touch(SignatureView view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position vary
        // between calls.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** A stroke is kept in the bitmap that is saved as the signature, and clear wipes it. */
    @Test
    public void strokeIsCommittedToBitmapAndClearWipesIt() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        // onSizeChanged is called directly with 200 by 100; the bitmap width asserted below must
        // follow from it.
        view.onSizeChanged(200, 100, 0, 0);
        touch(view, MotionEvent.ACTION_DOWN, 10, 50);
        touch(view, MotionEvent.ACTION_MOVE, 100, 50);
        touch(view, MotionEvent.ACTION_MOVE, 190, 50);
        touch(view, MotionEvent.ACTION_UP, 190, 50);
        Bitmap bitmap = view.getCacheBitmap();
        assertEquals(200, bitmap.getWidth());
        // Point (100, 50) lies on the stroke from (10, 50) to (190, 50), so it must be painted.
        assertNotEquals(Color.TRANSPARENT, bitmap.getPixel(100, 50));
        // After ACTION_UP the stroke is kept only in the bitmap, and the path is left empty.
        assertEquals(true, view.getPath().isEmpty());

        view.clear();
        assertEquals(Color.TRANSPARENT, view.getCacheBitmap().getPixel(100, 50));
    }
}
