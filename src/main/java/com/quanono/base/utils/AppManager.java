package com.quanono.base.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppManager {
    private static final AppManager appManager = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack and finishes it unless it is finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
