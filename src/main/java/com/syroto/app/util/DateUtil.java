package com.syroto.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers: formatting and splitting query dates, and the date picker's selectable range.
 */
public class DateUtil {

    public enum DateStyle {
        YYYY_MM_DD("yyyy-MM-dd"), YYYY_MM("yyyy-MM");

        private final String pattern;

        DateStyle(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * Pads an unpadded date to the style, e.g. "2024-3-7" gives "2024-03-07" and "2024-3-" with
     * YYYY_MM gives "2024-03". Text after the pattern is ignored; unparsable input is returned as
     * it is.
     */
    public static String StringToString(String date, DateStyle style) {
        SimpleDateFormat format = new SimpleDateFormat(style.pattern, Locale.CHINA);
        try {
            return format.format(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * {year, month (1-based), day} from a "yyyy-MM-dd" or "yyyy-MM" string. A missing month or day
     * is 1; a missing year is the current one.
     */
    public static int[] getIntegerDate(String date) {
        int[] result = {Calendar.getInstance().get(Calendar.YEAR), 1, 1};
        String[] parts = date == null ? new String[0] : date.trim().split("\\D+");
        for (int i = 0; i < 3 && i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * Earliest selectable instant for the picker at a level: the start of the day (level 1), of
     * the month (level 2) or of the year (other levels), two years back from now.
     */
    public static long isSelMonth2(int level) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        if (level != 1) c.set(Calendar.DAY_OF_MONTH, 1);
        if (level != 1 && level != 2) c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Depth-first search of the view tree. Returns the first DatePicker found, or null if there is
     * none or the group is null.
     */
    public static DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
}
