/*
 * Connects MainActivity to its layout. The constructor looks up each required view by id and
 * stores the ones the activity keeps as fields. It also gives ten controls a debouncing click
 * listener, and all ten forward to the one method target.onViewClicked, which must tell them apart
 * by view id. The views that got listeners are also held in this object's own fields so unbind can
 * detach them. The constructor must finish before unbind runs, and unbind expects to run once,
 * since it dereferences each stored view before nulling it.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseListActivity_ViewBinding<T> {
    /**
     * These views hold a click listener and are kept only so unbind can remove it. They are
     * separate from the activity fields because eight of them have no matching field on the
     * activity.
     */
    private View btnHomeSafeView;
    private View btnHomeMonitView;
    private View btnHomeBreakerView;
    private View btnHomeTherView;
    private View btnHomeTempView;
    private View btnHomeAllView;
    private View ivUserView;
    private View btnHomeFiberView;
    private View btnHomeSmokeView;
    private View btnHomeGasView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so whatever it binds is in place before this class adds the
        // home-screen views.
        super(target, source);

        // A missing view, or one of another class, makes Butter Knife throw when binding. The
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One lookup serves three uses: the view is remembered for unbind, cast to RelativeLayout
        // for the activity field, and given a listener. The description names both the field and
        // the method, so an error says which binding failed.
        btnHomeSafeView = view = Utils.findRequiredView(source, R.id.btn_home_safe, "field 'btnHomeSafe' and method 'onViewClicked'");
        target.btnHomeSafe = Utils.castView(view, R.id.btn_home_safe, "field 'btnHomeSafe'", RelativeLayout.class);
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so rapid taps reach onViewClicked once. Each listener passes the
        // clicked view p0 through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnHomeMonitView = view = Utils.findRequiredView(source, R.id.btn_home_monit, "field 'btnHomeMonit' and method 'onViewClicked'");
        target.btnHomeMonit = Utils.castView(view, R.id.btn_home_monit, "field 'btnHomeMonit'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These icons are bound only as ImageView fields and get no listener, so this class keeps
        // no view reference for them.
        target.ivMainEle = Utils.findRequiredViewAsType(source, R.id.iv_main_ele, "field 'ivMainEle'", ImageView.class);
        target.ivMainMoni = Utils.findRequiredViewAsType(source, R.id.iv_main_moni, "field 'ivMainMoni'", ImageView.class);
        target.ivMainBreaker = Utils.findRequiredViewAsType(source, R.id.iv_main_breaker, "field 'ivMainBreaker'", ImageView.class);
        target.ivMainTher = Utils.findRequiredViewAsType(source, R.id.iv_main_ther, "field 'ivMainTher'", ImageView.class);
        target.ivMainTemp = Utils.findRequiredViewAsType(source, R.id.iv_main_temp, "field 'ivMainTemp'", ImageView.class);
        // ivMainMore is filled from the iv_main_all id, so the field and the id have different
        // names; search by id when tracing it.
        target.ivMainMore = Utils.findRequiredViewAsType(source, R.id.iv_main_all, "field 'ivMainMore'", ImageView.class);
        target.ivMainFiber = Utils.findRequiredViewAsType(source, R.id.iv_main_fiber, "field 'ivMainFiber'", ImageView.class);
        target.ivMainSmoke = Utils.findRequiredViewAsType(source, R.id.iv_main_smoke, "field 'ivMainSmoke'", ImageView.class);
        target.ivMainGas = Utils.findRequiredViewAsType(source, R.id.iv_main_gas, "field 'ivMainGas'", ImageView.class);
        // The map is bound as TextureMapView, so a map view of another class under this id fails
        // the cast here.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvNotFunc = Utils.findRequiredViewAsType(source, R.id.tv_no_function, "field 'tvNotFunc'", TextView.class);
        // From here on the buttons have no activity field. Each view is looked up only to attach
        // the listener and is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.btn_home_breaker, "method 'onViewClicked'");
        btnHomeBreakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_ther, "method 'onViewClicked'");
        btnHomeTherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_temp, "method 'onViewClicked'");
        btnHomeTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_all, "method 'onViewClicked'");
        btnHomeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The user icon shares the same onViewClicked handler as the home buttons.
        view = Utils.findRequiredView(source, R.id.iv_user, "method 'onViewClicked'");
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_fiber, "method 'onViewClicked'");
        btnHomeFiberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_smoke, "method 'onViewClicked'");
        btnHomeSmokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_gas, "method 'onViewClicked'");
        btnHomeGasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the clearing below acts on the same activity
        // without relying on this.target after the base class has unbound.
        T target = this.target;
        super.unbind();
        // Dropping these references stops the activity from holding on to views of a layout that
        // is no longer in use.
        target.mRecyclerView = null;
        target.btnHomeSafe = null;
        target.btnHomeMonit = null;
        target.ivMainEle = null;
        target.ivMainMoni = null;
        target.ivMainBreaker = null;
        target.ivMainTher = null;
        target.ivMainTemp = null;
        target.ivMainMore = null;
        target.ivMainFiber = null;
        target.ivMainSmoke = null;
        target.ivMainGas = null;
        target.mMapView = null;
        target.ivPull = null;
        target.toolbarTitle = null;
        target.tvNotFunc = null;
        // Each listener is removed before its reference is dropped. The listener captures target,
        // so leaving it attached would keep the activity reachable through the view.
        this.btnHomeSafeView.setOnClickListener(null);
        this.btnHomeSafeView = null;
        this.btnHomeMonitView.setOnClickListener(null);
        this.btnHomeMonitView = null;
        this.btnHomeBreakerView.setOnClickListener(null);
        this.btnHomeBreakerView = null;
        this.btnHomeTherView.setOnClickListener(null);
        this.btnHomeTherView = null;
        this.btnHomeTempView.setOnClickListener(null);
        this.btnHomeTempView = null;
        this.btnHomeAllView.setOnClickListener(null);
        this.btnHomeAllView = null;
        this.ivUserView.setOnClickListener(null);
        this.ivUserView = null;
        this.btnHomeFiberView.setOnClickListener(null);
        this.btnHomeFiberView = null;
        this.btnHomeSmokeView.setOnClickListener(null);
        this.btnHomeSmokeView = null;
        this.btnHomeGasView.setOnClickListener(null);
        this.btnHomeGasView = null;
    }
}
