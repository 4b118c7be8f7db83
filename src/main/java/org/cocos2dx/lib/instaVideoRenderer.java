/*
 * Extends the engine renderer so that, after each engine frame, every registered video player
 * draws its newest decoded frame. It records the surface size from onSurfaceChanged so that the
 * players can restore that viewport after drawing into their own framebuffers. The constructor
 * stores itself in a static field, which receiveTextureId uses to hand a texture id to the
 * inherited video encoder.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class instaVideoRenderer extends Cocos2dxRenderer {
	private String TAG = "instaVideoRenderer";
	private Context mContext;
	private int screenWidth;
	private int screenHeight;
	private int surfaceWidth;
	private int surfaceHeight;
	
	public instaVideoRenderer(Context ctx, int sWidth, int sHeight) {
		this.mContext = ctx;
		this.screenWidth = sWidth;
		this.screenHeight = sHeight;
		instance = this;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		//keep the surface size for the video players' viewport
		GLES20.glViewport(0, 0, width, height);
		surfaceWidth = width;
		surfaceHeight = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		super.onDrawFrame(gl);
		// Reading the field first keeps getInstance from creating a manager just for this check.
		if(VideoPlayerMgr.instance != null && VideoPlayerMgr.getInstance().getPlayerCount() != 0)
		{
			Log.d(TAG,"render Drawframe ");
			VideoPlayerMgr.getInstance().setViewPort(surfaceWidth,surfaceHeight);		
			VideoPlayerMgr.getInstance().DrawFrame();	
		}
	
	}
	
	private static instaVideoRenderer instance;

	/**
	 * Locks on the most recently constructed renderer, so a renderer must already exist when this
	 * is called.
	 */
	public static void receiveTextureId(int textureId) {
		Log.d("receiveTextureId", "receiveTextureId");

		synchronized (instance) {
			if (instance.mVideoEncoder != null) {
				instance.mVideoEncoder.setTextureId(textureId);
				instance.mVideoEncoder.frameAvailableSoon();
			}
		}
	}
}
