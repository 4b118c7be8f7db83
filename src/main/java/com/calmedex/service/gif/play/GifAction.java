/*
 * Callback interface for reporting a parse outcome together with a frame index.
 */
package com.calmedex.service.gif.play;

public interface GifAction{
   
    public void parseOk(boolean parseStatus,int frameIndex);
}
