/*
 * Streams a bundled resource into a file and sets its execute bit, reporting any problem only
 * through the log.
 */
package com.brinedor.instavideo.instaFFmpeg;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the ffmpeg executable that the app carries as a raw resource.
 */
public class Utils
{
	private static final String TAG = "instaFFmpeg.Utils";

	/**
	 * Copies the raw resource into file (replacing what it held) and makes it executable. Failures are logged;
	 * the file is then missing or not executable, and running it fails.
	 */
	public static void installBinaryFromRaw(Context context, int resId, File file)
	{
		InputStream in = null;
		OutputStream out = null;
		try
		{
			in = context.getResources().openRawResource(resId);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int length;
			// Copies in 8 KB chunks until read signals the end of the resource.
			while ((length = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, length);
			}
			// The file is closed before setExecutable so that it is complete. Setting out to null
			// stops the finally block from closing it a second time.
			out.close();
			out = null;
			if (!file.setExecutable(true))
			{
				Log.e(TAG, "cannot make " + file + " executable");
			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "cannot install " + file, e);
		}
		finally
		{
			close(in);
			close(out);
		}
	}

	/**
	 * A null-tolerant close that swallows IOException, so cleanup in finally never replaces the
	 * outcome already logged.
	 */
	private static void close(java.io.Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
