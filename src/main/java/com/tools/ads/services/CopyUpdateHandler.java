package com.tools.ads.services;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tools.ads.util.LogHelper;

final class CopyUpdateHandler extends Handler
{
    private UpdateService service;
    
    CopyUpdateHandler(UpdateService service)
    {
        this.service = service;
    }
    
    /**
     * Same message codes as UpdateHandler, for UpdateService: what 1 shows the JSON entry
     * and what 0 stops the service.
     */
    public final void handleMessage(Message message)
    {
        Log.i(UpdateService.logTag, "MSg:" + message);
        switch (message.what)
        {
            case 1:
                LogHelper.i(UpdateService.logTag, "Show Notification");
                this.service.showNotification(message.obj);
            break;
            case 0:
                this.service.stopSelf();
            break;
        }
        super.handleMessage(message);
    }
}
