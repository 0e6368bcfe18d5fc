/*
 * Plays one device's live stream through PGSdk inside the bound layout. initView picks stream
 * settings from the intent's flag and starts a request. Its listener either adds the returned
 * SurfaceView to layout and records the video size, or shows a retry-styled error. A connectivity
 * receiver calls onNetChange, which can lead through a dialog to refreshPlay; refreshPlay cancels
 * the current request via stopPlay before starting a new one. The request field is shared by all
 * these paths and by the lifecycle methods that cancel it, and updateVideoSurfaces fits layout to
 * the screen after a successful restart and on rotation.
 */
package com.syroto.app.ui.activity;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.ui.broast.NetWorkChangReceiver;
import com.syroto.app.util.CustomDialog;
import com.syroto.app.util.ToastUtil;

import entity.Request;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import listener.RequestListener;

import briletor.PGSdk;

public class VideoDlActivity12 extends MvpActivity implements NetWorkChangReceiver.NetEvevt {

    private static final String TAG = "VideoQnActivity";
    @BindView(R.id.ll_layout)
    LinearLayout layout;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.tv_full)
    ImageView tvFull;
    @BindView(R.id.tv_pause)
    ImageView tvPause;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.video_loading)
    CircularProgressBar videoLoading;
    @BindView(R.id.tv_video_error)
    TextView tvVideoError;
    @BindView(R.id.rl_video_load)
    RelativeLayout rlVideoLoad;
    @BindView(R.id.hud_view)
    TableLayout hudView;
    @BindView(R.id.tv_video_toast)
    TextView tvToast;
    @BindDrawable(R.drawable.ic_retry)
    Drawable retryDrawable;

    /**
     * The current stream request. Each success callback and refreshPlay replace it, stopPlay sets
     * it to null, and back, pause and destroy cancel it.
     */
    Request request = null;
    Request.Device device = null;
    private NetWorkChangReceiver receiver;

    /**
     * The dialog last built by showDialog. Each new network event dismisses it before it is
     * handled.
     */
    private CustomDialog alertDialog = null;
    private final static int SURFACE_BEST_FIT = 0;

    /**
     * Video height in pixels. It is 0 until the first request succeeds and is read only by
     * updateVideoSurfaces.
     */
    private int mVideoHeight = 0;

    private int mVideoWidth = 0;        // Video width and height.
    private String rtspUrl = "";
    private boolean isFullScreen = false;
    private boolean isMove = false;
    private boolean isShowLoading = true;
    private int mNetMobile;
    private boolean isFirst = true;
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;
    private int reConnCount = 0;

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected void handleBackClick() {
        // Cancels any running request before closing the screen.
        super.handleBackClick();
        if (request != null) {
            request.cancel();
        }
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_video_dl;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires a ThermalDevice stored under "item". If the extra is missing, the cast gives
        // null and getDeviceName throws.
        ThermalDevice item = (ThermalDevice) getIntent().getSerializableExtra("item");
        setTitle(item.getDeviceName());
        // A flag of 0, which is also the default, selects the video stream and input 44. Any other
        // value selects the heat stream and input 38. Both keep the same device id and channel 0.
        int flag = getIntent().getIntExtra("flag", 0);

        device = new Request.Device();
        if (flag==0){
            rtspUrl=item.getVideoNvrStream();
            device.uuid = "_DEV_54e63f001fea37da0001000600000000";
            device.input = 44;
            device.channel = 0;
        }else {
            rtspUrl=item.getHeatNvrStream();
            device.uuid = "_DEV_54e63f001fea37da0001000600000000";
            device.input = 38;
            device.channel = 0;
        }

        // Starts the stream with a timeout of 1000 * 150 = 150000 ms, and results arrive through
        // the listener. The returned request is stored at once, so it can be cancelled even before
        // any callback has run.
        request = PGSdk.request(device, 1000 * 150L, null, 1, null, new RequestListener() {
            @Override
            public void requestFailed(String s, int i) {
                // On failure the loading overlay stays up and shows the error text with the retry
                // icon above it. Full screen is disabled, while pause stays enabled with the pause
                // icon.
                tvVideoError.setText("视频播放失败");
                rlVideoLoad.setVisibility(View.VISIBLE);
                tvVideoError.setVisibility(View.VISIBLE);
                videoLoading.setVisibility(View.GONE);
                tvVideoError.setCompoundDrawablePadding(10);
                tvVideoError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0);
                tvFull.setEnabled(false);
                tvPause.setEnabled(true);
                tvPause.setImageResource(R.drawable.ic_pause);
                Log.e(TAG, "requestFailed: " + s + ",i:" + i);
            }

            @Override
            public void requestSucceed(Request request, SurfaceView surfaceView) {
                Log.e(TAG, "requestSucceed: " + request.getStatus());
                // Adopts the request passed back, then records its video size. This is the only
                // place mVideoWidth and mVideoHeight are set.
                VideoDlActivity12.this.request = request;
                layout.addView(surfaceView);
                mVideoHeight = request.getParameter().height;
                mVideoWidth = request.getParameter().width;
                videoLoading.setVisibility(View.GONE);
                rlVideoLoad.setVisibility(View.GONE);
                tvVideoError.setVisibility(View.GONE);
                tvFull.setEnabled(true);
                tvPause.setEnabled(true);
                tvPause.setImageResource(R.drawable.ic_play);
            }

            @Override
            public void close(Request request) {
                Log.e(TAG, "close: ");
                request.cancel();
            }
        }, false);
        // The move control stays hidden on this screen. Registering the receiver starts network
        // callbacks into onNetChange.
        ivMove.setVisibility(View.GONE);
        registerBroadcastReceiver();
    }

    private void registerBroadcastReceiver() {
        // The null check keeps the receiver registered at most once; onDestroy unregisters it.
        if (receiver == null) {
            receiver = new NetWorkChangReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
            receiver.setNetEvevt(this);
        }
    }

    private void refreshPlay(final boolean hasLoadBackground, final boolean isReConn) {
        // Any current request is cancelled and dropped first, so the request field only ever holds
        // the new one.
        stopPlay();
        // When hasLoadBackground is true, the loading overlay is see-through; when it is false,
        // the overlay is black.
        if (hasLoadBackground) {
            rlVideoLoad.setBackgroundResource(android.R.color.transparent);
        } else {
            rlVideoLoad.setBackgroundResource(android.R.color.black);
        }
        final RequestListener requestListener = new RequestListener() {
            @Override
            public void requestFailed(String s, int i) {
                tvVideoError.setText("视频播放失败");
                rlVideoLoad.setVisibility(View.VISIBLE);
                tvVideoError.setVisibility(View.VISIBLE);
                videoLoading.setVisibility(View.GONE);
                tvVideoError.setCompoundDrawablePadding(10);
                tvVideoError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0);
                tvFull.setEnabled(false);
                tvPause.setEnabled(true);
                tvPause.setImageResource(R.drawable.ic_pause);
                Log.e(TAG, "requestFailed: " + s + ",i:" + i);
            }

            @Override
            public void requestSucceed(Request request, SurfaceView surfaceView) {
                // Resizes using the size recorded by the first request, because this listener does
                // not read the new request's parameters.
                layout.addView(surfaceView);
                updateVideoSurfaces();
                videoLoading.setVisibility(View.GONE);
                rlVideoLoad.setVisibility(View.GONE);
                tvVideoError.setVisibility(View.GONE);
                tvFull.setEnabled(true);
                tvPause.setEnabled(true);
                tvPause.setImageResource(R.drawable.ic_play);
            }

            @Override
            public void close(Request request) {
                Log.e(TAG, "close: ");
                request.cancel();
            }
        };
        // Unlike initView, this passes true as the last SDK argument. While the request connects,
        // both buttons are disabled and the spinner overlay is shown.
        request = PGSdk.request(device, 1000 * 150L, null, 1, null, requestListener, true);
        tvFull.setEnabled(false);
        tvPause.setEnabled(false);
        rlVideoLoad.setVisibility(View.VISIBLE);
        videoLoading.setVisibility(View.VISIBLE);
        tvVideoError.setVisibility(View.GONE);
        tvPause.setImageResource(R.drawable.ic_play);
    }


    @Override
    public void onNetChange(int netMobile) {
        mNetMobile = netMobile;
        // Any earlier dialog is dismissed first, so repeated events do not stack dialogs. Values
        // other than -1 and 0 do nothing beyond that.
        if (alertDialog != null)
            alertDialog.dismiss();
        // A value of -1 replaces the spinner with a no-connection message.
        if (netMobile == -1) {
            tvVideoError.setVisibility(View.VISIBLE);
            videoLoading.setVisibility(View.GONE);
            tvVideoError.setText("当前无网络连接");
        }
        // A value of 0 shows the pause icon and asks through showDialog whether to continue
        // playing.
        if (netMobile == 0) {
            tvVideoError.setVisibility(View.GONE);
            tvPause.setImageResource(R.drawable.ic_pause);
            showDialog();
        }
    }

    private void showDialog() {
        // Confirm restarts playback behind a black overlay via refreshPlay(false, true), and
        // cancel closes the screen. Touches outside cannot dismiss the dialog, so one of the two
        // buttons must be chosen.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(getResources().getString(R.string.toast_mobile_continue));
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        refreshPlay(false, true);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alertDialog = builder.create(2);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    // Scale video size: the shorter screen side fixes one dimension, the video aspect ratio the other.
    private void updateVideoSurfaces() {
        // Reads the decor view's current size, so the result follows the window after rotation.
        int sw = getWindow().getDecorView().getWidth();
        int sh = getWindow().getDecorView().getHeight();
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Example in portrait with a 1080x1920 window and a 1920x1080 video: min is 1080, so the
        // width is 1080 and the height is 1080*1080/1920 = 607 by integer division. In landscape
        // with a 1920x1080 window, the height is 1080 and the width is 1920*1080/1080 = 1920.
        int min = Math.min(sw, sh);
        if (isPortrait) {
            lp.width = min;
            // Before a size is recorded the divisor is 0, so the integer division throws
            // ArithmeticException. The exception is logged and the computed side keeps its earlier
            // value.
            try {
                lp.height = (int) Math.ceil(mVideoHeight * min / mVideoWidth);
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }
        } else {
            try {
                lp.width = (int) Math.ceil(mVideoWidth * min / mVideoHeight);
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }
            lp.height = min;
        }
        layout.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Fullscreen changes apply only when an action bar exists, but the surface is resized in
        // either case.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // In landscape the action bar is hidden, the window goes fullscreen, the button shows
            // the exit icon and the toast text is hidden. Portrait reverses all four.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ab.hide();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full_exit);
                tvToast.setVisibility(View.GONE);
            } else {
                ab.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full);
                tvToast.setVisibility(View.VISIBLE);
            }
        }
        // Reset surface size.
        updateVideoSurfaces();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the pause icon each time the screen returns, matching the state stopPlay leaves
        // during onPause.
        if (layout != null)
            tvPause.setImageResource(R.drawable.ic_pause);

    }


    private void stopPlay() {
        // Detaches the surface and listener from the request before dropping it. The pause icon is
        // set even when no request exists.
        if (request != null) {
            Log.e(TAG, "stopPlay: ");
            request.cancel();
            request.setSurfaceView(null);
            request.setListener(null);
            request = null;
        }
        tvPause.setImageResource(R.drawable.ic_pause);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks the calling thread for 800 ms before stopping the stream.
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        stopPlay();
        // If playback was still loading, hides the spinner and re-enables the pause button that
        // refreshPlay disabled.
        if (videoLoading.getVisibility() == View.VISIBLE) {
            videoLoading.setVisibility(View.GONE);
            tvPause.setEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back in landscape rotates to portrait instead of leaving, and back in portrait finishes.
        // The key is consumed in every orientation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onDestroy() {
        // Cancels any running request and unregisters the network receiver before the base
        // teardown.
        if (request != null) {
            request.cancel();
        }
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResponseError(ResponseError e) {
        // Stops the loading indicator and shows the error message as a toast.
        cancelLoading();
        ToastUtil.showToast(e.getMessage());
    }
}
