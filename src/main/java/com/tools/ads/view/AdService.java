package com.tools.ads.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

/**
 * Fetches the ad config: each start runs one ConfigUpdateTask on a thread of its own, which stops
 * the service when it is done.
 */
public class AdService extends Service {
    String logTag = "AdService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        new Thread(new ConfigUpdateTask(this)).start();
    }

    /** The field's text, or defaultValue when it is missing or null. */
    String getStringField(JSONObject obj, String name, String defaultValue) {
        return obj.isNull(name) ? defaultValue : obj.optString(name, defaultValue);
    }
}
