/*
 * Abstract keyed cache; each get and put call passes the serializer that converts the stored
 * object.
 */
package com.brinedor.instavideo.utils;

public abstract class Cache {
	
	public abstract Object get(final String key, final CacheSerializer serializer);

	public abstract void put(final String key, final Object data, final CacheSerializer serializer);

	public abstract void remove(final String key);

}
