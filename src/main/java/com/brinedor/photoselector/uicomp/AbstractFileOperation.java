/*
 * Base for picker entries that hold one fixed image path, which list cells load; Photo and Album
 * in MediaStoreScannerService extend it.
 */
package com.brinedor.photoselector.uicomp;

/**
 * An entry of the photo picker's lists that the user acts on (a photo, or an album of photos);
 * its path is the image file shown for it.
 */
public abstract class AbstractFileOperation {
    private final String mPath;

    protected AbstractFileOperation(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
