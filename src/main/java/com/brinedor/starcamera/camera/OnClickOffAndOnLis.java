/*
 * Callbacks for a control's open and close clicks.
 */
package com.brinedor.starcamera.camera;

public interface OnClickOffAndOnLis {
    public void openClick();

    public void closeClick();
}
