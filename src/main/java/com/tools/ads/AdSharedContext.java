package com.tools.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The ad client's side of an ad request: its GUID, made on first use and kept.
 */
public class AdSharedContext {
    private final Context context;

    public AdSharedContext(Context context) {
        this.context = context;
    }

    public String getClientGuid() {
        SharedPreferences sp = PreferencesHelper.getPreferences(context);
        String guid = sp.getString("client_guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            sp.edit().putString("client_guid", guid).commit();
        }
        return guid;
    }
}
