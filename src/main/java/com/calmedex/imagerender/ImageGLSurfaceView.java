package com.calmedex.imagerender;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;
import com.calmedex.piprender.renderengine.filters.BaseImageFilter;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GL surface (it may be tiny: pictures are drawn off-screen) that filters bitmaps on its GL thread
 * with the piprender filters. Each request's bitmap goes into a texture, through the filter into
 * frame buffers of the bitmap's size, and is read back into a new bitmap, which is sent to the
 * request's handler as Message.obj. Requests wait until the surface has its GL context.
 */
public class ImageGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	private static class Request {
		Bitmap source;
		String filterName;
		float blurRadius;
		Handler handler;
	}

	private final LinkedList<Request> mRequests = new LinkedList<Request>();

	public ImageGLSurfaceView(Context context) {
		super(context);
		setEGLContextClientVersion(2);
		setRenderer(this);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * Gaussian blur with the given radius in pixels (its standard deviation).
	 */
	public void fastProcessGaussianImage(Bitmap source, float radius, Handler handler) {
		Request request = new Request();
		request.source = source;
		request.blurRadius = radius;
		request.handler = handler;
		enqueue(request);
	}

	/**
	 * The filter of ImageFilterFactory.TYPE that filterName names (any case); an unknown name
	 * copies the bitmap unchanged.
	 */
	public void fastProcessImage(Bitmap source, String filterName, Handler handler) {
		Request request = new Request();
		request.source = source;
		request.filterName = filterName;
		request.handler = handler;
		enqueue(request);
	}

	private void enqueue(Request request) {
		synchronized (mRequests) {
			mRequests.add(request);
		}
		requestRender();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		while (true) {
			Request request;
			synchronized (mRequests) {
				request = mRequests.poll();
			}
			if (request == null) {
				return;
			}
			Bitmap result = process(request);
			request.handler.obtainMessage(0, result).sendToTarget();
		}
	}

	private Bitmap process(Request request) {
		int width = request.source.getWidth();
		int height = request.source.getHeight();
		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, request.source, 0);

		OffscreenFBOManager buffers = new OffscreenFBOManager(width, height);
		BaseImageFilter[] passes;
		if (request.filterName == null) {
			passes = new BaseImageFilter[] { new GaussianPassFilter(request.blurRadius, 1, 0),
					new GaussianPassFilter(request.blurRadius, 0, 1) };
			for (BaseImageFilter pass : passes) {
				pass.initialize(getContext(), null);
			}
		} else {
			passes = new BaseImageFilter[] { ImageFilterFactory.createImageFilter(getContext(),
					filterType(request.filterName), null) };
		}
		int tex = texture[0];
		for (BaseImageFilter pass : passes) {
			pass.setSize(width, height);
			pass.setOffscreenManager(buffers);
			tex = pass.renderOffscreen(tex);
			pass.close();
		}

		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers.getRelatedFrameIdByTextureId(tex));
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		buffers.close();
		GLES20.glDeleteTextures(1, texture, 0);

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		pixels.rewind();
		result.copyPixelsFromBuffer(pixels);
		return result;
	}

	private static ImageFilterFactory.TYPE filterType(String name) {
		try {
			return ImageFilterFactory.TYPE.valueOf(name.toUpperCase(Locale.US));
		} catch (IllegalArgumentException e) {
			return ImageFilterFactory.TYPE.SIMPLE;
		}
	}

	/**
	 * One direction (dx, dy) of a separable Gaussian blur: taps out to twice the standard deviation,
	 * weights normalised to 1.
	 */
	private static class GaussianPassFilter extends BaseImageFilter {
		private final float mSigma;
		private final float mDirX;
		private final float mDirY;
		private int mStepLoc;

		GaussianPassFilter(float sigma, float dirX, float dirY) {
			mSigma = Math.max(sigma, 0.5f);
			mDirX = dirX;
			mDirY = dirY;
		}

		@Override
		protected String fragmentShader() {
			int taps = (int) Math.ceil(mSigma * 2);
			float[] weights = new float[taps + 1];
			float total = 0;
			for (int i = 0; i <= taps; i++) {
				weights[i] = (float) Math.exp(-(i * i) / (2 * mSigma * mSigma));
				total += i == 0 ? weights[i] : 2 * weights[i];
			}
			StringBuilder sb = new StringBuilder("precision mediump float;\n"
					+ "varying vec2 textureCoordinate;\n"
					+ "uniform sampler2D inputImageTexture;\n"
					+ "uniform vec2 texelStep;\n"
					+ "void main() {\n"
					+ "  vec4 sum = texture2D(inputImageTexture, textureCoordinate) * " + weights[0] / total + ";\n");
			for (int i = 1; i <= taps; i++) {
				sb.append("  sum += (texture2D(inputImageTexture, textureCoordinate + " + i + ".0 * texelStep)"
						+ " + texture2D(inputImageTexture, textureCoordinate - " + i + ".0 * texelStep)) * "
						+ weights[i] / total + ";\n");
			}
			return sb.append("  gl_FragColor = sum;\n}\n").toString();
		}

		@Override
		protected void customUniformInit(int programId) {
			mStepLoc = GLES20.glGetUniformLocation(programId, "texelStep");
		}

		@Override
		protected void customUniformSet() {
			GLES20.glUniform2f(mStepLoc, mDirX / mWidth, mDirY / mHeight);
		}
	}
}
