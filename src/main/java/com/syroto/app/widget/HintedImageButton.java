/*
 * Shows the button's content description in a short toast placed just above it on a long press,
 * while callers can still attach their own long-click listener. Each constructor registers the
 * button as its own listener, and the overridden setter stores any other listener. onLongClick
 * gives that stored listener first chance and shows the hint only when it returns false.
 */
package com.syroto.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class HintedImageButton extends AppCompatButton implements
        View.OnLongClickListener {
    private OnLongClickListener mOnLongClickListener;
    public HintedImageButton(Context context) {
        super(context);
        super.setOnLongClickListener(this);
    }

    public HintedImageButton(Context context, AttributeSet attrs){
        super(context, attrs);
        super.setOnLongClickListener(this);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // Only the button itself reaches the platform setter; any other listener is kept in a
        // field.
        if (l == this) {
            super.setOnLongClickListener(l);
        } else {
            mOnLongClickListener = l;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Always returns true, so the long press is consumed whether or not a hint is shown.
        if (mOnLongClickListener != null) {
            if (!mOnLongClickListener.onLongClick(v)) {
                handleLongClick();
                return true;
            }
            return true;
        } else {
            handleLongClick();
            return true;
        }
    }

    /**
     * A null or empty description shows nothing. X moves left by half the length times 12, using
     * integer division: 10 characters at x 400 give 340.
     */
    private void handleLongClick() {
        CharSequence contentDescription = getContentDescription();
        String desc = contentDescription == null ? null : contentDescription.toString();
        if (!TextUtils.isEmpty(desc)) {
            int [] screenPos = new int [2] ;
            getLocationInWindow(screenPos);
            Context context = getContext();
            Toast cheatSheet = Toast.makeText(context, desc, Toast.LENGTH_SHORT);
            cheatSheet.setGravity(Gravity.LEFT | Gravity.TOP,
                    screenPos[0] - desc.length() / 2 * 12,
                    screenPos[1] - 128);
            cheatSheet.show();
        }
    }
}
