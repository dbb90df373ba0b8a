/*
 * Turns a file or content Uri into a File. A content Uri's data is copied into the app cache
 * directory under a generated name, and that copy is returned. A null Uri, any other scheme or a
 * failed copy yields null.
 */
package com.tornetec.qcw.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.FileUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        //android10以上转换
        if (uri == null) {
            return file;
        }
        // A file Uri already has a path, so no copy is made.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            InputStream is = null;
            double random = 1000 * (1 + Math.random());
            // Both numbers are long, so they are added, not joined: 5000 ms plus a random 1500
            // gives the name 6500 followed by the MIME type's extension.
            String displayName = System.currentTimeMillis() + Math.round(random) + "." +
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            try {
                is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                // android.os.FileUtils.copy needs API level 29.
                FileUtils.copy(is, fos);
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                // The error is only printed; file stays null unless it was already set.
                e.printStackTrace();
            }
        }
        return file;
    }

}
