package com.syroto.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Squeezes one line of text sideways when it is too wide, so it shows in full (titles, values).
 */
public class ScaleTextView extends AppCompatTextView {

    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Full size when the text fits the room the parent gives, else squeezed to that room
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        fitWidth(bounded ? MeasureSpec.getSize(widthMeasureSpec) : Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    private void fitWidth(int width) {
        int avail = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (avail <= 0 || getText() == null) return;
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextScaleX(1f);
        float textWidth = paint.measureText(getText().toString());
        setTextScaleX(textWidth > avail ? avail / textWidth : 1f);
    }
}
