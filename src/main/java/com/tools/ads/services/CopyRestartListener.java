package com.tools.ads.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.tools.ads.util.LogHelper;

/**
 * Same as RestartListener, for UpdateService: asks ActivityManager to restart the app's
 * package. Any failure is only logged.
 */
final class CopyRestartListener implements DialogInterface.OnClickListener {
    private UpdateService service;

    CopyRestartListener(UpdateService service) {
        this.service = service;
    }

    public final void onClick(DialogInterface dialog, int which) {
        try {
            ActivityManager am = (ActivityManager)service.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(service.getPackageName());
        } catch (Exception ex) {
            LogHelper.e(UpdateService.logTag, "Exception:" + ex);
        }
    }
}
