package com.syroto.app.util;

import com.syroto.app.context.AppContext;

/**
 * 在没有Context的地方读取字符串资源。
 */
public class StringFetcher {
    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }
}
