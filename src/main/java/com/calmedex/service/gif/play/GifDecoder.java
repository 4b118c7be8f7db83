/*
 * Reads the stream block by block. readContents walks the top-level blocks, and a graphic control
 * block sets delay, disposal and transparency for the next image only. readImage LZW-decodes that
 * image's indices, applies the previous image's disposal, draws onto a shared ARGB canvas and
 * appends a bitmap of it. The frame list and count are shared with other threads under the
 * decoder's own lock. The stream must be set before start(), and run closes it when it ends.
 */
package com.calmedex.service.gif.play;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a GIF (87a/89a) on its own thread into a linked list of GifFrame, each frame the full
 * logical screen after that image is drawn. The action hears parseOk(true, index) after each frame
 * and parseOk(ok, -1) once decoding ends.
 */
public class GifDecoder extends Thread {
	private static final int MAX_CODES = 4096;

	private GifAction action;
	private InputStream in;
	private boolean cacheImage;
	private String cacheDir;

	private GifFrame gifFrame;
	private GifFrame lastFrame;
	private int frameCount;

	// logical screen
	private int width;
	private int height;
	private int[] gct;
	private int[] canvas;
	private int[] restoreCanvas;

	// graphic control of the next image
	private int delay;
	private int dispose;
	private boolean transparency;
	private int transIndex;

	// last image, for its disposal
	private int lastDispose;
	private int lastX, lastY, lastW, lastH;

	private final byte[] block = new byte[256];

	public GifDecoder(GifAction action) {
		this.action = action;
	}

	public void setGifImage(byte[] data) {
		in = new ByteArrayInputStream(data);
	}

	public void setGifImage(InputStream is) {
		in = is;
	}

	/**
	 * With cache on, each frame is kept as a PNG under the context's cache directory.
	 */
	public void setCacheImage(boolean cache, Context context) {
		cacheImage = cache;
		if (cache) {
			File dir = new File(context.getCacheDir(), "gif/" + System.nanoTime());
			dir.mkdirs();
			cacheDir = dir.getPath();
		}
	}

	@Override
	public void run() {
		boolean ok;
		try {
			ok = readContents();
		} catch (Exception e) {
			e.printStackTrace();
			ok = false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		action.parseOk(ok, -1);
	}

	public synchronized int getFrameCount() {
		return frameCount;
	}

	public synchronized Bitmap getFrameImage(int n) {
		GifFrame f = gifFrame;
		for (int i = 0; f != null && i < n; i++) {
			f = f.nextFrame;
		}
		return f == null ? null : f.getImage();
	}

	/**
	 * Drops all frames and their cached bitmaps.
	 */
	public synchronized void free() {
		for (GifFrame f = gifFrame; f != null; f = f.nextFrame) {
			f.clear();
		}
		gifFrame = null;
		lastFrame = null;
		frameCount = 0;
	}

	private boolean readContents() throws IOException {
		String id = "";
		for (int i = 0; i < 6; i++) {
			id += (char) read();
		}
		if (!id.startsWith("GIF")) {
			return false;
		}
		width = readShort();
		height = readShort();
		int packed = read();
		read(); // background colour index
		read(); // pixel aspect ratio
		if ((packed & 0x80) != 0) {
			// 2 << n is 2^(n+1) entries, so a size field of 7 gives 256 colours and 0 gives 2.
			gct = readColorTable(2 << (packed & 7));
		}
		canvas = new int[width * height];

		while (true) {
			int code = read();
			if (code == 0x2C) {
				readImage();
			} else if (code == 0x21) {
				if (read() == 0xF9) {
					readGraphicControl();
				} else {
					skipBlocks();
				}
			} else if (code == 0x3B) {
				return true;
			} else {
				// stream ended or broken
				return false;
			}
		}
	}

	private void readGraphicControl() throws IOException {
		read(); // block size
		int packed = read();
		dispose = (packed >> 2) & 7;
		transparency = (packed & 1) != 0;
		delay = readShort() * 10;
		transIndex = read();
		read(); // block terminator
	}

	private void readImage() throws IOException {
		int ix = readShort();
		int iy = readShort();
		int iw = readShort();
		int ih = readShort();
		int packed = read();
		boolean interlace = (packed & 0x40) != 0;
		// A local table overrides the global one for this image; with neither, the IOException
		// ends decoding, and run reports failure.
		int[] act = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : gct;
		if (act == null) {
			throw new IOException("no colour table");
		}
		// The table is cloned before the transparent entry is zeroed, so the global table keeps
		// that colour for later images; an index outside the table is ignored.
		if (transparency && transIndex < act.length) {
			act = act.clone();
			act[transIndex] = 0;
		}
		byte[] pixels = decodePixels(iw * ih);

		// disposal of the previous image
		if (lastDispose == 2) {
			fillRect(lastX, lastY, lastW, lastH, 0);
		} else if (lastDispose == 3 && restoreCanvas != null) {
			System.arraycopy(restoreCanvas, 0, canvas, 0, canvas.length);
		}
		// The copy is taken after the previous disposal and before drawing, so restoring it later
		// undoes exactly this image.
		if (dispose == 3) {
			restoreCanvas = canvas.clone();
		}

		// Interlaced rows arrive in four passes: every 8th row from 0, every 8th from 4, every 4th
		// from 2, then every 2nd from 1; for example, with 10 rows the order is
		// 0,8,4,2,6,1,3,5,7,9.
		int pass = 1, inc = 8, iline = 0;
		for (int i = 0; i < ih; i++) {
			int line = i;
			if (interlace) {
				if (iline >= ih) {
					pass++;
					if (pass == 2) {
						iline = 4;
					} else if (pass == 3) {
						iline = 2;
						inc = 4;
					} else if (pass == 4) {
						iline = 1;
						inc = 2;
					}
				}
				line = iline;
				iline += inc;
			}
			int y = iy + line;
			if (y >= height) {
				continue;
			}
			for (int j = 0; j < iw; j++) {
				int x = ix + j;
				if (x >= width) {
					break;
				}
				// Table sizes are powers of two, so the mask folds an out-of-range index back into
				// the table; for example index 20 in a 16-entry table reads entry 4.
				int c = act[pixels[i * iw + j] & 0xff & (act.length - 1)];
				// Table colours are opaque, so only the zeroed transparent entry is skipped, and
				// the canvas below it stays visible.
				if (c != 0) {
					canvas[y * width + x] = c;
				}
			}
		}

		Bitmap image = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
		GifFrame frame;
		if (cacheImage) {
			frame = new GifFrame(image, cacheDir + "/" + frameCount + ".png", delay);
		} else {
			frame = new GifFrame(image, delay);
		}
		int index;
		// This uses the same lock as the public readers, so they never see a half-linked list; the
		// index is taken inside the lock and reported after it.
		synchronized (this) {
			if (gifFrame == null) {
				gifFrame = frame;
			} else {
				lastFrame.nextFrame = frame;
			}
			lastFrame = frame;
			index = frameCount++;
		}
		action.parseOk(true, index);

		// The rectangle and disposal are kept for the next image. The control values are reset so
		// that an image without its own control block gets no delay, no disposal and no
		// transparency.
		lastDispose = dispose;
		lastX = ix;
		lastY = iy;
		lastW = iw;
		lastH = ih;
		dispose = 0;
		delay = 0;
		transparency = false;
	}

	private void fillRect(int x, int y, int w, int h, int c) {
		for (int row = y; row < y + h && row < height; row++) {
			for (int col = x; col < x + w && col < width; col++) {
				canvas[row * width + col] = c;
			}
		}
	}

	/**
	 * LZW decoding of one image's data sub-blocks into colour indices.
	 */
	private byte[] decodePixels(int npix) throws IOException {
		// For example, a minimum code size of 8 gives clear 256, end 257, first free code 258, and
		// 9-bit codes to start.
		int dataSize = read();
		int clear = 1 << dataSize;
		int endOfInfo = clear + 1;
		int available = clear + 2;
		int codeSize = dataSize + 1;
		int codeMask = (1 << codeSize) - 1;
		int oldCode = -1;
		int first = 0;
		short[] prefix = new short[MAX_CODES];
		byte[] suffix = new byte[MAX_CODES];
		byte[] stack = new byte[MAX_CODES + 1];
		for (int c = 0; c < clear && c < MAX_CODES; c++) {
			suffix[c] = (byte) c;
		}
		byte[] pixels = new byte[npix];

		int datum = 0, bits = 0, count = 0, bi = 0, top = 0, pi = 0;
		boolean blocksEnded = false;
		while (pi < npix) {
			// The stack holds the current code's pixels in reverse order, and a new code is read
			// only when the stack is empty.
			if (top == 0) {
				if (bits < codeSize) {
					if (count == 0) {
						count = readBlock();
						// The data ran out before npix pixels were filled. The remaining pixels
						// stay at index 0, and the terminator has already been read, so it is not
						// skipped again.
						if (count <= 0) {
							blocksEnded = true;
							break;
						}
						bi = 0;
					}
					datum |= (block[bi++] & 0xff) << bits;
					bits += 8;
					count--;
					continue;
				}
				int code = datum & codeMask;
				datum >>= codeSize;
				bits -= codeSize;
				if (code == endOfInfo) {
					break;
				}
				if (code == clear) {
					codeSize = dataSize + 1;
					codeMask = (1 << codeSize) - 1;
					available = clear + 2;
					oldCode = -1;
					continue;
				}
				// The first code after a clear is output as it is and adds no table entry.
				if (oldCode == -1) {
					stack[top++] = suffix[code];
					oldCode = code;
					first = code;
					continue;
				}
				int inCode = code;
				// A code not yet in the table can only be the previous string plus its own first
				// pixel, so that pixel is pushed and the previous code is decoded.
				if (code >= available) {
					stack[top++] = (byte) first;
					code = oldCode;
				}
				while (code >= clear) {
					stack[top++] = suffix[code];
					code = prefix[code];
				}
				first = suffix[code] & 0xff;
				stack[top++] = (byte) first;
				// The new entry is the previous string plus this string's first pixel; at 4096
				// entries the table stops growing until the next clear.
				if (available < MAX_CODES) {
					prefix[available] = (short) oldCode;
					suffix[available] = (byte) first;
					available++;
					// The code width grows when the next code no longer fits; for example it goes
					// from 9 to 10 bits once available reaches 512.
					if (available == codeMask + 1 && codeSize < 12) {
						codeSize++;
						codeMask = (1 << codeSize) - 1;
					}
				}
				oldCode = inCode;
			}
			pixels[pi++] = stack[--top];
		}
		if (!blocksEnded) {
			skipBlocks();
		}
		return pixels;
	}

	private int[] readColorTable(int ncolors) throws IOException {
		int[] tab = new int[ncolors];
		for (int i = 0; i < ncolors; i++) {
			int r = read(), g = read(), b = read();
			tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
		}
		return tab;
	}

	private int readBlock() throws IOException {
		int size = read();
		int n = 0;
		while (n < size) {
			int got = in.read(block, n, size - n);
			if (got < 0) {
				throw new IOException("truncated GIF");
			}
			n += got;
		}
		return size;
	}

	private void skipBlocks() throws IOException {
		while (readBlock() > 0) {
		}
	}

	private int read() throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new IOException("truncated GIF");
		}
		return b;
	}

	private int readShort() throws IOException {
		return read() | (read() << 8);
	}
}
