/*
 * Bitmap encoding, directory size summing and human-readable sizes, plus an image-type guess from
 * a file's leading bytes; failures in the file helpers yield 0 or ".jpg" rather than throwing.
 */
package com.draleno.corelib.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * File and bitmap helpers.
 */
public class FileUtil {

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Total size in bytes of the files under dir, 0 for a missing dir.
     */
    public static long getDirSize(File dir) {
        // A null or missing path counts as size 0, and a plain file returns its own length, which
        // ends the recursion.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Sums the directories below recursively; listFiles returning null (for an
                // unreadable directory) adds nothing.
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 512 gives "512B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The extension, with its dot, that the file's first bytes show: ".gif", ".png", ".webp" or
     * ".jpg" (also the answer for anything unrecognised).
     */
    public static String guessImageExtension(String path) {
        byte[] head = new byte[12];
        int read;
        try {
            InputStream in = new FileInputStream(path);
            try {
                // A single read may return fewer than 12 bytes, or -1 on an empty file; the checks
                // below compare read against the length they need.
                read = in.read(head);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A file that cannot be opened or read also gets ".jpg".
            return ".jpg";
        }
        // Only the first three bytes are compared, but at least four must have been read.
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return ".gif";
        }
        if (read >= 4 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ".png";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[8] == 'W' && head[9] == 'E') {
            return ".webp";
        }
        return ".jpg";
    }
}
