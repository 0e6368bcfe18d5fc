package listener;

import android.view.SurfaceView;

import entity.RequestBean;

//Callbacks for the other side's requests; any argument may be null
public interface P2PMsgListener {
    void joinBroadMsg(String data, String peer);

    void meetingMsg(String objName);

    void openPreview(SurfaceView view, RequestBean bean);

    void openDoubleView(SurfaceView view, RequestBean bean);

    void closePreview(SurfaceView view);

    void closeRequestBean(RequestBean bean);

    void receiveRequest(RequestBean bean);
}
