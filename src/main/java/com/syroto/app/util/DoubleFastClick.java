package com.syroto.app.util;

/**
 * 快速连击判断，规则与 AntiShake 相同。
 */
public class DoubleFastClick {

    public static boolean isFastDoubleClick(int id) {
        return AntiShake.check(id);
    }
}
