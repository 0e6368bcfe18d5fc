/*
 * Builds a focusable, wrap-content popup that shows one event's text and formatted time. The two
 * typed constructors only pull content and time out of either exception bean and delegate to the
 * general one.
 */
package com.syroto.app.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.model.bean.TempFiberException;
import com.syroto.app.model.bean.ThermalDevice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device abnormal event bubble: shows the event text and when it happened; a tap outside closes it.
 */
public class WarnEventPopupWindow extends PopupWindow {

    public WarnEventPopupWindow(Context context, TempFiberException exception) {
        this(context, exception.getContent(), exception.getHappenTime());
    }

    public WarnEventPopupWindow(Context context, ThermalDevice.ThermalException exception) {
        this(context, exception.getContent(), exception.getHappenTime());
    }

    public WarnEventPopupWindow(Context context, String content, Date happenTime) {
        // The final true makes the window focusable, so it takes input while shown.
        super(View.inflate(context, R.layout.warn_event_popup_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_pop_warn_content)).setText(content);
        TextView time = view.findViewById(R.id.tv_pop_warn_time);
        // Without a time the time row is removed rather than left blank.
        if (happenTime == null) {
            time.setVisibility(View.GONE);
        } else {
            // A fixed zero-padded 24-hour pattern, so the text does not change with the device
            // locale.
            String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(happenTime);
            time.setText(context.getString(R.string.util_warn_happen_time, text));
        }
        // A background lets a touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Works together with the background set above to let outside taps close the popup.
        setOutsideTouchable(true);
        setTouchable(true);
    }
}
