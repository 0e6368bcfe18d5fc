package com.syroto.app.util;

import com.syroto.app.context.AppContext;

/**
 * Reads string resources where there is no Context.
 */
public class StringFetcher {
    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }
}
