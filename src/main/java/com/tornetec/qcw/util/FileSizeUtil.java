/*
 * Measures a file or a whole folder tree in bytes and scales the result to the requested unit.
 */
package com.tornetec.qcw.util;

import java.io.File;

public class FileSizeUtil {

    /**
     * Size of the file, or of all files under the folder, at path; sizeType 1 bytes, 2 KB, 3 MB,
     * 4 GB. A missing path is 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // Divides by 1024 to the power sizeType - 1, so 3,145,728 bytes with sizeType 3 gives 3.0.
        return getSize(new File(path)) / Math.pow(1024, sizeType - 1);
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
