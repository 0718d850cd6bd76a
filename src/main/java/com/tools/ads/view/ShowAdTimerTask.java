/*
 * Timer task that asks the owning AdsView to show its ad each time it fires.
 */
package com.tools.ads.view;

import java.util.TimerTask;

final class ShowAdTimerTask extends TimerTask {
    
    private AdsView view;
    
    ShowAdTimerTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        view.showAd();
    }
}
