/*
 * Callers on any thread add a Request to a locked queue and ask for a render; onDrawFrame on the
 * GL thread drains the queue, runs each request through process and posts the bitmap to that
 * request's handler. process picks the passes from the request (two blur directions, or one mapped
 * GPU filter), draws them between two temporary buffers, reads the last one back and frees all GL
 * objects it made before returning.
 */
package com.calmedex.imagerender;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.grafika.GPUImageBeautyFilterFactory;
import jp.co.cyberagent.android.gpuimage.render.FilterProgram;

/**
 * A GL surface (it may be tiny: pictures are drawn off-screen) that filters bitmaps on its GL thread.
 * Each request's bitmap goes into a texture, through the filter's passes into frame buffers of the
 * bitmap's size, and is read back into a new bitmap, which is sent to the request's handler as
 * Message.obj. Requests wait until the surface has its GL context.
 */
public class ImageGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	private static class Request {
		Bitmap source;
		String filterName;
		float blurRadius;
		Handler handler;
	}

	/**
	 * Shared between caller threads and the GL thread; every access locks the list itself.
	 */
	private final LinkedList<Request> mRequests = new LinkedList<Request>();

	public ImageGLSurfaceView(Context context) {
		super(context);
		// A GLES 2.0 context is needed for the shaders built by the passes.
		setEGLContextClientVersion(2);
		setRenderer(this);
		// Frames are drawn only on requestRender, so the GL thread draws only after a request has
		// been queued.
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
	 * The GPU filter that ImageGLFilterMapping gives for the filter's shown name; a name of none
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
		// One frame drains every queued request, including those added while it runs; the lock is
		// held only for each poll, so process runs unlocked.
		while (true) {
			Request request;
			synchronized (mRequests) {
				request = mRequests.poll();
			}
			if (request == null) {
				return;
			}
			Bitmap result = process(request);
			// what is 0 and obj is the new bitmap, which now belongs to the receiver; the source
			// bitmap is left to the caller.
			request.handler.obtainMessage(0, result).sendToTarget();
		}
	}

	private Bitmap process(Request request) {
		int width = request.source.getWidth();
		int height = request.source.getHeight();
		GPUImageFilter[] passes;
		// A null name marks a blur request; a fastProcessImage call with a null name is therefore
		// also taken as a blur, of radius 0, which gaussianPass raises to 0.5.
		if (request.filterName == null) {
			// One texel in texture coordinates: a width of 400 gives a horizontal step of 0.0025,
			// and the second pass steps vertically.
			passes = new GPUImageFilter[] { gaussianPass(request.blurRadius, 1f / width, 0),
					gaussianPass(request.blurRadius, 0, 1f / height) };
		} else {
			GPUImageFilter filter = GPUImageBeautyFilterFactory.getFilterByType(getContext(),
					ImageGLFilterMapping.getGPUFilterTypeByName(getContext(), request.filterName));
			passes = new GPUImageFilter[] { filter != null ? filter : new GPUImageFilter() };
		}

		int[] texture = { FilterProgram.createTexture(request.source, width, height) };

		// Pass i draws into buffer i % 2 and the next pass reads that buffer's texture, so a pass
		// never samples the buffer it draws into; a single filter uses only buffer 0.
		OffscreenFBOManager.FBO[] buffers = { OffscreenFBOManager.requestTempFBO(width, height),
				OffscreenFBOManager.requestTempFBO(width, height) };
		int input = texture[0];
		for (int i = 0; i < passes.length; i++) {
			// The filter learns its output size before its program is built and drawn.
			passes[i].onOutputSizeChanged(width, height);
			FilterProgram program = new FilterProgram(passes[i]);
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers[i % 2].frameId());
			GLES20.glViewport(0, 0, width, height);
			program.draw(GLES20.GL_TEXTURE_2D, FilterProgram.FULL, input);
			// Each pass's program is released right after its draw, and the pass's output becomes
			// the next input.
			program.release();
			input = buffers[i % 2].textureId();
		}

		// the last pass's buffer is still bound
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		// RGBA bytes, 4 per pixel, which is the byte order copyPixelsFromBuffer expects for
		// ARGB_8888.
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
		// Rebinds the default buffer, then frees both temporary buffers and the uploaded source
		// texture; the read pixels already live in the Java buffer.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		buffers[0].close();
		buffers[1].close();
		GLES20.glDeleteTextures(1, texture, 0);

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// copyPixelsFromBuffer reads from the buffer's position, so it is set back to 0.
		pixels.rewind();
		result.copyPixelsFromBuffer(pixels);
		return result;
	}

	/**
	 * One direction of a separable Gaussian blur, a texel (stepX, stepY) apart: taps out to twice
	 * the standard deviation, weights that add up to 1.
	 */
	private static GPUImageFilter gaussianPass(float sigma, float stepX, float stepY) {
		sigma = Math.max(sigma, 0.5f);
		// Taps reach 2 sigma on each side: sigma 3 gives 6 taps, 13 samples in all.
		int taps = (int) Math.ceil(sigma * 2);
		float[] weights = new float[taps + 1];
		float total = 0;
		for (int i = 0; i <= taps; i++) {
			weights[i] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
			// Side taps count twice, once for each direction, so the weights written below add up
			// to 1.
			total += i == 0 ? weights[i] : 2 * weights[i];
		}
		StringBuilder shader = new StringBuilder("precision mediump float;\n"
				+ "varying vec2 textureCoordinate;\n"
				+ "uniform sampler2D inputImageTexture;\n"
				+ "void main() {\n"
				+ "  vec2 texelStep = vec2(" + stepX + ", " + stepY + ");\n"
				+ "  vec4 sum = texture2D(inputImageTexture, textureCoordinate) * " + weights[0] / total + ";\n");
		for (int i = 1; i <= taps; i++) {
			// For sigma 0.5 there is 1 tap: weights 1 and e^-2 ≈ 0.135, total 1.271, so the centre
			// gets 0.787 and each side 0.106.
			shader.append("  sum += (texture2D(inputImageTexture, textureCoordinate + " + i + ".0 * texelStep)"
					+ " + texture2D(inputImageTexture, textureCoordinate - " + i + ".0 * texelStep)) * "
					+ weights[i] / total + ";\n");
		}
		shader.append("  gl_FragColor = sum;\n}\n");
		return new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER, shader.toString());
	}
}
