/*
 * Builds a colour-dodge shader over two textures: the filter's input and the original image. The
 * mode and the source stage are read from the parameters while the shader text is built, so they
 * take effect whenever fragmentShader runs. The original's texture id must be set before each
 * draw, because customUniformSet binds whatever id is held at that moment.
 */
package com.calmedex.piprender.renderengine.filters;

import android.opengl.GLES20;

/**
 * Blends its input (the blend layer) onto the original image (the base layer) by the mode whose
 * ordinal is parameter "blendMode". Parameter "blendSrcLocation" names the stage of an
 * ImageFilerGroup whose output is the original; outside a group, setOriginalImageTexture gives it.
 */
public class ExBlendImageFilter extends BaseImageFilter {
	private BlendMode mBlendMode = BlendMode.COLORDODGE;
	/**
	 * Package-visible so ImageFilerGroup can read it; -1, the default, means no earlier stage.
	 */
	int blendSrcLocation = -1;
	private int mOriginalTexture;
	private int mOriginalTextureLoc;

	@Override
	protected String fragmentShader() {
		if (mParameters != null) {
			Object mode = mParameters.get("blendMode");
			if (mode instanceof Integer) {
				// The ordinal must lie within the enum's range.
				mBlendMode = BlendMode.values()[(Integer) mode];
			}
			Object location = mParameters.get("blendSrcLocation");
			if (location instanceof Integer) {
				blendSrcLocation = (Integer) location;
			}
		}
		return "precision mediump float;\n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"uniform sampler2D originalImageTexture;\n" +
				"void main() {\n" +
				"  vec4 blend = texture2D(inputImageTexture, textureCoordinate);\n" +
				"  vec4 base = texture2D(originalImageTexture, textureCoordinate);\n" +
				"  gl_FragColor = vec4(" + blendExpression(mBlendMode) + ", base.a);\n" +
				"}\n";
	}

	private static String blendExpression(BlendMode mode) {
		switch (mode) {
		default: // COLORDODGE
			// The divisor is floored at 0.00001 so that a white blend pixel cannot divide by zero;
			// for example base 0.4 over blend 0.5 gives 0.8, and the result is capped at 1.
			return "min(base.rgb / max(vec3(1.0) - blend.rgb, vec3(0.00001)), vec3(1.0))";
		}
	}

	public void setOriginalImageTexture(int textureId) {
		mOriginalTexture = textureId;
	}

	@Override
	protected void customUniformInit(int programId) {
		mOriginalTextureLoc = GLES20.glGetUniformLocation(programId, "originalImageTexture");
	}

	@Override
	protected void customUniformSet() {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mOriginalTexture);
		GLES20.glUniform1i(mOriginalTextureLoc, 1);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	}
}
