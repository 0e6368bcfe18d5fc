package com.syroto.app.widget.section;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;

/**
 * One row of a settings or profile page: icon, title, a value right after the title (setLeftValue),
 * a right-aligned value (setValue) and a bottom divider. In XML android:text is the title and
 * android:icon the icon (attrs_util.xml).
 */
public class SectionTextItemView extends LinearLayout {
    private final TextView mValue;
    private final TextView mLeftValue;
    private final View mDivider;

    public SectionTextItemView(Context context) {
        this(context, null);
    }

    public SectionTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.section_text_item_view, this);
        mValue = findViewById(R.id.tv_section_value);
        mLeftValue = findViewById(R.id.tv_section_left_value);
        mDivider = findViewById(R.id.v_section_divider);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionTextItemView);
        ((TextView) findViewById(R.id.tv_section_title)).setText(a.getString(R.styleable.SectionTextItemView_android_text));
        Drawable icon = a.getDrawable(R.styleable.SectionTextItemView_android_icon);
        ImageView iconView = findViewById(R.id.iv_section_icon);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        a.recycle();
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    public void setLeftValue(String value) {
        mLeftValue.setText(value);
    }

    public void setHidenDivider() {
        mDivider.setVisibility(GONE);
    }
}
