// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// the video size of the source, in pixels.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
