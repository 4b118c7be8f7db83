/*
 * Two static helpers for zip data: one writes a byte array to a file as it is, the other extracts
 * every entry of a zip file into a folder. Extraction rejects any entry whose resolved path would
 * land outside the target folder.
 */
package com.brinedor.comlib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Writes downloaded zip data to a file and unpacks zip files.
 */
public class ZipUtil {

	/**
	 * Writes data to filePath as it is (replacing what the file held); false when the write
	 * fails.
	 */
	public static boolean zipDatatoFile(byte[] data, String filePath) {
		// Null arguments return false before the file is touched.
		if (data == null || filePath == null) {
			return false;
		}
		OutputStream out = null;
		try {
			// Opening the stream truncates a file that already exists.
			out = new FileOutputStream(filePath);
			out.write(data);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					// A failure to close is ignored; the result was already decided by the write.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Unpacks every entry of zipFile under folderPath, keeping the entries' relative paths.
	 */
	public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
		File folder = new File(folderPath);
		folder.mkdirs();
		ZipFile zf = new ZipFile(zipFile);
		try {
			byte[] buffer = new byte[8192];
			// Each entry's canonical path must equal the base or start with the base plus a
			// separator. Example: under /data/f the entry ../x.txt resolves to /data/x.txt and
			// throws. The separator also keeps a sibling such as /data/f2 from passing.
			String base = folder.getCanonicalPath();
			for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				File target = new File(folder, entry.getName());
				String targetPath = target.getCanonicalPath();
				if (!targetPath.equals(base) && !targetPath.startsWith(base + File.separator)) {
					throw new ZipException("Entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					// Directory entries only create the folder and write no file.
					target.mkdirs();
					continue;
				}
				// Parents are made for every file, because a zip may list a file before its folder
				// or have no folder entries at all.
				target.getParentFile().mkdirs();
				InputStream in = zf.getInputStream(entry);
				OutputStream out = new FileOutputStream(target);
				try {
					int n;
					// read returns -1 at the end of the entry, which ends the loop.
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
					out.close();
				}
			}
		} finally {
			// The zip file is closed even when an entry fails, and files already written are left
			// in place.
			zf.close();
		}
	}
}
