/*
 * Binds the layout's container and title views into AboutUsActivity fields, failing at bind time
 * if either id is missing from the layout. On unbind it lets the base class release its own
 * bindings first, then clears both fields.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.syroto.app.widget.ScaleTextView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public AboutUsActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'layoutReport'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", ScaleTextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local variable before super.unbind() so the activity's fields can still be
        // cleared after it returns.
        AboutUsActivity target = (AboutUsActivity) this.target;
        super.unbind();
        target.layoutReport = null;
        target.tvTitle = null;
    }
}
