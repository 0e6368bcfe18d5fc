// Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the project's callers: the outcome
// of one take, holding the saved photo.
package com.jph.takephoto.model;

public class TResult {
    private final TImage mImage;

    public TResult(TImage image) {
        mImage = image;
    }

    public TImage getImage() {
        return mImage;
    }
}
