package com.syroto.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 按控件宽度逐字断行的 TextView，避免中英文混排时整词换行留下的空白。需在控件有宽度后调用。
 */
public class WrapTextView extends AppCompatTextView {

    public WrapTextView(Context context) {
        super(context);
    }

    public WrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text) {
        int avail = getWidth() - getPaddingLeft() - getPaddingRight();
        if (text == null || avail <= 0) {
            setText(text);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String line : text.replace("\r", "").split("\n", -1)) {
            if (sb.length() > 0) sb.append('\n');
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = getPaint().measureText(String.valueOf(c));
                if (lineWidth + w > avail && lineWidth > 0) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(c);
                lineWidth += w;
            }
        }
        setText(sb.toString());
    }
}
