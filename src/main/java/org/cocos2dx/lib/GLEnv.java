/*
 * Calls go in this order: initGLEnv, then getSurfaceTexture to hand the surface to the decoder,
 * then drawFrame after each updateTexImage, and releaseTexture at the end.
 */
package org.cocos2dx.lib;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.render.BaseSurfaceRenderer;

/**
 * One video player's GL side: the external (OES) texture that its decoder renders into through a
 * SurfaceTexture, and the drawing of the latest frame into the bound framebuffer (with the program of
 * GLCommonEnv). Every call belongs on the engine's GL thread.
 */
public class GLEnv {
	private int mTextureId = 0;
	private SurfaceTexture mSurfaceTexture = null;
	/**
	 * Reused each frame for the SurfaceTexture's 4x4 transform, so drawing allocates nothing.
	 */
	private final float[] mTexMatrix = new float[16];

	/** Makes the OES texture and the SurfaceTexture on it. */
	public void initGLEnv() {
		mTextureId = BaseSurfaceRenderer.createOesTexture();
		// Unbinds the OES target afterwards, so later GL calls do not act on the new texture.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
		mSurfaceTexture = new SurfaceTexture(mTextureId);
	}

	public SurfaceTexture getSurfaceTexture() {
		return mSurfaceTexture;
	}

	/** Draws the frame that updateTexImage latched last. */
	public void drawFrame() {
		// The transform is fetched on every draw because it can change with the frame that was
		// latched.
		mSurfaceTexture.getTransformMatrix(mTexMatrix);
		GLCommonEnv.getInstance().drawOesTexture(mTextureId, mTexMatrix);
	}

	/** Deletes the OES texture; the SurfaceTexture is released by its owner. */
	public void releaseTexture() {
		// 0 marks no texture, so a second release does nothing.
		if (mTextureId != 0) {
			GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
			mTextureId = 0;
		}
	}
}
