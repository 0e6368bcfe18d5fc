/*
 * Plays one live stream for a device passed in the launching intent, in a PLVideoTextureView
 * configured by initPlayer. Player callbacks drive a loading and error overlay. Info events hide
 * the overlay, while error events either show loading again or pause and show a retry message once
 * reConnCount passes 3 or the player is in the ERROR state. A connectivity receiver feeds
 * onNetChange, which stores the state in mNetMobile for the error handler and can pause, prompt or
 * restart. refreshPlay is the shared restart path, updateVideoSurfaces sizes the view from the
 * video's aspect ratio, and onDestroy releases the player and the receiver.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * 视频播放页面
 */
public class VideoQnActivity extends MvpActivity implements NetWorkChangReceiver.NetEvevt {
    private static final String TAG = "VideoQnActivity";
    @BindView(R.id.video_view)
    PLVideoTextureView mVideoView;
    @BindView(R.id.hud_view)
    TableLayout hudView;
    @BindView(R.id.videoFrame)
    FrameLayout videoFrame;
    @BindView(R.id.tv_pause)
    ImageView tvPause;
    @BindView(R.id.tv_full)
    ImageView tvFull;
    @BindView(R.id.iv_move)
    ImageView ivMove;
    @BindView(R.id.tv_video_toast)
    TextView tvToast;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.rl_video_load)
    RelativeLayout rlVideoLoad;
    @BindView(R.id.video_loading)
    CircularProgressBar videoLoading;
    @BindView(R.id.tv_video_error)
    TextView tvVideoError;
    private static final int SURFACE_BEST_FIT = 0;
    private static int CURRENT_SIZE = SURFACE_BEST_FIT;
    private CustomDialog alertDialog = null;
    private NetWorkChangReceiver receiver;
    /**
     * Last value from onNetChange, and 0 until the first callback; -1 is handled as no connection
     * both here and in the error listener.
     */
    private int mNetMobile;
    /**
     * Filled by the size-changed callback and 0 before it fires, which is why updateVideoSurfaces
     * guards its divisions with a catch for ArithmeticException.
     */
    private int mVideoHeight = 0, mVideoWidth = 0;

    private String rtspUrl = "";
    private boolean isFullScreen = false;
    private boolean isMove = false;
    @BindDrawable(R.drawable.ic_retry)
    Drawable retryDrawable;

    /**
     * True while the overlay is waiting for info code 10004. It is cleared on that event and set
     * again by the error listener's loading branch and by a replay from the pause button.
     */
    private boolean isShowLoading = true;
    private boolean isFirst = true;
    /**
     * Counts error callbacks that arrive while the player is RECONNECTING. It is reset to 0 by
     * info 10004, by the pause button's replay and by a tap on the retry text.
     */
    private int reConnCount = 0;

    @Override
    protected int getContentView() {
        return R.layout.act_video_qn;
    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // The intent must carry a ThermalDevice under "item"; without one, getDeviceName() throws
        // NullPointerException.
        ThermalDevice item = (ThermalDevice) getIntent().getSerializableExtra("item");
        setTitle(item.getDeviceName());
        // A flag of 0, which is also the default, selects the video stream; any other value
        // selects the heat stream.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            rtspUrl = item.getVideoNvrStream();
        } else {
            rtspUrl = item.getHeatNvrStream();
        }

        ivMove.setVisibility(View.GONE);
        // The null check inside registerBroadcastReceiver keeps the receiver from being registered
        // twice.
        registerBroadcastReceiver();
        initPlayer();
    }

    private void registerBroadcastReceiver() {
        if (receiver == null) {
            this.receiver = new NetWorkChangReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
            receiver.setNetEvevt(this);
        }
    }

    //七牛视频播放初始化：设置一些配置参数、监听等
    private void initPlayer() {
        // The options and listeners are all set before setVideoPath, so the first callbacks for
        // this path reach the handlers below.
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("open-retry-times", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 1);
        options.setInteger("live-streaming", 1);//1表示以直播流方式播放
        options.setInteger("cache-buffer-duration", 0);
        options.setInteger("fast-open", 1);
        mVideoView.setAVOptions(options);
        //set listener
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // initPlayer only sets the path; start() is called in refreshPlay, for example from
        // onNetChange or the dialog's confirm button.
        mVideoView.setVideoPath(rtspUrl);

    }

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {

        @Override
        public void onPrepared(int metadata) {
        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                // Only the first 10004 while isShowLoading is true hides the overlay, resets
                // reConnCount and re-enables the controls. Later 10004 events do nothing until an
                // error or a replay sets isShowLoading again.
                case 10004:
                    if (mVideoView != null && isShowLoading) {
                        Log.e(TAG, "onInfo: render");
                        isShowLoading = false;
                        reConnCount = 0;
                        videoLoading.setVisibility(View.GONE);
                        rlVideoLoad.setVisibility(View.GONE);
                        tvFull.setEnabled(true);
                        tvPause.setEnabled(true);
                        tvPause.setImageResource(R.drawable.ic_play);
                    }

                    break;
                // Code 3 also hides the error text, but leaves isShowLoading and reConnCount
                // unchanged.
                case 3:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoView != null) {
                                videoLoading.setVisibility(View.GONE);
                                rlVideoLoad.setVisibility(View.GONE);
                                tvVideoError.setVisibility(View.GONE);
                                tvFull.setEnabled(true);
                                tvPause.setEnabled(true);
                                tvPause.setImageResource(R.drawable.ic_play);
                            }
                        }
                    });
                    break;
            }
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        public void onVideoSizeChanged(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            updateVideoSurfaces();
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.e(TAG, "onCompletion: ");
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "onError: " + errorCode);
            String finalErrorMessage = null;
            switch (errorCode) {
                // Error code -3 only picks the message and leaves reConnCount as it is, so
                // repeated -3 errors are counted one at a time in the runnable below.
                case -3:
                    //网络异常
                    finalErrorMessage = "网络异常，请稍后重试！";
                    break;
                default:
                    finalErrorMessage = "视频播放出错，请点击按钮重试!";
                    // With no connection, the no-network text is shown. Otherwise the player is
                    // paused and reConnCount is set to 3, so the runnable shows the error panel if
                    // the state is RECONNECTING (3 becomes 4) or ERROR, and otherwise shows
                    // loading.
                    if (mNetMobile == -1) {
                        finalErrorMessage = "当前无网络连接";
                    } else {
                        if (mVideoView != null) {
                            mVideoView.pause();
                            reConnCount = 3;
                        }
                    }
                    break;
            }
            final String msg = finalErrorMessage;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        if (mNetMobile != -1) {
                            // For example, with -3 errors while RECONNECTING, starting from 0 the
                            // count goes 1, 2 and 3, each showing the spinner; the fourth error
                            // makes it 4 and shows the retry panel.
                            if (mVideoView.getPlayerState() == PlayerState.RECONNECTING) {
                                reConnCount++;
                            }
                            if (reConnCount > 3 || mVideoView.getPlayerState() == PlayerState.ERROR) {
                                mVideoView.pause();
                                tvVideoError.setText("视频播放出错，请点击按钮重试!");
                                rlVideoLoad.setVisibility(View.VISIBLE);
                                tvVideoError.setVisibility(View.VISIBLE);
                                videoLoading.setVisibility(View.GONE);
                                tvVideoError.setCompoundDrawablePadding(10);
                                tvVideoError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0);

                                tvPause.setEnabled(true);
                                tvPause.setImageResource(R.drawable.ic_pause);
                            } else {
                                // Setting isShowLoading again lets the next 10004 event hide this
                                // overlay.
                                isShowLoading = true;
                                rlVideoLoad.setVisibility(View.VISIBLE);
                                videoLoading.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When there is no network, the chosen message is shown and full
                            // screen is disabled until a replay or an info event re-enables it.
                            mVideoView.pause();
                            tvVideoError.setText(msg);
                            rlVideoLoad.setVisibility(View.VISIBLE);
                            tvVideoError.setVisibility(View.VISIBLE);
                            videoLoading.setVisibility(View.GONE);
                            tvVideoError.setCompoundDrawablePadding(10);
                            tvVideoError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_retry, 0, 0);

                            tvFull.setEnabled(false);
                            tvPause.setEnabled(true);
                            tvPause.setImageResource(R.drawable.ic_pause);
                        }
                    }
                }
            });
            return false;
        }
    };

    /**
     * hasLoadBackground true makes the overlay transparent so the video view shows through behind
     * the spinner; false makes it black. hasPath reloads rtspUrl before start(), and every caller
     * shown passes true.
     */
    private void refreshPlay(boolean hasLoadBackground, boolean hasPath) {
        if (hasLoadBackground) {
            rlVideoLoad.setBackgroundResource(android.R.color.transparent);
        } else {
            rlVideoLoad.setBackgroundResource(android.R.color.black);
        }
        if (hasPath)
            mVideoView.setVideoPath(rtspUrl);
        mVideoView.start();
        // Both controls stay disabled until info 10004 or 3 re-enables them, which blocks repeated
        // taps while the stream opens.
        tvFull.setEnabled(false);
        tvPause.setEnabled(false);
        rlVideoLoad.setVisibility(View.VISIBLE);
        videoLoading.setVisibility(View.VISIBLE);
        tvVideoError.setVisibility(View.GONE);

        tvPause.setImageResource(R.drawable.ic_play);
    }

    @Override
    public void onNetChange(int netMobile) {
        // The value is stored before branching so that the error listener always reads the latest
        // network state.
        mNetMobile = netMobile;
        // Any prompt still open from an earlier change is dismissed so that dialogs do not stack.
        if (alertDialog != null)
            alertDialog.dismiss();
        if (netMobile == -1) {
            tvVideoError.setVisibility(View.VISIBLE);
            videoLoading.setVisibility(View.GONE);
            tvVideoError.setText("当前无网络连接");
        } else if (netMobile == 0) {
            tvVideoError.setVisibility(View.GONE);
            // A value of 0 pauses playback and waits for the user's choice in the dialog before
            // restarting.
            mVideoView.pause();
            tvPause.setImageResource(R.drawable.ic_pause);
            showDialog();
        } else {
            // Any other value restarts with a black overlay and a freshly set path.
            refreshPlay(false, true);
        }
    }

    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(getResources().getString(R.string.toast_mobile_continue));
        builder.setPositiveButton(getResources().getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refreshPlay(false, true);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancelling closes the page rather than leaving playback paused.
                finish();
            }
        });
        alertDialog = builder.create(2);
        // A touch outside does not close the dialog, so the user has to choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @OnClick({R.id.iv_move, R.id.tv_full, R.id.tv_pause, R.id.tv_video_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_move:
                isMove = !isMove;
                if (isMove) {
                    rlMove.setVisibility(View.VISIBLE);
                } else {
                    rlMove.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_full:
                // Only the requested orientation is changed here; the action bar, window flags and
                // layout follow in onConfigurationChanged.
                isFullScreen = !isFullScreen;
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏

                    tvFull.setImageResource(R.drawable.ic_full_exit);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

                    tvFull.setImageResource(R.drawable.ic_full);
                }
                break;
            case R.id.tv_pause:
                // A tap pauses while playing; otherwise it clears the error text and restarts.
                if (mVideoView.isPlaying()) {
                    stopPlay();
                } else {
                    reConnCount = 0;
                    tvVideoError.setVisibility(View.GONE);
                    boolean bg = false;
                    // A pause after a frame was rendered (isShowLoading false) restarts over a
                    // transparent overlay; a pause while still loading restarts over black.
                    if (mVideoView.getPlayerState() == PlayerState.PAUSED && !isShowLoading) {
                        bg = true;
                    }
                    isShowLoading = true;
                    refreshPlay(bg, true);
                }
                break;
            case R.id.tv_video_error:
                // Tapping the retry text resets the reconnect count so that three more
                // reconnecting errors are allowed before the panel returns.
                reConnCount = 0;
                refreshPlay(false, true);
                break;
        }
    }

    private void updateVideoSurfaces() {
        int width = getWindow().getDecorView().getWidth();
        int height = getWindow().getDecorView().getHeight();
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        boolean isPort = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The smaller side of the decor view is the screen's short side in either orientation.
        int min = Math.min(width, height);
        if (isPort) {
            params.width = min;
            try {
                // Integer arithmetic is used. For example, a 1280x720 video in portrait with min
                // 1080 gives 720*1080/1280 = 607. A width of 0 throws ArithmeticException and
                // leaves params.height as it was.
                params.height = (int) Math.ceil(mVideoHeight * min / mVideoWidth);
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }
        } else {
            try {
                // For example, a 1280x720 video in landscape with min 1080 gives 1280*1080/720 =
                // 1920; a height of 0 throws and leaves params.width unchanged.
                params.width = (int) Math.ceil(mVideoWidth * min / mVideoHeight);
            } catch (ArithmeticException e) {
                Log.e(TAG, "updateVideoSurfaces: " + e.getMessage());
            }
            params.height = min;
        }
        mVideoView.setLayoutParams(params);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ActionBar actionBar = getSupportActionBar();
        // If there is no action bar, the window flags and icon stay as they are, but the surface
        // is still resized below.
        if (actionBar != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                actionBar.hide();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full_exit);
                tvToast.setVisibility(View.GONE);
            } else {
                actionBar.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tvFull.setImageResource(R.drawable.ic_full);
                tvToast.setVisibility(View.VISIBLE);
            }
        }

        // Recomputed because the short side and the orientation used by updateVideoSurfaces have
        // changed.
        updateVideoSurfaces();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // This only resets the icon to the paused look; playback is not resumed here.
            tvPause.setImageResource(R.drawable.ic_pause);
        }
    }

    //停止播放
    private void stopPlay() {
        if (mVideoView != null) {
            mVideoView.pause();
            tvPause.setImageResource(R.drawable.ic_pause);
        }
    }

    //页面跳转
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Blocks the calling thread for 800 ms before the player is paused.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        stopPlay();
        // The spinner is hidden and the pause button re-enabled so that the user can restart on
        // return.
        if (videoLoading.getVisibility() == View.VISIBLE) {
            videoLoading.setVisibility(View.GONE);
            tvPause.setEnabled(true);
        }
    }

    /**
     * 页面隐藏时，若视频正在准备或加载中则关闭页面
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView.getPlayerState() == PlayerState.PREPARING || mVideoView.getPlayerState() == PlayerState.PREPARED
                || (mVideoView.getPlayerState() == PlayerState.PAUSED && isShowLoading)) {
            finish();
        }
    }

    //返回键：横屏时切回竖屏，竖屏时关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
                // Resetting isFullScreen makes the next tap on tv_full request landscape again.
                isFullScreen = false;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            }
            // Back is consumed in both orientations, so the base handleBackClick is not reached by
            // this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The player is released before the receiver is unregistered.
        releaseVideoView();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    //释放播放器及所有监听器
    private void releaseVideoView() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnInfoListener(null);
            mVideoView.setOnVideoSizeChangedListener(null);
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnErrorListener(null);
            mVideoView.removeAllViews();
            // Setting the view to null makes the null checks in the listeners, stopPlay and
            // onResume skip their work afterwards.
            mVideoView = null;
        }
    }

    @Override
    public void onResponseError(ResponseError e) {
        // Any loading indicator is cleared first, then the error's message is shown as a toast.
        cancelLoading();
        ToastUtil.showToast(e.getMessage());
    }
}
