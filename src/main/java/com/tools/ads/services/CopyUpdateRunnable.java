package com.tools.ads.services;

final class CopyUpdateRunnable implements Runnable
{
    private UpdateService service;
    
    CopyUpdateRunnable(UpdateService service)
    {
        this.service = service;
    }
    
    /**
     * Runs the check as UpdateRunnable does, then clears workerThread before stopping the service.
     */
    public final void run()
    {
        new UpdateRunnable(service).run();
        this.service.workerThread = null;
        this.service.stopSelf();
    }
}
