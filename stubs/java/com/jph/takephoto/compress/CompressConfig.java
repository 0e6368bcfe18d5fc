// Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the project's callers: the largest
// size in bytes a saved photo may have.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int mMaxSize;

    public int getMaxSize() {
        return mMaxSize;
    }

    public static class Builder {
        private final CompressConfig mConfig = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            mConfig.mMaxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return mConfig;
        }
    }
}
