/*
 * Shader that replaces each pixel's colour with its weighted brightness in all three channels; for
 * example pure red (1,0,0) becomes a grey of 0.2125.
 */
package com.calmedex.piprender.renderengine.filters;

/**
 * Grey by luminance (Rec. 709 weights), alpha kept.
 */
public class DesaturationImageFilter extends BaseImageFilter {
	@Override
	protected String fragmentShader() {
		return "precision mediump float;\n" +
				"varying vec2 textureCoordinate;\n" +
				"uniform sampler2D inputImageTexture;\n" +
				"void main() {\n" +
				"  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n" +
				"  float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n" +
				"  gl_FragColor = vec4(vec3(l), c.a);\n" +
				"}\n";
	}
}
