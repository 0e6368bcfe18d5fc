/*
 * Connects MoreFuncActivity to its layout. Four icon images and the environment row are bound as
 * plain fields. The four tile containers are each bound as a LinearLayout field and given a
 * debouncing click listener that calls target.onViewClicked. The container views are also held
 * here so unbind can detach their listeners after it has cleared every activity field.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class MoreFuncActivity_ViewBinding<T extends MoreFuncActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each holds the same view as the matching layFun field. They are kept separately because
     * unbind nulls the activity fields before removing the listeners.
     */
    private View layFun1View;
    private View layFun2View;
    private View layFun3View;
    private View layFun4View;

    @UiThread
    public MoreFuncActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws when binding if iv_safe is missing or is not an ImageView, and the quoted field
        // name appears in that error.
        target.ivSafe = Utils.findRequiredViewAsType(source, R.id.iv_safe, "field 'ivSafe'", ImageView.class);
        View view;
        // One lookup per tile: the view is stored for unbind, cast for the activity field, and
        // given the listener, so all three refer to the same view.
        layFun1View = view = Utils.findRequiredView(source, R.id.lay_fun1, "field 'layFun1' and method 'onViewClicked'");
        target.layFun1 = Utils.castView(view, R.id.lay_fun1, "field 'layFun1'", LinearLayout.class);
        // The listener captures target, which is why unbind must remove it. Repeated taps inside
        // one debounce window reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVideoMoni = Utils.findRequiredViewAsType(source, R.id.iv_video_moni, "field 'ivVideoMoni'", ImageView.class);
        layFun2View = view = Utils.findRequiredView(source, R.id.lay_fun2, "field 'layFun2' and method 'onViewClicked'");
        target.layFun2 = Utils.castView(view, R.id.lay_fun2, "field 'layFun2'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEnerAnaly = Utils.findRequiredViewAsType(source, R.id.iv_ener_analy, "field 'ivEnerAnaly'", ImageView.class);
        layFun3View = view = Utils.findRequiredView(source, R.id.lay_fun3, "field 'layFun3' and method 'onViewClicked'");
        target.layFun3 = Utils.castView(view, R.id.lay_fun3, "field 'layFun3'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEnvirMoni = Utils.findRequiredViewAsType(source, R.id.iv_envir_moni, "field 'ivEnvirMoni'", ImageView.class);
        layFun4View = view = Utils.findRequiredView(source, R.id.lay_fun4, "field 'layFun4' and method 'onViewClicked'");
        target.layFun4 = Utils.castView(view, R.id.lay_fun4, "field 'layFun4'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The environment row gets no listener, so it has no view field here and is cleared only
        // as an activity field.
        target.layFunEnv = Utils.findRequiredViewAsType(source, R.id.ll_fun_env, "field 'layFunEnv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy so the field clearing below does not depend on this.target once the base
        // unbind has run.
        T target = this.target;
        super.unbind();
        target.ivSafe = null;
        target.layFun1 = null;
        target.ivVideoMoni = null;
        target.layFun2 = null;
        target.ivEnerAnaly = null;
        target.layFun3 = null;
        target.ivEnvirMoni = null;
        target.layFun4 = null;
        target.layFunEnv = null;
        // Listeners are removed through this class's own references, because the matching activity
        // fields are already null at this point.
        this.layFun1View.setOnClickListener(null);
        this.layFun1View = null;
        this.layFun2View.setOnClickListener(null);
        this.layFun2View = null;
        this.layFun3View.setOnClickListener(null);
        this.layFun3View = null;
        this.layFun4View.setOnClickListener(null);
        this.layFun4View = null;
    }
}
