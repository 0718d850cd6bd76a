/*
 * Negative-button handler for the forced update dialog in UpdateService: it asks ActivityManager
 * to restart the service's own package. Any exception from the lookup or the restart call is
 * logged instead of thrown.
 */
package com.tools.ads.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.tools.ads.util.LogHelper;

final class RestartListener implements DialogInterface.OnClickListener {
    private UpdateService service;

    RestartListener(UpdateService service) {
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            ActivityManager am = (ActivityManager)service.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(service.getPackageName());
        } catch (Exception ex) {
            LogHelper.e(UpdateService.logTag, "Exception:" + ex);
        }
    }
}
