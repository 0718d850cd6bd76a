package com.tools.ads.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.tools.ads.util.LogHelper;

/**
 * Same as RestartListener, for CopyOfUpdateService: asks ActivityManager to restart the app's
 * package. Any failure is only logged.
 */
final class CopyRestartListener implements DialogInterface.OnClickListener {
    private CopyOfUpdateService service;

    CopyRestartListener(CopyOfUpdateService service) {
        this.service = service;
    }

    public final void onClick(DialogInterface dialog, int which) {
        try {
            ActivityManager am2 = (ActivityManager)service.getSystemService(Context.ACTIVITY_SERVICE);
            am2.restartPackage(service.getPackageName());
        } catch (Exception ex) {
            LogHelper.e(CopyOfUpdateService.logTag, "Exception:" + ex);
        }
    }
}
