/*
 * Checks FileCache with a plain UTF-8 text serializer: a second put under the same key replaces
 * the first, get decodes through the serializer, and after remove get returns null.
 */
package com.brinedor.instavideo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

	/**
	 * Writes the string's UTF-8 bytes and reads the stream to its end back into a string, so
	 * stored and returned text compare equal.
	 */
	private static final CacheSerializer TEXT = new CacheSerializer() {
		@Override
		public void serializeToOutputStream(OutputStream out, Object localData) throws IOException {
			out.write(((String) localData).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public Object deserializeFromInputStream(InputStream in) throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1; ) {
				bytes.write(b);
			}
			return bytes.toString("UTF-8");
		}
	};

	@Test
	public void putReadsBackThroughSerializerAndRemoveForgets() {
		FileCache cache = new FileCache(RuntimeEnvironment.getApplication(), "music");
		cache.put("list", "first", TEXT);
		// Same key again: the later value must win.
		cache.put("list", "second", TEXT);
		assertEquals("second", cache.get("list", TEXT));

		cache.remove("list");
		assertNull(cache.get("list", TEXT));
	}
}
