package com.tools.ads;

import android.content.Context;

/**
 * The host app's side of an ad request: its package and version.
 */
public class AppContext {
    private final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            return 0;
        }
    }
}
