/*
 * Worker-thread body that decrypts the stored update config into a JSON array of target apps and
 * posts each entry whose package is missing or older than its target version to the service
 * handler as message 1. It sets the shared promoting flag, which makes later onStart calls stop at
 * once. On finish it records the check time, clears workerThread and stops the service.
 */
package com.tools.ads.services;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.tools.ads.AdDeviceContext;
import com.tools.ads.AdSecurityUtil;
import com.tools.ads.PreferencesHelper;
import com.tools.ads.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

final class UpdateRunnable implements Runnable
{
    private UpdateService service;
    
    UpdateRunnable(UpdateService service)
    {
        this.service = service;
    }
    
    public final void run()
    {
        LogHelper.i(UpdateService.logTag, "Send Promote Info...");
        try
        {
            UpdateService.promoting = true;
            
            SharedPreferences sp = PreferencesHelper.getPreferences(UpdateService.appContext, "update_service_config");
            
            String updateConfig = sp.getString("update_config", null);
            long key = sp.getLong("update_key", 0L);
            int index;
            if (updateConfig != null)
            {
                AdDeviceContext adDeviceContext = new AdDeviceContext(UpdateService.appContext);
                LogHelper.i(UpdateService.logTag, "updateConfig:" + updateConfig);
                
                // Decrypts with the stored key and the device id from AdDeviceContext; a null or
                // empty result skips the array but still records the check time below.
                String updateConfigJOSNString = AdSecurityUtil.decrypt(updateConfig, key, adDeviceContext.getDeviceId());
                if ((updateConfigJOSNString != null) && (!TextUtils.isEmpty(updateConfigJOSNString)))
                {
                    JSONArray updateAppArray = new JSONArray(updateConfigJOSNString);
                    int length = updateAppArray.length();
                    String updatePackName;
                    int updateToVersionCode;
                    for (index = 0; index < length; index++) {
                        JSONObject jsonObject = null;
                        // A bad entry (not an object, a missing field or a wrong type) is skipped
                        // so the rest of the array is still processed.
                        try
                        {
                            jsonObject = updateAppArray.getJSONObject(index);
                            updatePackName = jsonObject.getString("UpdateToPackageName");
                            updateToVersionCode = jsonObject.getInt("UpdateToVersionCode");
                            
                            LogHelper.i(UpdateService.logTag, "UpdatePackName:" + updatePackName);
                            LogHelper.i(UpdateService.logTag, "updateToVersionCode:" + updateToVersionCode);
                            // Example: installed version 5 against target 6 posts a message;
                            // installed version 6 or an absent package gives the opposite and same
                            // results respectively only when the installed code reaches the
                            // target, so 6 posts nothing.
                            if (!this.service.isPackageInstalled(updatePackName, updateToVersionCode))
                            {
                                LogHelper.i(UpdateService.logTag, "Send Message");
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = jsonObject;
                                this.service.handler.sendMessage(msg);
                            }
                        }
                        catch (Exception ex)
                        {
                            continue;
                        }
                    }
                }
                // Written only when a config existed; CheckUpdateTask compares this time against
                // its one-day interval.
                sp.edit().putLong("last_checkupdate_time", System.currentTimeMillis()).commit();
            }
        }
        catch (Exception ex)
        {
            LogHelper.e(UpdateService.logTag, ex.toString());
        }
        // Reached on success and failure alike, so workerThread no longer blocks onStart.
        this.service.workerThread = null;
        this.service.stopSelf();
    }
}
