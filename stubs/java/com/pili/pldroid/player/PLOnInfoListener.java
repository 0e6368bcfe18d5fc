// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// player events; what 3 is the first video frame shown.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
