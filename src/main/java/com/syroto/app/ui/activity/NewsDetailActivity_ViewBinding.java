/*
 * Binds only the layout_report container of NewsDetailActivity, into which the activity adds its
 * web view, and clears that field on unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public NewsDetailActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.layoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'layoutReport'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before the base unbind so the field is cleared on the same activity.
        T target = this.target;
        super.unbind();
        target.layoutReport = null;
    }
}
