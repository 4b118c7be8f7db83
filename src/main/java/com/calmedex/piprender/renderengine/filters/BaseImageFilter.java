/*
 * initialize compiles VERTEX_SHADER with the subclass's fragmentShader into a program and looks up
 * its attributes and input sampler. renderInBuffer binds a frame buffer, sets the viewport from
 * setSize, binds the input to texture unit 0, lets the subclass set its uniforms and draws a
 * four-vertex strip covering the viewport. renderOffscreen asks the manager for whichever of its
 * two buffers the input is not attached to and returns that buffer's texture, so calls can chain.
 */
package com.calmedex.piprender.renderengine.filters;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.calmedex.piprender.renderengine.OffscreenFBOManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

/**
 * A GLES 2.0 filter: draws its input texture through its fragment shader onto a full-size quad of
 * a frame buffer. Subclasses give the shader. All calls run on the GL thread; initialize first,
 * then setSize (and setOffscreenManager before renderOffscreen).
 */
public class BaseImageFilter {
	private static final String TAG = "BaseImageFilter";

	protected static final String VERTEX_SHADER =
			"attribute vec4 position;\n" +
			"attribute vec2 inputTextureCoordinate;\n" +
			"varying vec2 textureCoordinate;\n" +
			"void main() {\n" +
			"  gl_Position = position;\n" +
			"  textureCoordinate = inputTextureCoordinate;\n" +
			"}\n";

	protected static final String PASS_THROUGH_SHADER =
			"precision mediump float;\n" +
			"varying vec2 textureCoordinate;\n" +
			"uniform sampler2D inputImageTexture;\n" +
			"void main() {\n" +
			"  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
			"}\n";

	/**
	 * Clip-space corners in strip order bottom-left, bottom-right, top-left, top-right: two
	 * triangles covering the viewport.
	 */
	private static final float[] CUBE = { -1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f };
	/**
	 * Texture corners in the same order, so texture (0, 0) lands at the bottom-left of the
	 * viewport.
	 */
	private static final float[] TEXTURE_COORDS = { 0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f };

	private String mName;
	protected Context mContext;
	protected HashMap<String, Object> mParameters;
	/**
	 * Zero until setSize, which gives a viewport of no area.
	 */
	protected float mWidth;
	protected float mHeight;
	protected OffscreenFBOManager ofm;

	/**
	 * 0 means no program, before initialize or after close.
	 */
	protected int mProgramId;
	private int mPositionLoc;
	private int mTexCoordLoc;
	private int mInputTextureLoc;
	/**
	 * Direct, native-order buffers so GL can read the vertex data; built once per filter.
	 */
	private final FloatBuffer mCube = floatBuffer(CUBE);
	private final FloatBuffer mTexCoords = floatBuffer(TEXTURE_COORDS);

	public BaseImageFilter() {
	}

	public void setName(String name) {
		mName = name;
	}

	/**
	 * The fragment shader; it samples uniform inputImageTexture at varying textureCoordinate.
	 */
	protected String fragmentShader() {
		return PASS_THROUGH_SHADER;
	}

	/**
	 * Looks up the subclass's own uniforms once the program is linked.
	 */
	protected void customUniformInit(int programId) {
	}

	/**
	 * Sets the subclass's own uniforms before each draw (the program is in use).
	 */
	protected void customUniformSet() {
	}

	public void initialize(Context context, HashMap<String, Object> parameters) {
		mContext = context;
		mParameters = parameters;
		// fragmentShader is called here, so any subclass state it reads must be set before
		// initialize.
		mProgramId = buildProgram(VERTEX_SHADER, fragmentShader());
		// Names must match the attributes and sampler declared in VERTEX_SHADER and the fragment
		// shader; a name not in use gives -1.
		mPositionLoc = GLES20.glGetAttribLocation(mProgramId, "position");
		mTexCoordLoc = GLES20.glGetAttribLocation(mProgramId, "inputTextureCoordinate");
		mInputTextureLoc = GLES20.glGetUniformLocation(mProgramId, "inputImageTexture");
		// Called after linking, since uniform locations exist only in a linked program.
		customUniformInit(mProgramId);
	}

	public void setOffscreenManager(OffscreenFBOManager manager) {
		ofm = manager;
	}

	public void setSize(float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	/**
	 * Draws onto the default (on-screen) frame buffer.
	 */
	public void render(int textureId) {
		renderInBuffer(0, textureId);
	}

	public void renderInBuffer(int frameBufferId, int textureId) {
		// Frame buffer 0 is the default on-screen one.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
		// Sizes are truncated to whole pixels.
		GLES20.glViewport(0, 0, (int) mWidth, (int) mHeight);
		GLES20.glUseProgram(mProgramId);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		// The sampler reads unit 0, the unit just made active and bound.
		GLES20.glUniform1i(mInputTextureLoc, 0);
		// Called after glUseProgram, because glUniform calls set values in the program in use.
		customUniformSet();

		// glVertexAttribPointer reads from the buffer's current position, so it is reset to the
		// start on each draw.
		mCube.position(0);
		GLES20.glVertexAttribPointer(mPositionLoc, 2, GLES20.GL_FLOAT, false, 0, mCube);
		GLES20.glEnableVertexAttribArray(mPositionLoc);
		mTexCoords.position(0);
		GLES20.glVertexAttribPointer(mTexCoordLoc, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
		GLES20.glEnableVertexAttribArray(mTexCoordLoc);

		// Four vertices in a strip make the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		// Disabling the arrays and unbinding the texture keep this draw's state out of later draws
		// by other programs.
		GLES20.glDisableVertexAttribArray(mPositionLoc);
		GLES20.glDisableVertexAttribArray(mTexCoordLoc);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	/**
	 * Draws into a buffer of the offscreen manager and returns that buffer's texture.
	 */
	public int renderOffscreen(int textureId) {
		// setOffscreenManager must have been called. E.g. with the input being buffer 0's texture,
		// this draws into buffer 1 and returns buffer 1's texture, so the next filter draws back
		// into buffer 0.
		int frameId = ofm.getAvailableFrameIdByTextureId(textureId);
		renderInBuffer(frameId, textureId);
		return ofm.getRelatedTextureIdByFrameId(frameId);
	}

	public void close() {
		// 0 marks a deleted program, so a second close does nothing.
		if (mProgramId != 0) {
			GLES20.glDeleteProgram(mProgramId);
			mProgramId = 0;
		}
	}

	private static int buildProgram(String vertexSource, String fragmentSource) {
		int vs = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		int fs = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vs);
		GLES20.glAttachShader(program, fs);
		GLES20.glLinkProgram(program);
		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		// A failed link is only logged; the program id is returned either way.
		if (status[0] == 0) {
			Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
		}
		// The shaders stay alive while attached; deleting them here frees them once the program is
		// deleted.
		GLES20.glDeleteShader(vs);
		GLES20.glDeleteShader(fs);
		return program;
	}

	private static int compileShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		// A failed compile is only logged and the shader id is returned, so the error shows again
		// as a link failure.
		if (status[0] == 0) {
			Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// 4 bytes per float.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Position 0 so the first reader starts at the first value.
		fb.put(values).position(0);
		return fb;
	}
}
