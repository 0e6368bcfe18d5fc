// Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the project's callers: the size in
// pixels of the cropped photo.
package com.jph.takephoto.model;

public class CropOptions {
    private int mOutputX;
    private int mOutputY;

    public int getOutputX() {
        return mOutputX;
    }

    public int getOutputY() {
        return mOutputY;
    }

    public static class Builder {
        private final CropOptions mOptions = new CropOptions();

        public Builder setOutputX(int outputX) {
            mOptions.mOutputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            mOptions.mOutputY = outputY;
            return this;
        }

        /** Own crop screen or the system's: this stand-in crops in process either way. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return mOptions;
        }
    }
}
