/*
 * Keeps the running Application in a static field for code that needs a context, sets up the event
 * bus and crash reporting at start, and keeps a list of flow screens to finish together. Until
 * onCreate has run, getInstance and getContext return null.
 */
package com.tornetec.qcw.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tornetec.qcw.util.InitBuglyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class App extends Application {
    private static App instance;
    /**
     * Set while a chain of uploads runs, so LiveDataCallAdapter keeps the loading dialog up.
     */
    public static final AtomicBoolean longRequest = new AtomicBoolean(false);
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The bus would log every posted value, the identity step's personal data among them.
        LiveEventBus.config().enableLogger(false);
        InitBuglyUtil.init();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Screens of a flow that exitActivities() closes together.
     */
    public void addActivity(Activity activity) {
        // An activity added twice is kept once, so it is finished once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void exitActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the next flow starts from an empty list.
        activities.clear();
    }
}
