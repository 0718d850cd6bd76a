package com.qwapi.adclient.android.data;

/**
 * Stand-in for the QW SDK's ad (an ad service that is not rebuilt): its text.
 */
public class Ad {
    private final String text;

    public Ad(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
