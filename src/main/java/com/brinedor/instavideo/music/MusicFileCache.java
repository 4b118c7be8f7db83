/*
 * Roots a FileCache under the app-private musicRes directory: createRootDir builds
 * musicRes/rootName, calls mkdirs without checking its result, returns that absolute path, and
 * getRootDir exposes it.
 */
package com.brinedor.instavideo.music;

import android.content.Context;

import com.brinedor.instavideo.utils.FileCache;

import java.io.File;

public class MusicFileCache extends FileCache{
	public MusicFileCache(Context context,String rootName) {
		super(context,rootName);
	}
	@Override
	protected String createRootDir(Context	context ,String rootName){
		File dir = context.getApplicationContext().getDir("musicRes", Context.MODE_PRIVATE);
		String name = dir.getAbsolutePath();
		name += "/"+rootName ;
		File musicDir = new File(name);
		musicDir.mkdirs();
		return name;
	}

	public String getRootDir() {
		return rootDir;
	}
	
	
}
