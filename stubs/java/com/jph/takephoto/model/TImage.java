// Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the project's callers: the saved
// photo file.
package com.jph.takephoto.model;

public class TImage {
    private final String mOriginalPath;

    public TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }
}
