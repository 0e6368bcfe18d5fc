/*
 * Wraps its XML content in a FrameLayout and, for loading, error or empty, lays a white overlay on
 * top of it. setState records the state and creates the overlay on first use: a progress bar, an
 * icon, a title and a button in a vertical column. It then switches which of these are visible and
 * fills in that state's default icon and text. setIcon, setTitle and setButton only change views
 * that already exist, so they must follow a setState to a non-content state to take effect.
 * Returning to content hides the overlay without destroying it.
 */
package com.syroto.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syroto.app.R;

/**
 * State container: its XML child is the content. States: 0 content, 1 loading, 2 error, 3 empty; in
 * a non-zero state a layer covers the content with a progress bar or icon, a title and an optional
 * button. After setState, chained setIcon/setTitle/setButton override that state's default icon and
 * text.
 */
public class MultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    /**
     * Starts as content; the overlay is null until the first non-content state.
     */
    private int mState = STATE_CONTENT;
    private LinearLayout mStateLayout;
    private ProgressBar mProgress;
    private ImageView mIcon;
    private TextView mTitle;
    private Button mButton;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return mState;
    }

    public MultiStateView setState(int state) {
        mState = state;
        // Content only hides the overlay when one exists, so a view that never leaves content
        // never builds one.
        if (state == STATE_CONTENT) {
            if (mStateLayout != null) {
                mStateLayout.setVisibility(GONE);
            }
            return this;
        }
        ensureStateLayout();
        mStateLayout.setVisibility(VISIBLE);
        // Brings the overlay in front of content children that may have been added after it.
        mStateLayout.bringToFront();
        boolean loading = state == STATE_LOADING;
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mIcon.setVisibility(loading ? GONE : VISIBLE);
        mTitle.setVisibility(loading ? GONE : VISIBLE);
        // The button is hidden on every state change, so one set for an earlier state does not
        // linger.
        mButton.setVisibility(GONE);
        if (state == STATE_ERROR) {
            mIcon.setImageResource(R.drawable.ic_exception);
            mTitle.setText(R.string.label_error_network_is_bad);
        } else if (!loading) {
            mIcon.setImageResource(R.drawable.ic_empty);
            mTitle.setText(R.string.label_empty_data);
        }
        return this;
    }

    /**
     * Before the first non-content setState, mIcon is null and this call has no effect.
     */
    public MultiStateView setIcon(int resId) {
        if (mIcon != null) {
            mIcon.setImageResource(resId);
        }
        return this;
    }

    public MultiStateView setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * The button stays visible until the next setState hides it again.
     */
    public MultiStateView setButton(String text, OnClickListener listener) {
        if (mButton != null) {
            mButton.setText(text);
            mButton.setOnClickListener(listener);
            mButton.setVisibility(VISIBLE);
        }
        return this;
    }

    private void ensureStateLayout() {
        if (mStateLayout != null) {
            return;
        }
        Context context = getContext();
        mStateLayout = new LinearLayout(context);
        mStateLayout.setOrientation(LinearLayout.VERTICAL);
        mStateLayout.setGravity(Gravity.CENTER);
        mStateLayout.setBackgroundColor(Color.WHITE);
        // Covers the content; touches do not reach it
        mStateLayout.setClickable(true);
        mProgress = new ProgressBar(context);
        mIcon = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        mTitle.setPadding(0, 24, 0, 24);
        mButton = new Button(context);
        mStateLayout.addView(mProgress, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mStateLayout.addView(mIcon, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mStateLayout.addView(mTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mStateLayout.addView(mButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT makes the overlay cover the whole content area.
        addView(mStateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
