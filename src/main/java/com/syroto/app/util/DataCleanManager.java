/*
 * Measures and empties the internal and external cache directories. The size sums file lengths
 * recursively and formats them; clearing deletes contents recursively but keeps both roots.
 */
package com.syroto.app.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Cache size and cleanup for the internal and external cache directories.
 */
public class DataCleanManager {

    public String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A missing directory, such as an unavailable external cache, counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because deleting a non-empty directory fails.
            clear(child);
            child.delete();
        }
    }
}
