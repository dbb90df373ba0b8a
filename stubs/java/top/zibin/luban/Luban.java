// Stand-in for Luban (top.zibin.luban) in this project, written from the app's callers only.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a picture into a new JPEG in the cache folder: decoded upright, scaled so its long side
 * is at most MAX_SIDE, written at QUALITY, and halved again until the copy is smaller than the
 * original. Files of at most ignoreBy KB, or refused by the filter, are returned as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            // Luban queues every path passed to load and compresses and reports each in turn; this
            // stub keeps one path, so a second call replaces the first.
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Calls onStart, compresses on a worker thread, then reports the result on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            // Luban skips its callbacks when no listener is set; here a missing listener makes
            // launch throw a NullPointerException before any work starts.
            listener.onStart();
            new Thread(() -> {
                try {
                    File out = compress();
                    main.post(() -> listener.onSuccess(out));
                } catch (Throwable e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            File src = new File(path);
            if (src.length() <= ignoreKb * 1024L || (predicate != null && !predicate.apply(path))) {
                return src;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(path, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                throw new IOException("not a picture: " + path);
            }
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(path, opts);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postRotate(rotation(path));
            File out = new File(context.getCacheDir(),
                    "luban_" + System.nanoTime() + ".jpg");
            // Luban writes its copy once; this stub rewrites it at half the size each round until
            // it is smaller than the source or a side drops under 2 pixels.
            do {
                Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                try (OutputStream os = new FileOutputStream(out)) {
                    b.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
                }
                m.postScale(0.5f, 0.5f);
                if (b.getWidth() < 2 || b.getHeight() < 2) {
                    break;
                }
            } while (out.length() >= src.length());
            return out;
        }

        private static Bitmap decode(String path, BitmapFactory.Options opts) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
