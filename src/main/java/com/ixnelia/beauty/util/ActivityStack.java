/*
 * Keeps one process-wide list of activities in push order, so the last entry is the top. Callers
 * push and remove entries. The finish methods work on a copy of the list and finish and drop
 * activities either by class or by position counting down from the top.
 */
package com.ixnelia.beauty.util;

import android.app.Activity;

import com.ixnelia.beauty.module.home.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile  ActivityStack instance;
    private List<Activity>  activities;

    private ActivityStack(){
        // Each single add, remove or get is synchronized; getActivities hands out this same live
        // list, not a copy.
        activities = Collections.synchronizedList(new LinkedList<Activity>());
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public List<Activity> getActivities() {
        return activities;
    }


    public void push(Activity activity){
        activities.add(activity);
    }

    public void remove(Activity activity){
        activities.remove(activity);
    }

    /**
     * 移除指定activity
     */
    private void finishActivity(Activity activity) {
        if (!StringUtils.isNotEmpty(activities)) {
            return;
        }
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishAllExcept(Class<?> cls) {
        if (!StringUtils.isNotEmpty(activities)) {
            return;
        }
        // A copy is iterated because finishActivity removes from activities, which would break an
        // iterator over the live list.
        List<Activity> temp = new ArrayList<>();
        temp.addAll(activities);
        for (Activity activity : temp) {
            Class<?> tempClass = activity.getClass();
            // MainActivity is never finished here, whatever cls is.
            if (!tempClass.equals(cls)&&!tempClass.equals(MainActivity.class)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAboveClass(Class<?> cls){
        if (StringUtils.isListEmpty(activities)){
            return;
        }
        List<Activity> temp = new ArrayList<>();
        temp.addAll(activities);
        // Walks from the top down: for [Main, A, B, C] and cls A it finishes C and B, then stops
        // at A; if cls is absent, every entry is finished.
        for (int i = temp.size() - 1; i >= 0 ; i--) {
            Activity activity = temp.get(i);
            if (activity.getClass().equals(cls)){
                return;
            }
            finishActivity(activity);
        }
    }

    public Activity getTopActivity() {
        if (!StringUtils.isNotEmpty(activities)) {
            return null;
        }

        return activities.get(activities.size() - 1);
    }

    /**
     * 移除全部activity
     */
    private void finishAll() {
        if (activities == null) {
            return;
        }

        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 安全移除activity
     */
    public void finishAllSafely() {
        try {
            finishAll();
        }catch (Exception e)   {
            // Exceptions are reported to the crash reporter, not thrown; one raised before clear
            // leaves the list's entries in place.
            CrashReport.postCatchedException(e);
        }
    }
}
