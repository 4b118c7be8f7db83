/*
 * Works on a pixel array: each public operation reads the held bitmap into ARGB ints through
 * pixels(), computes a new array, and hold() wraps it in a new bitmap that replaces the held one,
 * so operations chain by calling them one after another and reading getBitmap at the end. An
 * operation that returns false leaves the held bitmap as it was. Colour work goes through CIE Lab
 * and back; blur is two separable passes; erode, edge and fisheye read clamped neighbours.
 */
package com.calmedex.imagelib.cximage;

import android.graphics.Bitmap;

/**
 * Image operations of the filter steps, in Java. Each operation reads the held bitmap and holds
 * its result in a new bitmap; the bitmap given to the constructor is never changed.
 */
public class CxImage {

	// mix operations, by the value of op (the order of the C++ CxImage ImageOpType)
	private static final int OP_ADD = 0;
	private static final int OP_AND = 1;
	private static final int OP_XOR = 2;
	private static final int OP_OR = 3;
	private static final int OP_MASK = 4;
	private static final int OP_SRC_COPY = 5;
	private static final int OP_DST_COPY = 6;
	private static final int OP_SUB = 7;
	private static final int OP_SRC_BLEND = 8;
	private static final int OP_SCREEN = 9;
	private static final int OP_AVG = 10;

	// how much alterABColor strengthens the a and b channels
	private static final float AB_FACTOR = 1.4f;

	private Bitmap mBitmap;
	/**
	 * Set by pixels() at the start of each operation and read by hold() and the loops of that same
	 * operation, so they describe the bitmap the operation read.
	 */
	private int mWidth;
	private int mHeight;

	public CxImage(Bitmap bmp) {
		mBitmap = bmp;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public void setBitmap(Bitmap bmp) {
		mBitmap = bmp;
	}

	/**
	 * Strengthens the colour channels a and b of CIE Lab by AB_FACTOR, lightness kept.
	 */
	public boolean alterABColor() {
		int[] px = pixels();
		// No bitmap, or a recycled one, returns false without a change.
		if (px == null) {
			return false;
		}
		float[] lab = new float[3];
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			rgbToLab(c, lab);
			// Alpha is copied from the source pixel and lightness passes through; e.g. a = 20, b =
			// -10 becomes a = 28, b = -14, and out-of-gamut results are clamped per channel by
			// fromLinear.
			px[i] = (c & 0xff000000) | labToRgb(lab[0], lab[1] * AB_FACTOR, lab[2] * AB_FACTOR);
		}
		hold(px);
		return true;
	}

	/**
	 * Gaussian blur with standard deviation radius (pixels), edges repeated.
	 */
	public boolean gaussianBlur(float radius) {
		int[] px = pixels();
		if (px == null || radius <= 0) {
			return false;
		}
		// The kernel reaches 3 standard deviations: radius 1.5 gives half = 5 and 11 weights.
		int half = (int) Math.ceil(radius * 3);
		float[] kernel = new float[half * 2 + 1];
		float sum = 0;
		for (int i = -half; i <= half; i++) {
			kernel[i + half] = (float) Math.exp(-(i * i) / (2 * radius * radius));
			sum += kernel[i + half];
		}
		for (int i = 0; i < kernel.length; i++) {
			// Normalising to a sum of 1 keeps flat areas at their brightness despite the cut-off
			// tails.
			kernel[i] /= sum;
		}
		int[] tmp = new int[px.length];
		// Horizontal pass from px into tmp, then vertical pass from tmp back into px, so px ends
		// holding the result; alpha is blurred with the colours.
		convolve(px, tmp, kernel, 1, 0);
		convolve(tmp, px, kernel, 0, 1);
		hold(px);
		return true;
	}

	/**
	 * Combines src2 (placed at the top-left) into this image, channel by channel, by op (OP_*);
	 * alpha stays this image's.
	 */
	public void mix(Bitmap src2, int op) {
		int[] px = pixels();
		if (px == null || src2 == null) {
			return;
		}
		int w2 = src2.getWidth();
		// Only the overlapping top-left area is combined; pixels outside src2 keep their values.
		int w = Math.min(mWidth, w2);
		int h = Math.min(mHeight, src2.getHeight());
		int[] px2 = new int[w2 * src2.getHeight()];
		src2.getPixels(px2, 0, w2, 0, 0, w2, src2.getHeight());
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = px[y * mWidth + x];
				int b = px2[y * w2 + x];
				int out = a & 0xff000000;
				for (int shift = 0; shift <= 16; shift += 8) {
					// Blue, green and red are combined separately; src2's alpha and its whole RGB
					// are passed for the blend and mask operations.
					out |= mixChannel((a >> shift) & 0xff, (b >> shift) & 0xff, b >>> 24, op, b & 0xffffff) << shift;
				}
				px[y * mWidth + x] = out;
			}
		}
		hold(px);
	}

	private static int mixChannel(int a, int b, int alphaB, int op, int rgbB) {
		switch (op) {
		case OP_ADD:
			return Math.min(255, a + b);
		case OP_AND:
			return a & b;
		case OP_XOR:
			return a ^ b;
		case OP_OR:
			return a | b;
		case OP_MASK:
			// Keeps this channel where src2's pixel has any non-zero colour and clears it where
			// src2 is black.
			return rgbB != 0 ? a : 0;
		case OP_SRC_COPY:
			return b;
		case OP_SUB:
			return Math.max(0, a - b);
		case OP_SRC_BLEND:
			// Integer blend by src2's alpha: a = 100, b = 200, alpha 128 gives 100 + 100 * 128 /
			// 255 = 150.
			return a + (b - a) * alphaB / 255;
		case OP_SCREEN:
			// Screen never darkens: a = b = 100 gives 255 - 155 * 155 / 255 = 161.
			return 255 - (255 - a) * (255 - b) / 255;
		case OP_AVG:
			return (a + b) / 2;
		// Also taken for any op outside 0..10, which leaves the image unchanged.
		default: // OP_DST_COPY
			return a;
		}
	}

	/**
	 * Each colour channel takes its minimum over the kSize x kSize neighbourhood.
	 */
	public boolean erode(long kSize) {
		return morph((int) kSize, false);
	}

	/**
	 * Edges as the neighbourhood maximum minus minimum (kSize x kSize) of each colour channel.
	 */
	public boolean edge(int kSize) {
		return morph(kSize, true);
	}

	private boolean morph(int k, boolean gradient) {
		int[] px = pixels();
		if (px == null || k < 1) {
			return false;
		}
		int[] out = new int[px.length];
		// The window runs from -lo to k - lo - 1: k = 3 gives -1..1, while an even k = 4 gives
		// -2..1, one pixel off-centre.
		int lo = k / 2;
		for (int y = 0; y < mHeight; y++) {
			for (int x = 0; x < mWidth; x++) {
				// The minimum starts with each channel at 255 and the maximum at 0, with no alpha
				// bits, so the first pixel replaces both.
				int min = 0x00ffffff, max = 0;
				for (int dy = -lo; dy < k - lo; dy++) {
					// Coordinates are clamped, so pixels past the edge repeat the border.
					int yy = Math.min(mHeight - 1, Math.max(0, y + dy));
					for (int dx = -lo; dx < k - lo; dx++) {
						int c = px[yy * mWidth + Math.min(mWidth - 1, Math.max(0, x + dx))];
						min = channelwise(min, c, true);
						max = channelwise(max, c, false);
					}
				}
				int keep = px[y * mWidth + x] & 0xff000000;
				if (gradient) {
					// Each difference is the max minus the min of one channel, within 0..255, so
					// no borrow crosses into the next channel.
					out[y * mWidth + x] = keep | (((max >> 16 & 0xff) - (min >> 16 & 0xff)) << 16)
							| (((max >> 8 & 0xff) - (min >> 8 & 0xff)) << 8) | ((max & 0xff) - (min & 0xff));
				} else {
					// Alpha comes from the centre pixel, not from the neighbourhood.
					out[y * mWidth + x] = keep | min;
				}
			}
		}
		hold(out);
		return true;
	}

	private static int channelwise(int acc, int c, boolean min) {
		int r = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			int x = (acc >> shift) & 0xff, y = (c >> shift) & 0xff;
			// Compares the byte fields of acc and c one by one; alpha is left out of the result.
			r |= (min ? Math.min(x, y) : Math.max(x, y)) << shift;
		}
		return r;
	}

	/**
	 * Fish-eye bulge about the centre: a pixel at distance r takes the source pixel at
	 * r / (1 + strength * (R * R - r * r)), R the half diagonal, so the centre is magnified by
	 * 1 + strength * R * R and the corners stay.
	 */
	public boolean fisheye(float strength) {
		int[] px = pixels();
		if (px == null) {
			return false;
		}
		int[] out = new int[px.length];
		float cx = mWidth / 2f, cy = mHeight / 2f;
		float rr = cx * cx + cy * cy;
		for (int y = 0; y < mHeight; y++) {
			for (int x = 0; x < mWidth; x++) {
				float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
				// For 100 x 100 and strength 0.0001, rr = 5000: at the centre f = 1 / 1.5, a 1.5x
				// zoom; near a corner f approaches 1.
				float f = 1 / (1 + strength * (rr - dx * dx - dy * dy));
				// Distances use pixel centres; the source position is truncated and clamped into
				// the image, so the nearest pixel is taken with no interpolation.
				int sx = Math.min(mWidth - 1, Math.max(0, (int) (cx + dx * f)));
				int sy = Math.min(mHeight - 1, Math.max(0, (int) (cy + dy * f)));
				out[y * mWidth + x] = px[sy * mWidth + sx];
			}
		}
		hold(out);
		return true;
	}

	private int[] pixels() {
		if (mBitmap == null || mBitmap.isRecycled()) {
			return null;
		}
		mWidth = mBitmap.getWidth();
		mHeight = mBitmap.getHeight();
		int[] px = new int[mWidth * mHeight];
		mBitmap.getPixels(px, 0, mWidth, 0, 0, mWidth, mHeight);
		return px;
	}

	private void hold(int[] px) {
		// Each result goes into a fresh ARGB_8888 bitmap; the one it replaces is not recycled
		// here.
		Bitmap out = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		out.setPixels(px, 0, mWidth, 0, 0, mWidth, mHeight);
		mBitmap = out;
	}

	/**
	 * One pass of a separable convolution along (dx, dy), edges repeated.
	 */
	private void convolve(int[] src, int[] dst, float[] kernel, int dx, int dy) {
		int half = kernel.length / 2;
		for (int y = 0; y < mHeight; y++) {
			for (int x = 0; x < mWidth; x++) {
				float a = 0, r = 0, g = 0, b = 0;
				for (int i = -half; i <= half; i++) {
					int sx = Math.min(mWidth - 1, Math.max(0, x + i * dx));
					int sy = Math.min(mHeight - 1, Math.max(0, y + i * dy));
					int c = src[sy * mWidth + sx];
					float k = kernel[i + half];
					a += k * (c >>> 24);
					r += k * ((c >> 16) & 0xff);
					g += k * ((c >> 8) & 0xff);
					b += k * (c & 0xff);
				}
				dst[y * mWidth + x] = (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
			}
		}
	}

	private static float toLinear(int c) {
		float v = c / 255f;
		// sRGB decoding: values up to 0.04045 are on the linear segment, the rest on the 2.4 power
		// curve.
		return v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f);
	}

	private static int fromLinear(float v) {
		// Inverse of toLinear, rounded and clamped to 0..255, which also absorbs colours outside
		// the sRGB range.
		float s = v <= 0.0031308f ? v * 12.92f : 1.055f * (float) Math.pow(v, 1 / 2.4f) - 0.055f;
		return Math.min(255, Math.max(0, Math.round(s * 255)));
	}

	private static float labF(float t) {
		// Below the CIE threshold the cube root gives way to its linear segment, so dark colours
		// stay continuous.
		return t > 216f / 24389f ? (float) Math.cbrt(t) : (24389f / 27f * t + 16) / 116;
	}

	private static float labFInv(float t) {
		return t * t * t > 216f / 24389f ? t * t * t : (116 * t - 16) / (24389f / 27f);
	}

	// sRGB (D65) to CIE Lab
	private static void rgbToLab(int c, float[] lab) {
		float r = toLinear((c >> 16) & 0xff), g = toLinear((c >> 8) & 0xff), b = toLinear(c & 0xff);
		// X and Z are divided by the white point, so pure white yields L = 100 and a = b = 0.
		float x = (0.4124f * r + 0.3576f * g + 0.1805f * b) / 0.95047f;
		float y = 0.2126f * r + 0.7152f * g + 0.0722f * b;
		float z = (0.0193f * r + 0.1192f * g + 0.9505f * b) / 1.08883f;
		float fx = labF(x), fy = labF(y), fz = labF(z);
		lab[0] = 116 * fy - 16;
		lab[1] = 500 * (fx - fy);
		lab[2] = 200 * (fy - fz);
	}

	private static int labToRgb(float l, float a, float b) {
		float fy = (l + 16) / 116;
		float x = labFInv(fy + a / 500) * 0.95047f;
		float y = labFInv(fy);
		float z = labFInv(fy - b / 200) * 1.08883f;
		// Inverse of the matrix in rgbToLab; values outside 0..1 are clamped in fromLinear.
		float r = 3.2406f * x - 1.5372f * y - 0.4986f * z;
		float g = -0.9689f * x + 1.8758f * y + 0.0415f * z;
		float bl = 0.0557f * x - 0.2040f * y + 1.0570f * z;
		return (fromLinear(r) << 16) | (fromLinear(g) << 8) | fromLinear(bl);
	}
}
