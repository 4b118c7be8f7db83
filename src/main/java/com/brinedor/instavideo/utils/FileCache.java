/*
 * Stores each cache entry as its own file, named by its key, inside a per-tag directory under the
 * app's cache directory. The constructor creates that directory once. After that, get, put and
 * remove build the file path from rootDir plus the key, and the serializer given with each call
 * does the byte conversion. All three methods are synchronized on the instance, so reads and
 * writes through one FileCache do not interleave. Failures are printed and swallowed: get then
 * yields null, and put leaves whatever was written before the failure.
 */
package com.brinedor.instavideo.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache extends Cache {

    protected String rootDir;

    public FileCache(final Context context, final String tag) {
        rootDir = createRootDir(context, tag);
    }

    protected String createRootDir(final Context context, final String tag) {
        final Context appContext = context.getApplicationContext();
        File cacheDir = appContext.getCacheDir();
        String rootDir = cacheDir.getAbsolutePath();
        rootDir += "/" + tag;
        final File f = new File(rootDir);
        // Created up front so put can open files directly in it; a directory that already exists
        // is fine.
        f.mkdirs();
        return rootDir;
    }

    public String getFileCacheAbsoutePath() {
        return rootDir;
    }

    @Override
    public synchronized void remove(final String key) {
        File f = new File(rootDir + "/" + key);

        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public synchronized Object get(final String key, final CacheSerializer serializer) {
        Object object = null;

        File file = new File(rootDir + "/" + key);
        BufferedInputStream bis = null;

        try {
            // A missing file returns null without calling the serializer.
            if (file.exists()) {
                bis = new BufferedInputStream(new FileInputStream(file));
                object = serializer.deserializeFromInputStream(bis);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after a failed read as well, so the file handle is released either way.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    @Override
    public synchronized void put(final String key, final Object data, final CacheSerializer serializer) {
        File file = new File(rootDir + "/" + key);

        BufferedOutputStream bos = null;
        try {
            // Makes sure the file exists; the FileOutputStream then truncates any older content
            // before the serializer writes.
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            serializer.serializeToOutputStream(bos, data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
