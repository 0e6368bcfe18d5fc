/*
 * Tracks live activities through lifecycle callbacks: creation appends, destruction removes, and
 * the other callbacks do nothing. create always returns the same instance, so every caller reads
 * and finishes from one shared list.
 */
package com.syroto.app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities created and not yet destroyed, in creation order. Kept by AppContext, registered as a
 * lifecycle callback.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Built eagerly once; create never makes another.
     */
    private static final ActivityStack sInstance = new ActivityStack();

    /**
     * Order is creation order, so the last element is the newest.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStack create() {
        return sInstance;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /** The last created Activity, or null */
    public Activity top() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Finishes every Activity except cls */
    public void finishNotActivity(Class<?> cls) {
        // Loops over a copy so that removals made while finishing cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Exact class match: an instance of a subclass of cls is finished too.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /** Finishes all Activities to exit the app */
    public void appExit() {
        // Same copy as above, with no exceptions, so every tracked activity is asked to finish.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
