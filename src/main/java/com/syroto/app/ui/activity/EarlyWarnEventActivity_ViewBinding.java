/*
 * Binds the toolbar filter icon of the event screen to ivFilter. Debounced clicks, with the
 * clicked view, are forwarded to onViewClicked, which opens the filter popup. The found view is
 * kept in ivMenuView so unbind can detach its listener after the base unbind and after clearing
 * ivFilter.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class EarlyWarnEventActivity_ViewBinding<T extends EarlyWarnEventActivity> extends BaseListActivity_ViewBinding<T> {

    private View ivMenuView;

    @UiThread
    public EarlyWarnEventActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // The description names both the field and the method, so a missing view is reported for
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivFilter' and method 'onViewClicked'");
        target.ivFilter = Utils.castView(view, R.id.iv_menu, "field 'ivFilter'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.ivFilter = null;
        // Clearing the listener releases the listener's reference to the target.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
