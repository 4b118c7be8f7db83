/*
 * Declares one operation, doMix, which AudioVideoMuxer implements to combine tracks.
 */
package com.brinedor.instavideo.audio;

public interface Muxer
{

	public void doMix();

}
