package com.syroto.app.util;

import android.net.Uri;

import com.syroto.app.context.AppContext;

import java.io.File;

/**
 * Where taken or cropped pictures are saved.
 */
public class PictureUtil {

    /**
     * A new file Uri under the app's external cache ("crop/<millis>.jpg"), or null when that
     * storage is unavailable.
     */
    public static Uri getOriginUri() {
        File dir = AppContext.getContext().getExternalCacheDir();
        if (dir == null) return null;
        dir = new File(dir, "crop");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
