package com.tools.ads.view;

import java.util.TimerTask;

/**
 * Timer task used for refresh network ad
 */
final class RefreshTimerTask extends TimerTask {
    
    private AdsView view;
    
    RefreshTimerTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.refreshViews();
    }
}
