/*
 * Builder collects a title, a message, two labelled buttons and an optional close button.
 * create(type) inflates one fixed layout into a new dialog and shows or hides each view by type
 * and by what was set. Each button forwards to its listener with a DialogInterface BUTTON_*
 * constant and does nothing else.
 */
package com.syroto.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.syroto.app.R;

/**
 * Prompt dialog. Type 0 has only a close button; other types show the OK/Cancel buttons that were
 * set. A button click does not dismiss; the listener does.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // Every dialog uses the device-default light dialog theme without an action bar.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        /**
         * OnClickListener and the BUTTON_* constants come from DialogInterface, which Dialog
         * implements.
         */
        private OnClickListener mPositiveListener;
        private OnClickListener mNegativeListener;
        private OnClickListener mCancelListener;
        /**
         * Only consulted in type 0; other types never show the close button.
         */
        private boolean mShowCancel;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The resource is resolved at once into the string form.
         */
        public Builder setTitle(int title) {
            return setTitle(mContext.getString(title));
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * The close button of a type 0 dialog, shown when show is true.
         */
        public Builder setCancleButton(boolean show, OnClickListener listener) {
            mShowCancel = show;
            mCancelListener = listener;
            return this;
        }

        public CustomDialog create(int type) {
            CustomDialog dialog = new CustomDialog(mContext);
            View view = View.inflate(mContext, R.layout.custom_dialog, null);
            dialog.setContentView(view);
            setText(view, R.id.tv_dialog_title, mTitle);
            setText(view, R.id.tv_dialog_message, mMessage);
            // Any type other than 0, e.g. 1 or 5, uses the OK/Cancel layout.
            boolean single = type == 0;
            // Needs both type 0 and setCancleButton(true, ...); a listener alone does not show it.
            setButton(dialog, view, R.id.tv_dialog_close, single && mShowCancel,
                    mContext.getString(R.string.util_dialog_close), mCancelListener, BUTTON_NEUTRAL);
            // A button is shown only when its text was set, e.g. type 1 with only
            // setPositiveButton("OK", l) shows OK alone.
            setButton(dialog, view, R.id.tv_dialog_positive, !single && mPositiveText != null,
                    mPositiveText, mPositiveListener, BUTTON_POSITIVE);
            setButton(dialog, view, R.id.tv_dialog_negative, !single && mNegativeText != null,
                    mNegativeText, mNegativeListener, BUTTON_NEGATIVE);
            // Hides the whole button row in type 0 or when neither text was set, so no empty row
            // takes space.
            view.findViewById(R.id.ll_dialog_buttons).setVisibility(
                    !single && (mPositiveText != null || mNegativeText != null) ? View.VISIBLE : View.GONE);
            return dialog;
        }

        private static void setText(View root, int id, String text) {
            TextView tv = root.findViewById(id);
            tv.setText(text);
            // Only null hides the view; an empty string keeps it visible.
            tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        private static void setButton(final Dialog dialog, View root, int id, boolean show, String text,
                                      final OnClickListener listener, final int which) {
            TextView button = root.findViewById(id);
            // Hidden buttons still get a listener, but they cannot be tapped.
            button.setVisibility(show ? View.VISIBLE : View.GONE);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // which lets one shared listener tell the buttons apart.
                    if (listener != null) listener.onClick(dialog, which);
                }
            });
        }
    }
}
