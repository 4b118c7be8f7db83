/*
 * Keeps the requested size and a framebuffer obtained from OffscreenFBOManager only when CreateFbo
 * runs. Before CreateFbo and after deleteFboTexture both ids read 0, and deleteFboTexture may be
 * called any number of times.
 */
package org.cocos2dx.lib;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;

/**
 * A framebuffer with an RGBA texture of the video's size as its colour attachment: a player draws each
 * decoded frame into it, and the native layer gets the texture. Every call belongs on the engine's GL thread.
 */
public class FboHelper {
	private final int mWidth;
	private final int mHeight;
	private OffscreenFBOManager.FBO mFbo;

	/**
	 * Only stores the size; no GL call happens until CreateFbo.
	 */
	public FboHelper(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	/** Makes the texture and the framebuffer; the default framebuffer is bound again afterwards. */
	public void CreateFbo() {
		mFbo = OffscreenFBOManager.requestTempFBO(mWidth, mHeight);
	}

	public int frameId() {
		return mFbo == null ? 0 : mFbo.frameId();
	}

	public int textureId() {
		return mFbo == null ? 0 : mFbo.textureId();
	}

	public void deleteFboTexture() {
		if (mFbo != null) {
			mFbo.close();
			mFbo = null;
		}
	}
}
