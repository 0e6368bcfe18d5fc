package com.syroto.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that breaks lines at any character at the view's width, avoiding the gaps whole-word
 * wrapping leaves in mixed Chinese and English. Call it once the view has a width.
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
