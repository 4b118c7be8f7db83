/*
 * Wraps each GL frame buffer with its colour texture in an FBO, whose constructor creates both and
 * whose close deletes both. A manager owns two same-size FBOs that chained filters alternate
 * between by texture id, while requestTempFBO hands out single FBOs that the caller owns.
 */
package com.calmedex.piprender.renderengine;

import android.opengl.GLES20;

/**
 * Off-screen frame buffers for chained GL filters: two buffers of one size that filters render
 * into in turn (a filter gets the buffer its input texture is not attached to), plus standalone
 * temporary buffers. Must be used on the GL thread.
 */
public class OffscreenFBOManager {

	/**
	 * A frame buffer with an RGBA texture as its colour attachment.
	 */
	public static class FBO {
		private int frameId;
		private int textureId;

		/**
		 * Needs the GL context current; leaves no texture or frame buffer bound when it returns.
		 */
		FBO(int width, int height) {
			int[] ids = new int[1];
			GLES20.glGenTextures(1, ids, 0);
			textureId = ids[0];
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
			// A null pixel pointer allocates the storage without uploading any contents.
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
					GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			// Clamp-to-edge wrapping and no mipmaps let GLES 2.0 sample textures whose sizes are
			// not powers of two.
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

			GLES20.glGenFramebuffers(1, ids, 0);
			frameId = ids[0];
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameId);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
					GLES20.GL_TEXTURE_2D, textureId, 0);
			// Binding 0 again leaves the default frame buffer in place for whatever draws next.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		}

		public int frameId() {
			return frameId;
		}

		public int textureId() {
			return textureId;
		}

		public void close() {
			// An id of 0 marks a closed FBO, so a second close deletes nothing.
			if (frameId != 0) {
				GLES20.glDeleteFramebuffers(1, new int[] { frameId }, 0);
				GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
				frameId = 0;
				textureId = 0;
			}
		}
	}

	private final FBO[] mBuffers;

	public OffscreenFBOManager(int width, int height) {
		mBuffers = new FBO[] { new FBO(width, height), new FBO(width, height) };
	}

	/**
	 * A buffer of its own for the caller, who closes it.
	 */
	public static FBO requestTempFBO(int width, int height) {
		return new FBO(width, height);
	}

	/**
	 * The buffer that textureId is attached to, or -1 when it is none of this manager's.
	 */
	public int getRelatedFrameIdByTextureId(int textureId) {
		for (FBO fbo : mBuffers) {
			if (fbo.textureId == textureId) {
				return fbo.frameId;
			}
		}
		return -1;
	}

	/**
	 * A buffer that textureId is not attached to, so it can be read while that buffer is drawn.
	 */
	public int getAvailableFrameIdByTextureId(int textureId) {
		// Chooses buffer 1 only when textureId is buffer 0's texture; any other id, including one
		// from outside the manager, gets buffer 0.
		return mBuffers[0].textureId != textureId ? mBuffers[0].frameId : mBuffers[1].frameId;
	}

	/**
	 * The texture attached to frameId, or -1 when it is none of this manager's buffers.
	 */
	public int getRelatedTextureIdByFrameId(int frameId) {
		for (FBO fbo : mBuffers) {
			if (fbo.frameId == frameId) {
				return fbo.textureId;
			}
		}
		return -1;
	}

	/**
	 * Deletes both owned buffers; a buffer already closed is skipped.
	 */
	public void close() {
		for (FBO fbo : mBuffers) {
			fbo.close();
		}
	}
}
