/*
 * Timer task that UpdateService.checkUpdate schedules every second, waiting until preferences show
 * a policy fetch within the last minute before starting UpdateService. It relies on the shared
 * static fields appContext, checkDeadline and checkTimer, so checkUpdate must run first to set
 * them. Once the deadline passes or a recent fetch is seen, the timer is cancelled and cleared so
 * a later checkUpdate can create a new one. The service is started only when a stored update
 * config exists and the last check is more than a day old.
 */
package com.tools.ads.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tools.ads.PreferencesHelper;
import com.tools.ads.util.LogHelper;
import com.tools.ads.util.StringUtil;

import java.util.TimerTask;

final class CheckUpdateTask extends TimerTask
{
    public final void run()
    {
        Context context = UpdateService.appContext;
        // The one-minute window set by checkUpdate has ended, so the timer stops, but this run
        // still goes on to the policy check below.
        if (System.currentTimeMillis() > UpdateService.checkDeadline) {
            if (UpdateService.checkTimer != null)
            {
                UpdateService.checkTimer.cancel();
                UpdateService.checkTimer = null;
            }
        }
        SharedPreferences sp = PreferencesHelper.getPreferences(context);
        
        long policyUpdatedTime = sp.getLong("updated_time", 0L);
        int policyFetched;
        // A policy update time within the last 60000 ms counts as fetched; with no stored time the
        // default 0 makes the difference huge, so nothing is treated as fetched.
        if (System.currentTimeMillis() - policyUpdatedTime <= 60000L)
        {
            policyFetched = 1;
            LogHelper.i(UpdateService.logTag, "Is Get Policy");
        }
        else
        {
            policyFetched = 0;
        }
        if (policyFetched != 0)
        {
            if (UpdateService.checkTimer != null)
            {
                UpdateService.checkTimer.cancel();
                UpdateService.checkTimer = null;
            }
            LogHelper.i(UpdateService.logTag, "Go to Check Update Method");
            
            String packageName = context.getPackageName();
            // Throws a RuntimeException if INTERNET is denied; the call sits outside the try
            // below, so that exception propagates out of run.
            UpdateService.checkPermissions(context, UpdateService.requiredPermissions);
            try
            {
                LogHelper.i(UpdateService.logTag, "Start Check Update");
                
                SharedPreferences updateSp = context.getSharedPreferences("update_service_config", Context.MODE_PRIVATE);
                long lastCheckUpdateTime = updateSp.getLong("last_checkupdate_time", 0L);
                String  updateConfig = updateSp.getString("update_config", null);
                long now = System.currentTimeMillis();
                LogHelper.i(UpdateService.logTag, "Last CheckUpdate Time:" + lastCheckUpdateTime);
                LogHelper.i(UpdateService.logTag, "Now:" + now);
                LogHelper.i(UpdateService.logTag, "UpdteConfig:" + updateConfig);
                // Example: with no stored check time the default 0 always passes the 86400000 ms
                // (one day) test, so only a missing or empty config blocks the start.
                if ((now - lastCheckUpdateTime > 86400000L) && (!StringUtil.isNullOrEmpty(updateConfig)))
                {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    
                    String title = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
                    int versionCode = pi.versionCode;
                    String url = "";
                    
                    // UpdateService.onStart reads these extras and starts no worker when
                    // packageName is empty.
                    Intent i = new Intent(context, UpdateService.class);
                    i.putExtra("packageName", packageName);
                    i.putExtra("versionCode", versionCode);
                    i.putExtra("server_url", url);
                    i.putExtra("title", title);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(i);
                    
                    LogHelper.i(UpdateService.logTag, "Start Services");
                }
                else
                {
                    LogHelper.i(UpdateService.logTag, "Is Expired");
                }
            }
            catch (Exception ex)
            {
                // Any failure, such as a failed package lookup, is only logged; the timer is
                // already cancelled, so no retry follows.
                LogHelper.e("CheckUpdateService", ex.toString());
            }
        }
    }
}
