/*
 * Places a file cache's root under the app-private onlineRes directory, creating the named
 * subdirectory on demand, and exposes that root path.
 */
package com.brinedor.starcamera.commonutil;

import android.content.Context;

import com.brinedor.instavideo.utils.FileCache;

import java.io.File;

public class ResFileCache extends FileCache {

	public ResFileCache(Context context, String rootStr) {
		super(context, rootStr);
	}

	@Override
	protected String createRootDir(Context context, String rootString) {
		File cacheDir = context.getApplicationContext().getDir(
				"onlineRes", Context.MODE_PRIVATE);
		String rootDir = cacheDir.getAbsolutePath();
		rootDir += "/" + rootString;
		File dirFile = new File(rootDir);
		// The path is returned whether or not mkdirs succeeded, and an existing directory is left
		// as it is.
		dirFile.mkdirs();
		return rootDir;
	}
	
	public String gerRootDir(){
		return rootDir;
	}
}
