/*
 * Binds VideoDlActivity's fields to layout views and routes clicks on four of them (full screen,
 * pause, move and the error text) to the target's onViewClicked. Each clickable view is found
 * once, cast to its field type and stored on the target. It is also kept in a field of the binding
 * so unbind can detach its listener later. DebouncingOnClickListener ignores further clicks until
 * the main thread re-enables it, so a rapid double tap reaches onViewClicked once. unbind clears
 * every view field, then removes and drops the four listeners.
 */
package com.syroto.app.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VideoDlActivity_ViewBinding<T extends VideoDlActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These clickable views are held only so unbind can remove their listeners, and they are null
     * after unbind.
     */
    private View tvFullView;
    private View tvPauseView;
    private View ivMoveView;
    private View tvVideoErrorView;

    @UiThread
    public VideoDlActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", LinearLayout.class);
        target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
        View view;
        // findRequiredView followed by castView separates lookup from the type check, so the same
        // view can also receive a listener. The description names both the field and the method
        // for error messages.
        view = Utils.findRequiredView(source, R.id.tv_full, "field 'tvFull' and method 'onViewClicked'");
        target.tvFull = Utils.castView(view, R.id.tv_full, "field 'tvFull'", ImageView.class);
        tvFullView = view;
        // All four listeners call the same onViewClicked, which must tell them apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
        target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", ImageView.class);
        tvPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onViewClicked'");
        target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", ImageView.class);
        ivMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
        target.videoLoading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'videoLoading'", CircularProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_video_error, "field 'tvVideoError' and method 'onViewClicked'");
        target.tvVideoError = Utils.castView(view, R.id.tv_video_error, "field 'tvVideoError'", TextView.class);
        tvVideoErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlVideoLoad = Utils.findRequiredViewAsType(source, R.id.rl_video_load, "field 'rlVideoLoad'", RelativeLayout.class);
        target.hudView = Utils.findRequiredViewAsType(source, R.id.hud_view, "field 'hudView'", TableLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_video_toast, "field 'tvToast'", TextView.class);

        Context context = source.getContext();
        target.retryDrawable = Utils.getDrawable(context.getResources(), context.getTheme(), R.drawable.ic_retry);
    }

    @Override
    public void unbind() {
        // Casts the generic target to VideoDlActivity before the base unbind, and the view fields
        // are cleared afterwards through this local.
        VideoDlActivity target = (VideoDlActivity) this.target;

        super.unbind();

        target.layout = null;
        target.rlMove = null;
        target.tvFull = null;
        target.tvPause = null;
        target.ivMove = null;
        target.videoFrame = null;
        target.videoLoading = null;
        target.tvVideoError = null;
        target.rlVideoLoad = null;
        target.hudView = null;
        target.tvToast = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the target. Each field is then set to null.
        tvFullView.setOnClickListener(null);
        tvFullView = null;
        tvPauseView.setOnClickListener(null);
        tvPauseView = null;
        ivMoveView.setOnClickListener(null);
        ivMoveView = null;
        tvVideoErrorView.setOnClickListener(null);
        tvVideoErrorView = null;

    }
}
