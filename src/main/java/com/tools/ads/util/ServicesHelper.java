package com.tools.ads.util;

public final class ServicesHelper {
    /** Seconds that an ad view waits before it asks for the ad policy. */
    private static final int DELAY = 3;

    public static int getDelay() {
        return DELAY;
    }
}
