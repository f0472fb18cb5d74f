package com.garvinix.baselibrary.bbrutil;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers. Failures are logged and reported by the return value, never thrown.
 */
public class FileUtil {

    /**
     * Decodes base64 into a new file in the cache dir. Null for empty input or on failure.
     */
    public static File base64ToTempFile(Context context, String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = File.createTempFile("bin", ".tmp", context.getCacheDir());
            writeBytes(file, bytes);
            return file;
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.logIDebug("base64ToTempFile failed: " + e);
            return null;
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The whole file as UTF-8 text, or null if it cannot be read.
     */
    public static String getFileContent(String path) {
        File file = new File(path);
        byte[] bytes = getFileContentByte(path, 0, (int) file.length());
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * len bytes from offset; null if the file is shorter or cannot be read.
     */
    public static byte[] getFileContentByte(String path, int offset, int len) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, "r");
            byte[] bytes = new byte[len];
            raf.seek(offset);
            raf.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            LogUtil.logIDebug("getFileContentByte failed: " + e);
            return null;
        } finally {
            closeQuietly(raf);
        }
    }

    /**
     * Length in bytes, 0 if the file does not exist.
     */
    public static long getFileLength(String path) {
        return new File(path).length();
    }

    /**
     * Absolute paths of the plain files directly in dir whose names start with prefix and end
     * with suffix; empty strings match every name. Empty if dir cannot be listed.
     */
    public static List<String> getFilesUnderDir(String dir, String prefix, String suffix) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (file.isFile() && name.startsWith(prefix) && name.endsWith(suffix)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * The file's bytes as one line of base64, or null if it cannot be read.
     */
    public static String imageToBase64ByPath(String path) {
        byte[] bytes = getFileContentByte(path, 0, (int) new File(path).length());
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Writes content as UTF-8 to filePath/fileName, creating the folder and replacing the file.
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.logIDebug("writeTxtToFile: cannot create " + filePath);
            return;
        }
        try {
            writeBytes(new File(dir, fileName), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.logIDebug("writeTxtToFile failed: " + e);
        }
    }

    private static void writeBytes(File file, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static void closeQuietly(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        }
    }
}
