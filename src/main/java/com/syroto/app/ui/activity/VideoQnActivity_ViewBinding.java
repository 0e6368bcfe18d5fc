/*
 * Binds the video activity's views, click handlers and retry drawable from a layout root, and
 * later clears them. The constructor looks up each view by id, failing if a required view is
 * missing or of the wrong type. Four of those views also send their clicks to target.onViewClicked
 * through a debouncing listener. Those four views are kept in fields so that unbind can detach
 * their listeners after it nulls the activity's view fields. unbind relies on the constructor
 * having filled those fields.
 */
package com.syroto.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseActivity_ViewBinding;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VideoQnActivity_ViewBinding<T extends VideoQnActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the raw clickable views so unbind can remove their listeners; the activity's own fields
   * are nulled separately.
   */
  private View tvFullView;
  private View tvPauseView;
  private View ivMoveView;
  private View tvVideoErrorView;

  @UiThread
  public VideoQnActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each view that is both a bound field and a click source.
    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
    target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
    // Found as a plain View first and then cast, because the uncast view is kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_full, "field 'tvFull' and method 'onViewClicked'");
    target.tvFull = Utils.castView(view, R.id.tv_full, "field 'tvFull'", ImageView.class);
    tvFullView = view;
    // Butter Knife's debouncing listener suppresses repeated clicks in quick succession, so one
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
    target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", ImageView.class);
    tvPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onViewClicked'");
    target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", ImageView.class);
    ivMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    target.videoLoading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'videoLoading'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_video_error, "field 'tvVideoError' and method 'onViewClicked'");
    target.tvVideoError = Utils.castView(view, R.id.tv_video_error, "field 'tvVideoError'", TextView.class);
    tvVideoErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoLoad = Utils.findRequiredViewAsType(source, R.id.rl_video_load, "field 'rlVideoLoad'", RelativeLayout.class);
    target.hudView = Utils.findRequiredViewAsType(source, R.id.hud_view, "field 'hudView'", TableLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_video_toast, "field 'tvToast'", TextView.class);

    // The drawable is resolved with the source context's theme, so theme-dependent attributes in
    // it apply.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.retryDrawable = Utils.getDrawable(res, theme, R.drawable.ic_retry);
  }

  @Override
  public void unbind() {
    // The typed target is captured before super.unbind() runs.
    VideoQnActivity target = (VideoQnActivity) this.target;
    super.unbind();

    target.mVideoView = null;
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

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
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
