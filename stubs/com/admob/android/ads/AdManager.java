package com.admob.android.ads;

/**
 * Stand-in for the AdMob SDK's AdManager (an ad service that is not rebuilt): keeps the
 * publisher id that the app sets.
 */
public class AdManager {
    private static String publisherId;

    public static void setPublisherId(String id) {
        publisherId = id;
    }
}
