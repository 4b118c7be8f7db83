/*
 * FileCache subclass that exposes the inherited rootDir through a public getter.
 */
package com.brinedor.instavideo.template;

import android.content.Context;

import com.brinedor.instavideo.utils.FileCache;

public class TemplateFileCache extends FileCache {
	
	public TemplateFileCache(Context context , String subPath) {
		super(context, subPath);
	}
	
	public String getRootDir() {
		return rootDir;
	}

}
