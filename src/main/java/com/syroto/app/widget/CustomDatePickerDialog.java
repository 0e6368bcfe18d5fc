package com.syroto.app.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * 滚轮式日期选择对话框（调用方传 THEME_HOLO_LIGHT）。滚轮固定为 年、月、日 的顺序，
 * 调用方按下标隐藏：第 1 个为月，第 2 个为日。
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
