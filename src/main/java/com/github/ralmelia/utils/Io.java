/*
 * Small stream and file helpers: read drains a stream into a UTF-8 string and closes it, write
 * stores text or bytes after creating parent folders, and delete removes a file or a whole folder
 * tree.
 */
package com.github.ralmelia.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Io {

    public static String read(InputStream is) throws IOException {
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
            return out.toString("UTF-8");
        }
    }

    public static boolean write(File file, String text) {
        return write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean write(File file, byte[] data) {
        File parent = file.getParentFile();
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
        // constructor throws and write returns false.
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion;
        // children go first because File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
