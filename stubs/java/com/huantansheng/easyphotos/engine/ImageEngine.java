// Stand-in for EasyPhotos (com.huantansheng.easyphotos) in this project, written from the app's
// callers only.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the album's pictures into their cells; the caller hands one to createAlbum. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
