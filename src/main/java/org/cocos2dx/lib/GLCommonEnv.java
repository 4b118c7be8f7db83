/*
 * A lazily made singleton without locking, so every caller must be on the one GL thread. The field
 * initializers build the program, so the first getInstance call needs a current GL context.
 */
package org.cocos2dx.lib;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.render.BaseSurfaceRenderer;
import jp.co.cyberagent.android.gpuimage.render.FilterProgram;

/**
 * The GL objects that all video players of the scene share in the engine's GL context: the program that
 * draws an external (OES) video texture over the whole bound framebuffer (the camera's OES filter of
 * BaseSurfaceRenderer). It is made on first use on the GL thread; VideoPlayerMgr.cleanInstance drops it with
 * the players, and the next player makes it again in the context that is current then.
 */
public class GLCommonEnv {
	/**
	 * Public and non-final so it can be set to null; the next getInstance then builds a new
	 * program.
	 */
	public static GLCommonEnv instance = null;

	private final BaseSurfaceRenderer.CameraFilter mFilter = new BaseSurfaceRenderer.CameraFilter();
	private final FilterProgram mProgram = new FilterProgram(mFilter);

	public static GLCommonEnv getInstance() {
		if (instance == null) {
			instance = new GLCommonEnv();
		}
		return instance;
	}

	private GLCommonEnv() {
	}

	/**
	 * Draws the external texture, through its SurfaceTexture transform, over the bound framebuffer's
	 * viewport.
	 */
	public void drawOesTexture(int textureId, float[] texMatrix) {
		// draw reads the filter's uniforms, so the matrix has to be set before it.
		mFilter.setTransform(texMatrix);
		mProgram.draw(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, FilterProgram.FULL, textureId);
		// Leaves no program in use for the engine's own drawing that follows.
		GLES20.glUseProgram(0);
	}
}
