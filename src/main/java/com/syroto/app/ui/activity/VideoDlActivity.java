/*
 * Plays a live stream from one device channel through PGSdk and keeps the player area sized to the
 * video and the screen orientation. initView reads the device from the launching intent and turns
 * an underscore-separated code into a Request.Device. startPlay always tears down the previous
 * request through stopPlay before asking PGSdk for a new stream. Its success callback stores the
 * returned request and surface, sizes the container through updateVideoSurfaces and attaches the
 * surface; its failure callback shows a retry state. Connectivity changes, button taps, the dialog
 * and later resumes restart or stop playback, and onPause stops it.
 */
package com.syroto.app.ui.activity;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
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
import butterknife.OnClick;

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

/**
 * Implements NetEvevt so the registered NetWorkChangReceiver can report connectivity changes back
 * through onNetChange.
 */
public class VideoDlActivity extends MvpActivity implements NetWorkChangReceiver.NetEvevt {
    private final static String TAG = "VideoQnActivity";


    /**
     * Views injected by ButterKnife; layout is the container that receives the SDK's SurfaceView
     * and is resized to the video's aspect ratio.
     */
    @BindView(R.id.ll_layout)
    LinearLayout layout;
    @BindView(R.id.tv_pause)
    ImageView tvPause;
    @BindView(R.id.tv_full)
    ImageView tvFull;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.rl_video_load)
    RelativeLayout rlVideoLoad;
    @BindView(R.id.video_loading)
    CircularProgressBar videoLoading;
    @BindView(R.id.tv_video_error)
    TextView tvVideoError;
    @BindView(R.id.tv_video_toast)
    TextView tvToast;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.hud_view)
    TableLayout hudView;
    @BindDrawable(R.drawable.ic_retry)
    Drawable retryDrawable;


    /**
     * The live stream handle: replaced in the success callback, stopped by pause and network loss,
     * and cleared to null only by stopPlay.
     */
    private Request requestVideo = null;
    private Request.Device device = null;
    private SurfaceView mSurfaceView = null;

    /**
     * Set by the request callbacks and cleared by pause and network loss; the pause button uses it
     * to choose between stopping and restarting.
     */
    private boolean isPlaying = false;
    private String directCode;
    private NetWorkChangReceiver receiver;
    /**
     * Stores the last value from onNetChange, where -1 means no network and 0 means mobile data.
     */
    private int mNetMobile;
    private CustomDialog alertDialog = null;

    /**
     * Video dimensions copied from the request parameters on success; they stay zero until then,
     * and updateVideoSurfaces catches the resulting division by zero.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;

    private String rtspUrl = "";
    private boolean isFullScreen = false;
    private boolean isMove = false;
    private static final int SURFACE_BEST_FIT = 0;
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;
    private boolean isShowLoading = true;
    /**
     * Makes onResume skip only its first call, so the activity's first resume does not start a
     * stream.
     */
    private boolean isFirst = true;
    private int reConnCount = 0;


    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        ThermalDevice thermalDevice = (ThermalDevice) getIntent().getSerializableExtra("item");
        setTitle(thermalDevice.getDeviceName());
        // A flag of 0 selects the device's video code; any other value selects its thermal code.
        int flag = getIntent().getIntExtra("flag", 0);
        device = new Request.Device();
        if (flag == 0) directCode = thermalDevice.getDirectVideoCode();
        else directCode = thermalDevice.getDirectThermalCode();
        // For example, "ABC_1_2" gives uuid "_DEV_ABC", input 1 and channel 2; non-numeric parts
        // make parseInt throw NumberFormatException.
        String[] split_code = directCode.split("_");

        // With fewer than three parts the device fields stay unset and no receiver is registered,
        // so no network callback will start playback.
        if (split_code.length > 2) {
            device.uuid = "_DEV_" + split_code[0];
            device.input = Integer.parseInt(split_code[1]);
            device.channel = Integer.parseInt(split_code[2]);
            ivMove.setVisibility(View.GONE);

            registerBroadcastReceiver();

        }

    }

    /**
     * isSurfaceCreate true removes the old surface from the container and shows the spinner; both
     * buttons stay disabled until a callback re-enables them.
     */
    private void startPlay(boolean isSurfaceCreate) {
        stopPlay();
        tvFull.setEnabled(false);
        tvPause.setEnabled(false);
        if (isSurfaceCreate) {
            layout.removeAllViews();
            rlVideoLoad.setVisibility(View.VISIBLE);
            videoLoading.setVisibility(View.VISIBLE);
            tvVideoError.setVisibility(View.GONE);
            tvPause.setImageResource(R.drawable.ic_play);
        }


        // Only the failure callback wraps its view changes in runOnUiThread; the success callback
        // changes views directly.
        requestVideo = PGSdk.request(device, 20000L, null, 1, null, new RequestListener() {
            @Override
            public void requestFailed(String msg, int i) {
                isPlaying = false;
                // Cancels the stored request so a failed attempt is not left open before the next
                // startPlay.
                if (requestVideo != null) requestVideo.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvVideoError.setText("视频播放失败");
                        rlVideoLoad.setVisibility(View.VISIBLE);
                        tvVideoError.setVisibility(View.VISIBLE);
                        videoLoading.setVisibility(View.GONE);
                        tvVideoError.setCompoundDrawablePadding(10);
                        tvVideoError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0);
                        tvFull.setEnabled(false);
                        // The pause button stays enabled here with isPlaying false, so tapping it
                        // goes to the restart branch in onViewClicked.
                        tvPause.setEnabled(true);
                        tvPause.setImageResource(R.drawable.ic_pause);

                    }
                });
                Log.e(TAG, "requestFailed: " + msg + ",i:" + i);
            }

            @Override
            public void requestSucceed(Request request, SurfaceView surfaceView) {
                Log.e(TAG, "requestSucceed: ");
                isPlaying = true;
                mSurfaceView = surfaceView;
                // Keeps the request object handed back by the SDK, so later stop and cancel calls
                // act on it.
                requestVideo = request;
                mVideoHeight = request.getParameter().height;
                mVideoWidth = request.getParameter().width;


                // Resizing before addView gives the surface a container already matched to the
                // video's aspect ratio.
                updateVideoSurfaces();
                layout.addView(surfaceView);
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
            }
        }, true);
    }


    private void registerBroadcastReceiver() {
        // The null check registers the receiver only once; onDestroy unregisters it only if it was
        // created.
        if (receiver == null) {
            receiver = new NetWorkChangReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(receiver, filter);
            receiver.setNetEvevt(this);
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        mNetMobile = netMobile;
        // Any open mobile-data prompt is dismissed first, so a later change never leaves a stale
        // dialog on screen.
        if (alertDialog != null) alertDialog.dismiss();
        // -1: no network, 0: mobile network
        if (netMobile == -1) {
            tvVideoError.setVisibility(View.VISIBLE);
            rlVideoLoad.setVisibility(View.VISIBLE);
            videoLoading.setVisibility(View.GONE);
            tvVideoError.setText("当前无网络连接");
            if (requestVideo != null) requestVideo.stop();
            isPlaying = false;
        } else if (netMobile == 0) {
            tvVideoError.setVisibility(View.GONE);
            if (requestVideo != null) requestVideo.stop();
            isPlaying = false;
            tvPause.setImageResource(R.drawable.ic_pause);
            showDialog();
        } else {
            // Any other network type restarts the stream with a fresh surface.
            startPlay(true);
        }


    }

    /**
     * Confirm restarts playback and cancel closes the activity; outside touches are disabled, so
     * the user has to pick a button.
     */
    private void showDialog() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");

        //设置消息内容
        builder.setMessage(getResources().getString(R.string.toast_mobile_continue));

        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {//设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPlay(true);
                dialog.dismiss();
            }
        });


        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                finish();
            }
        });

        alertDialog = builder.create(2);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    @OnClick({R.id.tv_pause, R.id.tv_full, R.id.iv_move, R.id.tv_video_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pause:
                // stop leaves requestVideo set, so the next startPlay releases it fully through
                // stopPlay.
                if (isPlaying) {
                    tvPause.setImageResource(R.drawable.ic_pause);
                    requestVideo.stop();
                    isPlaying = false;
                } else {
                    reConnCount = 0;
                    tvVideoError.setVisibility(View.GONE);
                    isShowLoading = true;

                    startPlay(true);
                }

                break;
            case R.id.tv_video_error:
                // Tapping the error text is the retry action shown after a failure or network
                // loss.
                reConnCount = 0;
                startPlay(true);
                break;
            case R.id.tv_full:
                // Only the requested orientation and icon change here; hiding the action bar and
                // resizing happen in onConfigurationChanged.
                isFullScreen = !isFullScreen;
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    tvFull.setImageResource(R.drawable.ic_full_exit);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    tvFull.setImageResource(R.drawable.ic_full);
                }
                break;
            case R.id.iv_move:
                isMove = !isMove;
                if (isMove) rlMove.setVisibility(View.VISIBLE);
                else rlMove.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Fits the container to the screen's short side. Portrait with a 1080x1920 decor and a
     * 1280x720 video gives width 1080 and height 720*1080/1280 = 607. Landscape with a 1920x1080
     * decor gives height 1080 and width 1280*1080/720 = 1920.
     */
    private void updateVideoSurfaces() {
        //获取整个屏幕的窗口尺寸
        final int screenWidth = getWindow().getDecorView().getWidth();
        final int screenHeight = getWindow().getDecorView().getHeight();
        //取出播放器窗口的尺寸
        ViewGroup.LayoutParams frameParams = layout.getLayoutParams();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        //以屏幕短边为基准，根据视频大小调整播放器窗口尺寸
        int shortSide = Math.min(screenWidth, screenHeight);

        if (isPortrait) {
            //竖屏模式，按视频宽度计算放大倍数值
            frameParams.width = shortSide;
            try {
                // Integer division runs before Math.ceil, and a zero width throws
                // ArithmeticException, which leaves the old height in place.
                frameParams.height = (int) (Math.ceil(mVideoHeight * shortSide / mVideoWidth));
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }

        } else {
            try {
                //横屏模式，按视频高度计算放大倍数值
                frameParams.width = (int) (Math.ceil(mVideoWidth * shortSide / mVideoHeight));
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }
            frameParams.height = shortSide;


        }
        //更新播放器窗口的大小
        layout.setLayoutParams(frameParams);
    }


    /**
     * Action bar and fullscreen flags change only when an action bar exists, but the player is
     * always resized to the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                supportActionBar.hide();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full_exit);
                tvToast.setVisibility(View.GONE);
            } else {
                supportActionBar.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full);
                tvToast.setVisibility(View.VISIBLE);
            }
        }

        updateVideoSurfaces();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the paused icon until a stream succeeds again.
        if (layout != null) tvPause.setImageResource(R.drawable.ic_pause);
        if (!isFirst) startPlay(true);
        else isFirst = false;
    }

    /**
     * Detaches the surface and listener before dropping the reference, so late SDK callbacks do
     * not reach this activity's views.
     */
    private void stopPlay() {
        if (requestVideo != null) {
            requestVideo.stop();
            requestVideo.cancel();
            requestVideo.setSurfaceView(null);
            requestVideo.setListener(null);
            requestVideo = null;
        }
        tvPause.setImageResource(R.drawable.ic_pause);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Blocks the calling thread for 800 ms before the stream is stopped.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        stopPlay();
        // If the activity pauses while loading, hiding the spinner and enabling pause lets the
        // user restart by hand later.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait instead of leaving; in portrait it finishes. The
        // key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isFullScreen = false;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        // Unregisters only if initView created the receiver, and does so before the superclass
        // teardown.
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();


    }

    @Override
    public void onResponseError(ResponseError responseError) {
        // Hides the base class's loading indicator before showing the error message as a toast.
        cancelLoading();
        ToastUtil.showToast(responseError.getMessage());
    }

    @Override
    protected BasePresent createPresenter() {
        // No presenter is used; playback talks to PGSdk directly.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_video_dl;
    }
}
