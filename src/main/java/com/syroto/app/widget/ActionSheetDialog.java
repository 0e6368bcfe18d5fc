/*
 * Builds and shows a bottom-anchored menu Dialog. DialogBuilder collects a title, cancel text,
 * three text colors and options, each paired with its click listener. create() inflates the sheet
 * layout, adds one row per option in the order they were added, wires the listeners, stretches the
 * window to full width at the bottom of the screen and shows it. Every setter returns the builder
 * for chaining, and create() must come last: it shows the dialog at once, and later setter calls
 * never reach the built views.
 */
package com.syroto.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action menu: title, some options and a cancel button. DialogBuilder.create() builds and
 * shows it.
 */
public class ActionSheetDialog extends Dialog {

    /**
     * The light no-action-bar dialog theme; create() replaces the window background, so this
     * theme's frame does not show.
     */
    public ActionSheetDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    public static class DialogBuilder {
        private final Context mContext;
        private String mTitle;
        private String mCancel;
        /**
         * Colors are ARGB ints; the top byte 0xff makes each default fully opaque.
         */
        private int mTitleColor = 0xff999999;
        private int mCancelColor = 0xff1e90ff;
        private int mSheetColor = 0xff1e90ff;
        /**
         * mSheets and mSheetListeners are parallel lists kept the same length by addSheet, so
         * index i of one matches index i of the other.
         */
        private final List<String> mSheets = new ArrayList<>();
        private final List<View.OnClickListener> mSheetListeners = new ArrayList<>();
        private View.OnClickListener mCancelListener;

        public DialogBuilder(Context context) {
            mContext = context;
        }

        public DialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public DialogBuilder setCancel(String cancel) {
            mCancel = cancel;
            return this;
        }

        public DialogBuilder setTitleTextColor(int color) {
            mTitleColor = color;
            return this;
        }

        public DialogBuilder setCancelTextColor(int color) {
            mCancelColor = color;
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            mSheetColor = color;
            return this;
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            mSheets.add(text);
            mSheetListeners.add(listener);
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * Builds the sheet and shows it at the bottom of the screen.
         */
        public ActionSheetDialog create() {
            // The dialog is final so the default cancel listener below can dismiss it.
            final ActionSheetDialog dialog = new ActionSheetDialog(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.action_sheet_dialog, null);
            TextView title = view.findViewById(R.id.tv_sheet_title);
            title.setText(mTitle);
            title.setTextColor(mTitleColor);
            // A null title hides the title row instead of showing an empty line.
            title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            LinearLayout items = view.findViewById(R.id.ll_sheet_items);
            for (int i = 0; i < mSheets.size(); i++) {
                TextView item = (TextView) inflater.inflate(R.layout.action_sheet_dialog_item, items, false);
                item.setText(mSheets.get(i));
                item.setTextColor(mSheetColor);
                // A sheet click runs only the caller's listener; nothing here dismisses the
                // dialog, so the listener has to do that if the sheet should close.
                item.setOnClickListener(mSheetListeners.get(i));
                items.addView(item);
            }
            TextView cancel = view.findViewById(R.id.tv_sheet_cancel);
            // When no cancel text was set, the text comes from the app's string resource.
            cancel.setText(mCancel == null ? mContext.getString(R.string.util_cancel) : mCancel);
            cancel.setTextColor(mCancelColor);
            // A caller's cancel listener replaces the default dismiss completely, so it must close
            // the dialog itself.
            cancel.setOnClickListener(mCancelListener != null ? mCancelListener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // The window is configured only after setContentView, because setLayout and setGravity
            // act on the window that now holds the sheet.
            window.setGravity(Gravity.BOTTOM);
            // No dialog frame, so the sheet spans the full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            // Showing here means callers never call show() themselves; the returned dialog is
            // already on screen.
            dialog.show();
            return dialog;
        }
    }
}
