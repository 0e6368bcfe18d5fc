// Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player), written from the project's callers:
// named integer options of the player ("timeout" in ms bounds opening a network source).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = mOptions.get(key);
        return value != null ? value : defaultValue;
    }
}
