package com.quanono.base.utils;

import android.app.Application;

/**
 * Keeps the application for the library's utilities.
 */
public class Register {
    private static Application application;

    public static void registerApp(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static class RegisterBuilder {
        /**
         * Turns LogUtil's output on or off.
         */
        public RegisterBuilder setDebug(boolean debug) {
            LogUtil.debug = debug;
            return this;
        }
    }
}
