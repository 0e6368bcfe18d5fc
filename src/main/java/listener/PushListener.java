/*
 * Reports a push's success or failure, and closing of its audio or video.
 */
package listener;

import entity.Push;

public interface PushListener {
    void pushSucceed(Push push);

    void pushFailed(int code, String msg);

    void closeAudio(Push push);

    void closeVideo(Push push);
}
