// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// the states of PLVideoTextureView. RECONNECTING is never entered: this player does not retry.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, RECONNECTING, ERROR, COMPLETED
}
