package com.tools.ads.view;

import java.util.TimerTask;

/**
 * Timer task that polls for the ad policy
 */
final class PolicyPollTask extends TimerTask {
    
    private AdsView view;
    
    PolicyPollTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        AdsView.loadAdPolicy(view);
    }
}
