package listener;

import android.view.SurfaceView;

import entity.RequestBean;

//收到对方请求时的回调，参数都可能为 null
public interface P2PMsgListener {
    void joinBroadMsg(String data, String peer);

    void meetingMsg(String objName);

    void openPreview(SurfaceView view, RequestBean bean);

    void openDoubleView(SurfaceView view, RequestBean bean);

    void closePreview(SurfaceView view);

    void closeRequestBean(RequestBean bean);

    void receiveRequest(RequestBean bean);
}
