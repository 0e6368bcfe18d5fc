package com.syroto.app.util;

/**
 * Fast repeated click check, same rule as AntiShake.
 */
public class DoubleFastClick {

    public static boolean isFastDoubleClick(int id) {
        return AntiShake.check(id);
    }
}
