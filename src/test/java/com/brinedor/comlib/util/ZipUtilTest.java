/*
 * Round-trips an in-memory archive through ZipUtil; the archive holds one top-level file and one
 * file in a subfolder. zipDatatoFile writes the bytes and reports success. upZipFile then unpacks
 * them into a folder that does not exist yet and must recreate the nested paths with the same
 * contents.
 */
package com.brinedor.comlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void downloadedZipDataUnpacksIntoFolder() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(bytes);
		zos.putNextEntry(new ZipEntry("config.json"));
		zos.write("{\"id\":7}".getBytes(StandardCharsets.UTF_8));
		zos.putNextEntry(new ZipEntry("res/frame.txt"));
		zos.write("frame".getBytes(StandardCharsets.UTF_8));
		// Closing finishes the archive, so the byte array holds a complete zip.
		zos.close();

		// As TemplateDownloadManager does: write <id>.zip, then unpack it into the template folder.
		File zip = new File(tmp.getRoot(), "7.zip");
		assertTrue(ZipUtil.zipDatatoFile(bytes.toByteArray(), zip.getPath()));
		String folder = new File(tmp.getRoot(), "Templates/PIP/7").getPath();
		ZipUtil.upZipFile(zip, folder);

		assertEquals("{\"id\":7}", new String(Files.readAllBytes(new File(folder, "config.json").toPath()), StandardCharsets.UTF_8));
		// res/frame.txt checks that an entry path with a folder lands under the target folder.
		assertEquals("frame", new String(Files.readAllBytes(new File(folder, "res/frame.txt").toPath()), StandardCharsets.UTF_8));
	}
}
