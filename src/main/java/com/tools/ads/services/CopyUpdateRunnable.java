package com.tools.ads.services;

final class CopyUpdateRunnable implements Runnable
{
    private CopyOfUpdateService service;
    
    CopyUpdateRunnable(CopyOfUpdateService service)
    {
        this.service = service;
    }
    
    /**
     * Runs the check, then clears updateThread before stopping the service.
     */
    public final void run()
    {
        CopyOfUpdateService.checkForUpdate(service);
        this.service.updateThread = null;
        this.service.stopSelf();
    }
}
