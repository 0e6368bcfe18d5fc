package com.syroto.app.util;

import android.text.InputFilter;
import android.text.Spanned;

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
     * Full-width to half-width: the full-width space becomes a space, full-width ASCII (U+FF01 to
     * U+FF5E) the matching half-width character.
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
