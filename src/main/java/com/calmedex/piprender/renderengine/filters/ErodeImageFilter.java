/*
 * Builds a minimum shader whose loop bounds are fixed as constants from kSize when the shader text
 * is made. On each draw it feeds the shader the size of one texel, so each offset in the loop
 * steps by one whole pixel.
 */
package com.calmedex.piprender.renderengine.filters;

import android.opengl.GLES20;

/**
 * Each colour channel takes its minimum over a kSize x kSize pixel neighbourhood (parameter
 * "kSize", an Integer; 1 without it), alpha kept.
 */
public class ErodeImageFilter extends BaseImageFilter {
	private int mTexelSizeLoc;

	@Override
	protected String fragmentShader() {
		Object k = mParameters != null ? mParameters.get("kSize") : null;
		int kSize = k instanceof Integer ? (Integer) k : 1;
		return "precision mediump float;\n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"uniform vec2 texelSize;\n" +
				"const int LO = " + (kSize / 2) + ";\n" +
				"const int HI = " + (kSize - kSize / 2 - 1) + ";\n" +
				"void main() {\n" +
				"  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n" +
				"  vec3 m = c.rgb;\n" +
				"  for (int dy = -LO; dy <= HI; dy++) {\n" +
				"    for (int dx = -LO; dx <= HI; dx++) {\n" +
				"      m = min(m, texture2D(inputImageTexture, textureCoordinate + vec2(float(dx), float(dy)) * texelSize).rgb);\n" +
				"    }\n" +
				"  }\n" +
				"  gl_FragColor = vec4(m, c.a);\n" +
				"}\n";
	}

	@Override
	protected void customUniformInit(int programId) {
		mTexelSizeLoc = GLES20.glGetUniformLocation(programId, "texelSize");
	}

	@Override
	protected void customUniformSet() {
		// Texture coordinates run from 0 to 1, so one pixel step is 1/width across and 1/height
		// down; for example 1/640 across a 640-wide image.
		GLES20.glUniform2f(mTexelSizeLoc, 1f / mWidth, 1f / mHeight);
	}
}
