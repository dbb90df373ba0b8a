// Stand-in for EasyPhotos (com.huantansheng.easyphotos) in this project, written from the app's
// callers only.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Starts EasyPhotosActivity to take a picture or pick one from the album. It answers the caller's
 * onActivityResult with RESULT_OK, an ArrayList of Photo under RESULT_PHOTOS and a boolean under
 * RESULT_SELECTED_ORIGINAL.
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    /**
     * useWidth is ignored here, while EasyPhotos uses it to fill in each picture's width and
     * height in the result.
     */
    public static Builder createCamera(Activity activity, boolean useWidth) {
        return new Builder(activity, true, null);
    }

    /** showCamera and useWidth are accepted for the callers; the album lists pictures only. */
    public static Builder createAlbum(Activity activity, boolean showCamera, boolean useWidth,
                                      ImageEngine engine) {
        return new Builder(activity, false, engine);
    }

    public static class Builder {
        private final Activity activity;
        private final boolean camera;
        private final ImageEngine engine;
        private String authority;

        Builder(Activity activity, boolean camera, ImageEngine engine) {
            this.activity = activity;
            this.camera = camera;
            this.engine = engine;
        }

        /** The FileProvider the camera app writes the picture through. */
        public Builder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /** Accepted for the callers; there is no puzzle menu here. */
        public Builder setPuzzleMenu(boolean show) {
            return this;
        }

        public void start(int requestCode) {
            EasyPhotosActivity.engine = engine;
            Intent intent = new Intent(activity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                    .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
