/*
 * Shader that maps each colour channel c to 1 - c, so white becomes black and 0.25 becomes 0.75.
 */
package com.calmedex.piprender.renderengine.filters;

/**
 * Inverts the colour channels, alpha kept.
 */
public class InvertImageFilter extends BaseImageFilter {
	@Override
	protected String fragmentShader() {
		return "precision mediump float;\n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"void main() {\n" +
				"  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n" +
				"  gl_FragColor = vec4(vec3(1.0) - c.rgb, c.a);\n" +
				"}\n";
	}
}
