// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// the source is open; preparedTime is how long opening took, in ms.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
