// Stand-in for PictureSelector v2 (com.luck.picture.lib), written from the app's calls: the cache
// directory where picked images are copied to local files, and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** Directory (under the app's cache dir) that holds the local copies of picked images. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    /** Deletes the local copies of picked images. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
