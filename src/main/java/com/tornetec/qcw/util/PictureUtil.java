/*
 * Opens EasyPhotos for a camera shot or an album pick, with the result returned to the activity
 * under the given request code.
 */
package com.tornetec.qcw.util;

import android.app.Activity;

import com.huantansheng.easyphotos.EasyPhotos;

public class PictureUtil {
    /**
     * 拍照
     */
    public static void requestCamera(Activity activity, int requestCode) {
        EasyPhotos.createCamera(activity, false)
                .setFileProviderAuthority("com.tornetec.qcw.fileprovider")
                .start(requestCode);
    }

    /**
     * 打开图库
     */
    public static void requestPicture(Activity activity, int requestCode) {
        // The album loads images through GlideEngine, and the puzzle menu is turned off.
        EasyPhotos.createAlbum(activity, false, true, GlideEngine.getInstance())
                .setPuzzleMenu(false)
                .start(requestCode);
    }
}
