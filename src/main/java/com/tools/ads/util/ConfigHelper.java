package com.tools.ads.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tools.ads.AdDeviceContext;
import com.tools.ads.AdSecurityUtil;
import com.tools.ads.PreferencesHelper;
import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.entity.MainConfigSpec;
import com.tools.ads.view.AdService;

/**
 * Reads the ad policy that AdService stored, and starts AdService when there is none or it has
 * expired.
 */
public final class ConfigHelper {
    private static MainConfigSpec mainConfigSpec;

    /**
     * The stored policy, or null when none can be read. A missing or expired one starts a fetch.
     */
    public static AdPolicyItem getConfigInfo(Context context) {
        SharedPreferences sp = PreferencesHelper.getPreferences(context);
        String mainConfig = sp.getString("main_config", null);
        if (mainConfig == null || System.currentTimeMillis() > sp.getLong("expired", 0)) {
            LogHelper.i("ConfigHelper", "Start AdService");
            context.startService(new Intent(context, AdService.class));
        }
        if (mainConfig == null) {
            return null;
        }
        try {
            String json = AdSecurityUtil.decrypt(mainConfig, sp.getLong("key", 0), new AdDeviceContext(context).getDeviceId());
            mainConfigSpec = new MainConfigSpec().parseMainConfig(json);
            return mainConfigSpec.mPolicyItem;
        } catch (Exception ex) {
            LogHelper.e("ConfigHelper", "Read main config failed: " + ex);
            return null;
        }
    }

    /** The main config that getConfigInfo read last. */
    public static MainConfigSpec getMainConfigSpec() {
        return mainConfigSpec;
    }

    public static boolean isTestMode(Context context) {
        return PreferencesHelper.getPreferences(context).getBoolean("isTestMode", false);
    }
}
