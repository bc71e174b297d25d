/*
 * Keeps a static, app-wide list of open activities so they can be finished as a group. Activities
 * register with addActivity and leave with removeActivity(Activity). exit() finishes every listed
 * one and then ends the process, and cleanActivity() empties the list.
 */
package com.valvira.yimei.ui.base;

import android.app.Activity;

import com.valvira.yimei.ui.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MangerActivitys {
    public static List<Activity> listActivity = new ArrayList();

    public MangerActivitys() {
    }

    public static void addActivity(Activity activity) {
        synchronized (listActivity) {
            listActivity.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (listActivity) {
            listActivity.remove(activity);
        }
    }

    public static void exit() {
        Iterator iterator = listActivity.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            activity.finish();
        }

        System.exit(0);
    }
    /**
     * Finishes each listed UserLoginActivity but does not remove it from the list.
     */
    public static void  removeActivity() {
        Iterator iterator = listActivity.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            if (activity instanceof UserLoginActivity) {
                if (activity != null){
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes and removes entries from the last to the first. Size is read once, so each pass
     * drops exactly one entry until the list is empty.
     */
    public static void cleanActivity() {
        int count = 0;
        int size = listActivity.size();
        for (int i = 0; i < size; i++) {
            count = listActivity.size();
            listActivity.get(count - 1).finish();
            listActivity.remove(count - 1);
        }
    }

}
