package com.quanono.base;

/**
 * Settings of the base library that the app reads or sets.
 */
public class BaseConfig {
    /**
     * Toast text for a request whose server can't be reached.
     */
    public static final String NET_ERROR_TEXT = "网络连接失败，请检查网络";
    /**
     * Preferences key of the user's token.
     */
    public static final String TOKEN = "token";
    /**
     * The logo screen that restartApp opens; none is set by default.
     */
    public static Class<?> logoActivity;
}
