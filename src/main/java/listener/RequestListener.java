package listener;

import android.view.SurfaceView;

import entity.Request;

//请求回调，view 为视频画面（音频、查询等为 null）
public interface RequestListener {
    void requestSucceed(Request request, SurfaceView view);

    void requestFailed(String msg, int code);

    //对方关闭
    void close(Request request);
}
