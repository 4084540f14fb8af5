/*
 * Derives a device identifier by hashing the secure Android ID joined with the build serial into
 * lowercase MD5 hex, and copies plain text to the system clipboard.
 */
package com.cy.cyphonecoverapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备信息相关
 */

public class DeviceUtils {

    /**
     * 获取设备唯一标识
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context mContext) {
        // String concatenation turns a null ANDROID_ID into the text "null" instead of failing.
        String rawDeviceId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID) + Build.SERIAL;
        try {
            // If MD5 is unavailable, the unhashed concatenation is returned, so callers can get
            // either form.
            return toMD5(rawDeviceId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return rawDeviceId;
        }
    }

    /**
     * Produces 32 hex characters, two per byte of the 16-byte digest; getBytes uses the platform
     * default charset.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());

        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            //获取低八位有效值
            int i = b & 0xff;
            //将整数转化为16进制
            String hexString = Integer.toHexString(i);
            if (hexString.length() < 2) {
                //如果是一位的话，补0
                hexString = 0 + hexString;
            }
            sb.append(hexString);
        }

        return sb.toString();
    }

    /**
     * 复制字符串到剪切板
     */
    public static boolean copyToClipboard(Activity activity, String string) {
        // Any exception, including a null clipboard service causing a NullPointerException, is
        // reported as false.
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.
                    getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", string);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
