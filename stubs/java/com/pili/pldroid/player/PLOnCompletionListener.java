// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// the source played to its end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
