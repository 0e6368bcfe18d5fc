package com.syroto.app.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * Wheel date picker dialog (callers pass THEME_HOLO_LIGHT). The wheels are always year, month, day;
 * callers hide them by index: 1 is month, 2 is day.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

    public CustomDatePickerDialog(Context context, int theme, OnDateSetListener listener,
                                  int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
        DatePicker picker = getDatePicker();
        picker.setCalendarViewShown(false);
        Resources res = Resources.getSystem();
        View pickers = picker.findViewById(res.getIdentifier("pickers", "id", "android"));
        if (pickers instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) pickers;
            // The platform orders the spinners by locale; the callers expect year, month, day.
            for (String name : new String[]{"year", "month", "day"}) {
                View spinner = row.findViewById(res.getIdentifier(name, "id", "android"));
                if (spinner != null) {
                    row.removeView(spinner);
                    row.addView(spinner);
                }
            }
        }
    }
}
