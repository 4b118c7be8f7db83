package org.cocos2dx.lib;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * One video player's GL side: the external (OES) texture that its decoder renders into through a
 * SurfaceTexture, and the drawing of the latest frame into the bound framebuffer (with the program of
 * GLCommonEnv). Every call belongs on the engine's GL thread.
 */
public class GLEnv {
	private int mTextureId = 0;
	private SurfaceTexture mSurfaceTexture = null;
	private final float[] mTexMatrix = new float[16];

	/** Makes the OES texture and the SurfaceTexture on it. */
	public void initGLEnv() {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		mTextureId = textures[0];
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
		mSurfaceTexture = new SurfaceTexture(mTextureId);
	}

	public SurfaceTexture getSurfaceTexture() {
		return mSurfaceTexture;
	}

	/** Draws the frame that updateTexImage latched last. */
	public void drawFrame() {
		mSurfaceTexture.getTransformMatrix(mTexMatrix);
		GLCommonEnv.getInstance().drawOesTexture(mTextureId, mTexMatrix);
	}

	/** Deletes the OES texture; the SurfaceTexture is released by its owner. */
	public void releaseTexture() {
		if (mTextureId != 0) {
			GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
			mTextureId = 0;
		}
	}
}
