/*
 * Builds the query string of an ad-config request from the device id, the app's package and
 * version code, and the client GUID, each taken from its context object at call time.
 */
package com.tools.ads;

import android.net.Uri;

/**
 * The parameters of an ad-config request, as a query string.
 */
public class AdRequestParams {
    private final AdDeviceContext deviceContext;
    private final AppContext appContext;
    private final AdSharedContext adContext;

    public AdRequestParams(AdDeviceContext deviceContext, AppContext appContext, AdSharedContext adContext) {
        this.deviceContext = deviceContext;
        this.appContext = appContext;
        this.adContext = adContext;
    }

    public String getQueryString() {
        // Uri.Builder percent-encodes each value, and getEncodedQuery returns only the pairs
        // joined by &, with no leading ?; getClientGuid may create and store a GUID on its first
        // call.
        return new Uri.Builder()
                .appendQueryParameter("deviceId", deviceContext.getDeviceId())
                .appendQueryParameter("packageName", appContext.getPackageName())
                .appendQueryParameter("versionCode", String.valueOf(appContext.getVersionCode()))
                .appendQueryParameter("clientGuid", adContext.getClientGuid())
                .build().getEncodedQuery();
    }
}
