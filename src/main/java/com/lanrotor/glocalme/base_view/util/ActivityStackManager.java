package com.lanrotor.glocalme.base_view.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the app's live activities in the order they were created; InitUtil adds each activity on
 * create and removes it on destroy.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Strong references: an activity never removed stays in memory here.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that was never added does nothing.
        mActivities.remove(activity);
    }
}
