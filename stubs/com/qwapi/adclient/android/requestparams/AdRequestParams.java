package com.qwapi.adclient.android.requestparams;

/**
 * Stand-in for the QW SDK's request parameters (an ad service that is not rebuilt), with the
 * request settings that QWAdView takes; the listener gets one with each request.
 */
public class AdRequestParams {
    public enum MediaType { banner, text, image }

    public enum Placement { top, bottom, middle }

    public enum DisplayMode { normal, autoRotate, aged }

    public enum AnimationType { none, fade, slide }
}
