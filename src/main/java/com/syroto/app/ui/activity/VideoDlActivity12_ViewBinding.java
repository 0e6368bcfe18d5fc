/*
 * Wires VideoDlActivity12's annotated fields to views in the inflated layout. The constructor
 * finds each required view by id, checks its type and stores it on the target, then resolves the
 * retry drawable with the context's theme. unbind runs the base cleanup and then clears every view
 * field, so the activity stops holding those views. No click listeners are set up here.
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

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VideoDlActivity12_ViewBinding<T extends VideoDlActivity12> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public VideoDlActivity12_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type, so the layout and these fields must stay in step.
        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", LinearLayout.class);
        target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
        target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", ImageView.class);
        target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", ImageView.class);
        target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
        target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
        target.videoLoading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'videoLoading'", CircularProgressBar.class);
        target.tvVideoError = Utils.findRequiredViewAsType(source, R.id.tv_video_error, "field 'tvVideoError'", TextView.class);
        target.rlVideoLoad = Utils.findRequiredViewAsType(source, R.id.rl_video_load, "field 'rlVideoLoad'", RelativeLayout.class);
        target.hudView = Utils.findRequiredViewAsType(source, R.id.hud_view, "field 'hudView'", TableLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_video_toast, "field 'tvToast'", TextView.class);

        Context context = source.getContext();
        // The drawable is resolved once here, and unbind leaves this field set.
        target.retryDrawable = Utils.getDrawable(context.getResources(), context.getTheme(), R.drawable.ic_retry);
    }

    @Override public void unbind() {
        // The target is held in a local before super.unbind(), and its view fields are cleared
        // afterwards through that local.
        T target = this.target;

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
    }
}
