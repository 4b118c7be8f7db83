/*
 * Two-way conversion between a cached object and a byte stream, used by FileCache for each entry's
 * file.
 */
package com.brinedor.instavideo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface CacheSerializer {
	
	public void serializeToOutputStream(OutputStream out, Object localData) throws IOException;

	public Object deserializeFromInputStream(InputStream in) throws IOException;

}
