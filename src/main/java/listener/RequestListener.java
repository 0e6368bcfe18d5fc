package listener;

import android.view.SurfaceView;

import entity.Request;

//Request callbacks; view is the video view (null for audio, queries and the like)
public interface RequestListener {
    void requestSucceed(Request request, SurfaceView view);

    void requestFailed(String msg, int code);

    //The other side closed
    void close(Request request);
}
