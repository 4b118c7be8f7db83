package org.cocos2dx.lib;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The GL objects that all video players of the scene share in the engine's GL context: the program that
 * draws an external (OES) video texture over the whole bound framebuffer, and its quad. It is made on first
 * use on the GL thread; VideoPlayerMgr.cleanInstance drops it with the players, and the next player makes it
 * again in the context that is current then.
 */
public class GLCommonEnv {
	private static final String TAG = "GLCommonEnv";

	public static GLCommonEnv instance = null;

	private static final String VERTEX_SHADER =
			"uniform mat4 uTexMatrix;\n" +
			"attribute vec4 aPosition;\n" +
			"attribute vec4 aTextureCoord;\n" +
			"varying vec2 vTextureCoord;\n" +
			"void main() {\n" +
			"    gl_Position = aPosition;\n" +
			"    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
			"}\n";

	private static final String FRAGMENT_SHADER =
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision mediump float;\n" +
			"varying vec2 vTextureCoord;\n" +
			"uniform samplerExternalOES sTexture;\n" +
			"void main() {\n" +
			"    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
			"}\n";

	/** The quad's corners as a triangle strip: bottom-left, bottom-right, top-left, top-right. */
	private static final float[] VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
	private static final float[] TEXTURE_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

	private final int mProgram;
	private final int maPosition;
	private final int maTextureCoord;
	private final int muTexMatrix;
	private final int muTexture;
	private final FloatBuffer mVertices = floatBuffer(VERTICES);
	private final FloatBuffer mTextureCoords = floatBuffer(TEXTURE_COORDS);

	public static GLCommonEnv getInstance() {
		if (instance == null) {
			instance = new GLCommonEnv();
		}
		return instance;
	}

	private GLCommonEnv() {
		mProgram = GLES20.glCreateProgram();
		GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
		GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
		GLES20.glLinkProgram(mProgram);
		int[] status = new int[1];
		GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
		if (status[0] != GLES20.GL_TRUE) {
			String log = GLES20.glGetProgramInfoLog(mProgram);
			GLES20.glDeleteProgram(mProgram);
			throw new RuntimeException("video program link failed: " + log);
		}
		maPosition = GLES20.glGetAttribLocation(mProgram, "aPosition");
		maTextureCoord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
		muTexMatrix = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
		muTexture = GLES20.glGetUniformLocation(mProgram, "sTexture");
		Log.d(TAG, "video program " + mProgram);
	}

	private static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			String log = GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			throw new RuntimeException("video shader compile failed: " + log);
		}
		return shader;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	/**
	 * Draws the external texture, through its SurfaceTexture transform, over the bound framebuffer's
	 * viewport.
	 */
	public void drawOesTexture(int textureId, float[] texMatrix) {
		GLES20.glUseProgram(mProgram);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
		GLES20.glUniform1i(muTexture, 0);
		GLES20.glUniformMatrix4fv(muTexMatrix, 1, false, texMatrix, 0);
		GLES20.glVertexAttribPointer(maPosition, 2, GLES20.GL_FLOAT, false, 0, mVertices);
		GLES20.glEnableVertexAttribArray(maPosition);
		GLES20.glVertexAttribPointer(maTextureCoord, 2, GLES20.GL_FLOAT, false, 0, mTextureCoords);
		GLES20.glEnableVertexAttribArray(maTextureCoord);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glDisableVertexAttribArray(maPosition);
		GLES20.glDisableVertexAttribArray(maTextureCoord);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
		GLES20.glUseProgram(0);
	}
}
