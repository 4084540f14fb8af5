/*
 * Static helpers for files and pictures. The size and delete helpers walk a folder tree
 * recursively. copyFile and saveFile create the target folder before writing, and broadcastOutFile
 * asks the media scanner to index a path.
 */
package com.cy.cyphonecoverapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与图片的操作
 */
public class ImageUtils {

    /**
     * 文件或文件夹(其中全部文件)的字节数, 不存在时为0
     */
    public static long getAutoFileOrFilesSize(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        // listFiles returns null both for a plain file and for a missing path, so both cases end
        // here. length() of a missing file is 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getAutoFileOrFilesSize(child.getPath());
        }
        return size;
    }

    /**
     * 路径中的文件名
     */
    public static String getPicNameFromPath(String path) {
        return new File(path).getName();
    }

    /**
     * 复制文件, 目标文件夹不存在时先创建
     */
    public static void copyFile(String fromPath, String toPath) {
        // getParentFile returns null for a bare file name, so toPath must include a folder.
        new File(toPath).getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知媒体库扫描该文件, 让相册能看到它
     */
    public static void broadcastOutFile(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * 把图片以JPEG保存到文件夹, 文件夹不存在时先创建
     */
    public static void saveFile(Bitmap bitmap, String fileName, String folder) throws IOException {
        File dir = new File(folder);
        // Checking exists first keeps mkdirs returning false for a folder that already exists from
        // being treated as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't make " + folder);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // JPEG at quality 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * 删除文件, 或文件夹及其中全部内容
     */
    public static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        // Children are deleted first because File.delete removes a folder only when it is empty. A
        // failed delete returns false, and that result is ignored.
        file.delete();
    }
}
