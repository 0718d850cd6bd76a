/*
 * Handler that UpdateService uses to carry results from its worker thread onto the thread the
 * handler was created on. Message code 1 passes a JSON update entry to showNotification, and code
 * 0 stops the service.
 */
package com.tools.ads.services;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tools.ads.util.LogHelper;

final class UpdateHandler extends Handler
{
    private UpdateService service;
    
    UpdateHandler(UpdateService service)
    {
        this.service = service;
    }
    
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
        // Other codes fall through to the base handler.
        super.handleMessage(message);
    }
}
