/*
 * Keeps the last ad so that a click reports the ad that displayNextAd last showed, and nothing
 * after a request fails; of the constructor's request settings, only the two ids and the listener
 * are kept.
 */
package com.qwapi.adclient.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qwapi.adclient.android.data.Ad;
import com.qwapi.adclient.android.data.Status;
import com.qwapi.adclient.android.requestparams.AdRequestParams;
import com.qwapi.adclient.android.requestparams.AdRequestParams.AnimationType;
import com.qwapi.adclient.android.requestparams.AdRequestParams.DisplayMode;
import com.qwapi.adclient.android.requestparams.AdRequestParams.MediaType;
import com.qwapi.adclient.android.requestparams.AdRequestParams.Placement;

/**
 * Stand-in for the QW SDK's ad view (an ad service that is not rebuilt). displayNextAd shows one
 * line naming QW and its section and tells its listener of the ad, or of a failure when it has no
 * section; a tap on it is a click.
 */
public class QWAdView extends TextView {
    private final AdEventsListener listener;
    private String publisherId, siteId, section;
    private int weight;
    private boolean testMode;
    private Ad ad;

    public QWAdView(Context context, String publisherId, String siteId, MediaType mediaType, Placement placement,
            DisplayMode displayMode, int refreshInterval, AnimationType animation, AdEventsListener listener,
            boolean autoStart) {
        super(context);
        this.publisherId = publisherId;
        this.siteId = siteId;
        this.listener = listener;
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ad != null) {
                    QWAdView.this.listener.onAdClick(getContext(), ad);
                }
            }
        });
    }

    public void setPublisherId(String publisherId) { this.publisherId = publisherId; }
    public void setSiteId(String siteId) { this.siteId = siteId; }
    public void setSection(String section) { this.section = section; }
    public void setWeight(int weight) { this.weight = weight; }
    public void setTestMode(boolean testMode) { this.testMode = testMode; }

    public void displayNextAd() {
        AdRequestParams params = new AdRequestParams();
        listener.onAdRequest(getContext(), params);
        if (section == null || section.length() == 0) {
            ad = null;
            setText("");
            listener.onAdRequestFailed(getContext(), params, Status.NO_AD);
            return;
        }
        ad = new Ad("QW ad: " + section + (testMode ? " (test)" : "") + (weight > 0 ? " (weight " + weight + ")" : ""));
        setText(ad.getText());
        listener.onAdRequestSuccessful(getContext(), params, ad);
        listener.onDisplayAd(getContext(), ad);
    }
}
