/*
 * Image helpers for Android bitmaps and files: trimming a bitmap to the bounding box of one
 * colour, saving a bitmap as a PNG, and re-encoding an image file as a JPEG. None of them throws
 * on failure; callers get the input bitmap, null or the input path back instead.
 */
package com.tornetec.qcw.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap cropping and file helpers.
 */
public class BitmapUtil {

    /**
     * Crops bitmap to the smallest rectangle holding every pixel drawn in color (any alpha, so
     * anti-aliased edges count). Returns bitmap unchanged when no such pixel exists.
     */
    public static Bitmap drawCupBitmap(Bitmap bitmap, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Only the RGB bits are compared, because the alpha of color is masked off, so an opaque
        // or a translucent argument matches the same pixels.
        int rgb = color & 0xFFFFFF;
        // The box starts out empty, with left past the right edge and right before 0, so right
        // stays -1 only when no pixel matched.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                if (Color.alpha(p) != 0 && (p & 0xFFFFFF) == rgb) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        // Bounds are inclusive, hence the +1. For example, matches at x 3 and x 7 give a width of
        // 7 - 3 + 1 = 5.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Writes bitmap as a PNG into dir and returns the file, or null if writing failed.
     */
    public static File bitmapChangeFile(File dir, Bitmap bitmap) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Re-encodes the image at path as a JPEG of the given quality (0-100) in the temp directory
     * and returns the new file's path; returns path itself if it cannot be decoded or written.
     */
    public static String compressBitmapByQuality(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        try {
            // createTempFile places the file in the JVM temporary directory (java.io.tmpdir), not
            // next to the source image.
            File file = File.createTempFile("IMG_", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
