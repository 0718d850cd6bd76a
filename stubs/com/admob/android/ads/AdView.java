package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's ad view (an ad service that is not rebuilt). Asked for an ad, it
 * shows one line naming AdMob and its keywords and tells its listener of the ad, or of a failure
 * when it has no keywords.
 */
public class AdView extends TextView {
    public interface AdListener {
        void onFailedToReceiveAd(AdView adView);

        void onNewAd();

        void onReceiveAd(AdView adView);
    }

    private AdListener listener;
    private String keywords;
    private int adValue;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setAdValue(int adValue) {
        this.adValue = adValue;
    }

    public void requestFreshAd() {
        if (keywords == null || keywords.length() == 0) {
            setText("");
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
            return;
        }
        setText("AdMob ad: " + keywords + (adValue > 0 ? " (value " + adValue + ")" : ""));
        if (listener != null) {
            listener.onNewAd();
            listener.onReceiveAd(this);
        }
    }
}
