/*
 * Binds AreaListActivity's menu icon to the ivSearch field and sends its clicks to onViewClicked,
 * which takes no arguments, so the clicked view is not passed on.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class AreaListActivity_ViewBinding<T extends AreaListActivity> extends BaseListActivity_ViewBinding<T> {
    private View ivMenuView;

    @UiThread
    public AreaListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_menu, "field 'ivSearch'", ImageView.class);
        // Kept so unbind can remove the click listener set below.
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AreaListActivity target = this.target;

        super.unbind();

        target.ivSearch = null;

        // Clearing the listener drops the view's reference to the activity once it is unbound.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
