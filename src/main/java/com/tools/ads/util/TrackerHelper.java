package com.tools.ads.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the ad views' events: each is kept until disPatch writes them to the log and clears them.
 */
public final class TrackerHelper {
    public enum Categroy { A_Mob, G_Adsense, Q_W, Default_Text, Default_Image }

    public enum Action { Display, Display_Successful, Display_Failed, Clicked_Successful }

    private static final String LOG_TAG = "TrackerHelper";
    private static final List<String> events = new ArrayList<String>();
    private static TrackerHelper instance;

    private final String packageName;

    private TrackerHelper(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized TrackerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TrackerHelper(context);
        }
        return instance;
    }

    /** Keeps one event; value is 1 for a failure and 0 otherwise. */
    public static synchronized void trackEvent(Categroy category, Action action, String label, int value) {
        String event = category + " " + action + " " + label + " " + value;
        LogHelper.d(LOG_TAG, "Track " + event);
        events.add(event);
    }

    public static synchronized void disPatch() {
        for (String event : events) {
            LogHelper.i(LOG_TAG, "Dispatch " + (instance == null ? "" : instance.packageName + " ") + event);
        }
        events.clear();
    }
}
