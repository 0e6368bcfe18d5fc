/*
 * Binds TempHumListFragment's six view fields by id and sends clicks on the two tab labels and the
 * back icon to onViewClicked through debouncing listeners. The three clickable views are kept in
 * fields so unbind can detach their listeners. unbind runs the base unbind, nulls the fragment's
 * fields, and then clears each listener and stored view.
 */
package com.syroto.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseFragment_ViewBinding;
import com.syroto.app.widget.ScaleTextView;

public class TempHumListFragment_ViewBinding<T extends TempHumListFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Online tab label, kept so unbind can remove its click listener.
     */
    private View view2131297213;
    /**
     * Offline tab label, kept so unbind can remove its click listener.
     */
    private View view2131297212;
    /**
     * Back icon, kept so unbind can remove its click listener.
     */
    private View view2131296557;

    @UiThread
    public TempHumListFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Uses findRequiredView plus castView instead of findRequiredViewAsType, because the
        // untyped view is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_moni_online, "field 'tvMoniOnline' and method 'onViewClicked'");
        target.tvMoniOnline = Utils.castView(view, R.id.tv_moni_online, "field 'tvMoniOnline'", TextView.class);
        view2131297213 = view;
        // DebouncingOnClickListener drops a click that follows another too closely and passes the
        // rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_moni_offline, "field 'tvMoniOffline' and method 'onViewClicked'");
        target.tvMoniOffline = Utils.castView(view, R.id.tv_moni_offline, "field 'tvMoniOffline'", TextView.class);
        view2131297212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and typed in one call.
        target.frameMoniLayout = Utils.findRequiredViewAsType(source, R.id.frame_moni_layout, "field 'frameMoniLayout'", FrameLayout.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", ScaleTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind and used for nulling the fields afterwards.
        TempHumListFragment target = (TempHumListFragment) this.target;
        super.unbind();
        target.tvMoniOnline = null;
        target.tvMoniOffline = null;
        target.frameMoniLayout = null;
        target.ivMenu = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Removing the listeners stops the views from holding the fragment after unbinding.
        this.view2131297213.setOnClickListener(null);
        this.view2131297213 = null;
        this.view2131297212.setOnClickListener(null);
        this.view2131297212 = null;
        this.view2131296557.setOnClickListener(null);
        this.view2131296557 = null;
    }
}
