/*
 * Supplies the device identifier for ad requests and for the config decryption password, read from
 * the platform's secure setting ANDROID_ID through the given context.
 */
package com.tools.ads;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's side of an ad request.
 */
public class AdDeviceContext {
    private final Context context;

    public AdDeviceContext(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
