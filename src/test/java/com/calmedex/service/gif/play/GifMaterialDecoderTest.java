/*
 * Feeds a three-frame GIF, held as hex, to GifMaterialDecoder and waits for its callback. The
 * callback receives the material and a GifDecoder. Frames are checked pixel by pixel, including
 * that frame 1 draws its patch over frame 0. A cut-short file is expected to still call back with
 * the frames it read in full.
 */
package com.calmedex.service.gif.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.calmedex.model.GifNetMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GifMaterialDecoderTest {
	// 8x8, palette red/green/blue/black: frame 0 red left half, blue right half, black diagonal;
	// frame 1 a 4x4 green patch at (4,4) over it; frame 2 all blue
	private static final String GIF = "47494638396108000800810000ff000000ff000000ff00000021f904040a0000002c0000"
			+ "0000080008000002121c2e2960a0cb9c3aecd19aae189926ae7d050021f904040a0000002c04000400040004"
			+ "000002048c8f19050021f904040a0000002c0000000008000800000207948fa9cbed5d00003b";

	private final GifNetMaterial material = new GifNetMaterial();
	/**
	 * The lambda stores the material in result[0] and the decoder in result[1], because a lambda
	 * cannot assign local variables.
	 */
	private final Object[] result = new Object[2];

	/**
	 * decoder() starts the work. The loop then polls for up to 5 s, idling the main looper each
	 * turn so anything posted there runs. On timeout it returns null.
	 */
	private GifDecoder decode(byte[] gif) throws InterruptedException {
		new GifMaterialDecoder(RuntimeEnvironment.getApplication(), material, gif,
				(mt, decoder, e) -> { result[0] = mt; result[1] = decoder; }).decoder();
		for (long end = System.currentTimeMillis() + 5000; result[1] == null && System.currentTimeMillis() < end;) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (GifDecoder) result[1];
	}

	@Test
	public void decodesEveryFrameOfAGif() throws Exception {
		GifDecoder decoder = decode(bytes(GIF));

		assertSame(material, result[0]);
		assertEquals(3, decoder.getFrameCount());
		// (1,1) is on frame 0's black diagonal, (1,0) is in the red left half, and (6,1) is in the
		// blue right half.
		assertEquals(Color.BLACK, decoder.getFrameImage(0).getPixel(1, 1));
		assertEquals(Color.RED, decoder.getFrameImage(0).getPixel(1, 0));
		assertEquals(Color.BLUE, decoder.getFrameImage(0).getPixel(6, 1));
		// Outside its patch, frame 1 keeps frame 0's pixels.
		assertEquals(Color.RED, decoder.getFrameImage(1).getPixel(1, 0));
		// (6,6) lies inside the 4x4 patch at (4,4).
		assertEquals(Color.GREEN, decoder.getFrameImage(1).getPixel(6, 6));
		assertEquals(Color.BLUE, decoder.getFrameImage(2).getPixel(6, 6));
	}

	@Test
	public void truncatedGifStillReportsTheEndWithTheFramesRead() throws Exception {
		byte[] gif = bytes(GIF);
		// Cutting 20 bytes off the end leaves only two frames readable, and a result is still
		// expected.
		GifDecoder decoder = decode(Arrays.copyOf(gif, gif.length - 20));

		assertEquals(2, decoder.getFrameCount());
	}

	/**
	 * Each pair of hex digits becomes one byte, so "ff" parses to 255 and is cast to (byte) -1.
	 */
	private static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}
}
