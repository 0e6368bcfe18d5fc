package com.syroto.app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 字符串工具。
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Drops emoji from typed text: surrogate pairs, the symbol and dingbat blocks (U+2600 to
     * U+27BF), joiners and variation selectors.
     */
    public static InputFilter inputText() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    boolean emoji = type == Character.SURROGATE || type == Character.PRIVATE_USE
                            || type == Character.FORMAT || (c >= '\u2600' && c <= '\u27BF') || c == '\uFE0F';
                    if (!emoji) sb.append(c);
                }
                return sb.length() == end - start ? null : sb.toString();
            }
        };
    }

    /**
     * 全角转半角：全角空格变为空格，全角 ASCII（！到～）变为对应的半角字符。
     */
    public static String stringToDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }
}
