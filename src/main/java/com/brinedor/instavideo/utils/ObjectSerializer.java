/*
 * CacheSerializer based on Java serialization. Each call wraps the given stream in a new object
 * stream and handles exactly one object.
 */
package com.brinedor.instavideo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Stores a Serializable value (the callers store Gson strings) with Java object streams.
 */
public class ObjectSerializer implements CacheSerializer {

	@Override
	public void serializeToOutputStream(OutputStream out, Object localData) throws IOException {
		ObjectOutputStream oos = new ObjectOutputStream(out);
		oos.writeObject(localData);
		// flush pushes the buffered bytes through to out; out itself is not closed, because it
		// belongs to the caller.
		oos.flush();
	}

	@Override
	public Object deserializeFromInputStream(InputStream in) throws IOException {
		try {
			return new ObjectInputStream(in).readObject();
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is wrapped so that callers only deal with the IOException the
			// interface declares.
			throw new IOException(e);
		}
	}

}
