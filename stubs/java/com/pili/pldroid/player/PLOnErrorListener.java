// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// playing failed; -3 means the source could not be opened or read (file or network).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
