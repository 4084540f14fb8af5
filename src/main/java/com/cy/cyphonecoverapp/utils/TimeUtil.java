/*
 * Converts UTC timestamps in ISO form with milliseconds and a literal Z into "yyyy-MM-dd HH:mm:ss"
 * local time, and formats the current time the same way. It uses two shared static formatters.
 */
package com.cy.cyphonecoverapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class TimeUtil {

    private static SimpleDateFormat isoFormat =new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.CHINA);
    /**
     * Keeps the device's default time zone, so an instant parsed as UTC is printed in local time.
     */
    private  static SimpleDateFormat displayFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

    /*
     * 将utc时间转换为本地时区时间
     */

    public static String formatDate(String strUTCTime) {
        // The parse pattern needs milliseconds and a trailing Z; input that does not match logs
        // the ParseException and returns null.
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return displayFormat.format(isoFormat.parse(strUTCTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前时间
     */
    public static String getNowTime(){
        return displayFormat.format(new Date());
    }

   }
