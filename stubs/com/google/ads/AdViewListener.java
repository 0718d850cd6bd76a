package com.google.ads;

/**
 * Stand-in for the AdSense SDK's view listener (an ad service that is not rebuilt).
 */
public interface AdViewListener {
    void onStartFetchAd();

    void onFinishFetchAd();

    void onClickAd();
}
