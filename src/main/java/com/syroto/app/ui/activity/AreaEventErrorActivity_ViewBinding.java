/*
 * Binds AreaEventErrorActivity's two tab labels and event frame from the given layout and routes
 * clicks on both labels to the activity's onViewClicked, passing the clicked view so the activity
 * can tell the tabs apart by id. The clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class AreaEventErrorActivity_ViewBinding<T extends AreaEventErrorActivity> extends BaseActivity_ViewBinding<T> {
    private View tvWarnView;
    private View tvErrorView;

    @UiThread
    public AreaEventErrorActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_event_warn, "field 'tvWarn' and method 'onViewClicked'");
        target.tvWarn = Utils.castView(view, R.id.tv_event_warn, "field 'tvWarn'", TextView.class);
        tvWarnView = view;
        // The debouncing listener ignores a second click arriving before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_event_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_event_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_event_layout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AreaEventErrorActivity target = this.target;

        super.unbind();

        target.tvWarn = null;
        target.tvError = null;
        target.frameLayout = null;

        // Removing the listeners stops the views from holding references back to the activity
        // after unbinding.
        tvWarnView.setOnClickListener(null);
        tvWarnView = null;
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
