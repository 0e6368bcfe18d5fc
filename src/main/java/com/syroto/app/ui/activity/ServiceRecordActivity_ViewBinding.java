/*
 * Binds the four @BindView fields of ServiceRecordActivity and routes clicks on the close icon to
 * onViewClicked, undoing both on unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

public class ServiceRecordActivity_ViewBinding<T extends ServiceRecordActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener after the field itself has been cleared.
     */
    private View ivSerCancelView;

    @UiThread
    public ServiceRecordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The close icon is looked up once as a plain View, so the same reference serves the field
        // cast, the listener and ivSerCancelView.
        view = Utils.findRequiredView(source, R.id.iv_ser_cancel, "field 'ivSerCancel' and method 'onViewClicked'");
        target.ivSerCancel = Utils.castView(view, R.id.iv_ser_cancel, "field 'ivSerCancel'", ImageView.class);
        ivSerCancelView = view;
        // ButterKnife's debouncing listener forwards an accepted click to onViewClicked, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.cbRecord = Utils.findRequiredViewAsType(source, R.id.cb_record, "field 'cbRecord'", ConvenientBanner.class);
        target.rlPaperIndic = Utils.findRequiredViewAsType(source, R.id.rl_paper_indic, "field 'rlPaperIndic'", RelativeLayout.class);
        target.tvNotSerc = Utils.findRequiredViewAsType(source, R.id.tv_not_serc, "field 'tvNotSerc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.ivSerCancel = null;
        target.cbRecord = null;
        target.rlPaperIndic = null;
        target.tvNotSerc = null;

        // Detaching the listener drops its reference to the target activity.
        ivSerCancelView.setOnClickListener(null);
        ivSerCancelView = null;

    }
}
