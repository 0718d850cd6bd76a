/*
 * Shows an AdSense view in the owning AdsView, or the default ad when no AdSense spec is set. The
 * GoogleAdView is built and added once, filling the frame, and later runs only show it again.
 */
package com.tools.ads.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.GoogleAdView;

/**
 * Google Ad task
 */
final class GoogleAdTask implements Runnable {
    
    private AdsView view;
    
    GoogleAdTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        if (view.adSenseSpec == null) {
            view.showDefaultAd();
            return;
        }

        if (view.adSenseView == null) {
            view.adSenseView = new GoogleAdView(view.context);
            view.adSenseView.setAdViewListener(view);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            params.gravity = Gravity.CENTER;

            // Each child the new ad view already has gets the same full-size, centered params.
            for (int i = 0; i < view.adSenseView.getChildCount(); i++) {
                View v = view.adSenseView.getChildAt(i);
                v.setLayoutParams(params);
            }

            view.addView(view.adSenseView, params);
        }

        view.showAdsenseView();
    }

}
