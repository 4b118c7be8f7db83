/*
 * Replacement for Trinea android-common's file helper (cn.trinea.android.common.util.FileUtils), which no registry
 * serves here. Only the members the app calls: existence check, reading and writing a text file, file extension.
 */
package cn.trinea.android.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class FileUtils {
    private FileUtils() {
    }

    /** True when the path names an existing regular file. */
    public static boolean isFileExist(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /** The whole text of the file in the given charset, or null when the file does not exist. */
    public static StringBuilder readFile(String filePath, String charsetName) {
        if (!isFileExist(filePath)) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(filePath), charsetName);
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                content.append(buffer, 0, n);
            }
            return content;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            close(reader);
        }
    }

    /** Writes the text as UTF-8 over the file, making its folders first; false when there is no text. */
    public static boolean writeFile(String filePath, String content) {
        if (filePath == null || content == null) {
            return false;
        }
        File parent = new File(filePath).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(filePath, false), "UTF-8");
            writer.write(content);
            return true;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            close(writer);
        }
    }

    /** The text after the last dot of the file name ("png" for "a/b.png"), "" when the name has none. */
    public static String getFileExtension(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return filePath;
        }
        int dot = filePath.lastIndexOf('.');
        int separator = filePath.lastIndexOf(File.separatorChar);
        if (dot == -1 || dot < separator) {
            return "";
        }
        return filePath.substring(dot + 1);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            }
        }
    }
}
