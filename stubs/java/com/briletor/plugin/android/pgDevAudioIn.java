/*
 * Stand-in for pgDevAudioIn, the audio-in plugin of the native P2P SDK (not served by any registry):
 * the app sets the callback that opens its own audio source and feeds PCM through RecordProc. No
 * media runs here, so nothing opens the device; RecordProc takes the data only while a callback
 * is set (0), else -1.
 */
package com.briletor.plugin.android;

public class pgDevAudioIn {
    public interface OnCallback {
        int Open(int dev, int sampleRate, int fmtBit, int channel, int pktLen);

        void Close(int dev);
    }

    private static OnCallback sCallback;

    public static synchronized void SetCallback(OnCallback callback) {
        sCallback = callback;
    }

    public static synchronized int RecordProc(int devId, byte[] data, int a, int b) {
        return sCallback == null || data == null ? -1 : 0;
    }
}
