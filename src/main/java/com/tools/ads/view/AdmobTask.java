/*
 * Creates the AdMob banner inside the owning AdsView on the first run, but only when a non-empty
 * publisher ID is configured, and then asks the view to request an ad. Later runs reuse the
 * existing banner.
 */
package com.tools.ads.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.tools.ads.util.LogHelper;

/**
 * Admob task
 */
final class AdmobTask implements Runnable {
    
    private AdsView view;
    
    AdmobTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {

        // The banner is created at most once. A non-null admobView skips this block. A null or
        // empty publisher ID leaves admobView null, so no request follows.
        if (view.admobView == null && view.adSpec.getAdMobPublisherId() != null
                && view.adSpec.getAdMobPublisherId().length() > 0) {

            AdManager.setPublisherId(view.adSpec.getAdMobPublisherId());

            view.admobView = new AdView(view.context, null);

            // The slot is a fixed 320x48 dip, converted to pixels for the screen density. At
            // density 2.0 this gives 640x96 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 320, view.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, view.getResources()
                            .getDisplayMetrics()));

            params.gravity = Gravity.CENTER;

            LogHelper.i("AdsView", "Height:" + params.height);
            LogHelper.i("AdsView", "Width:" + params.width);

            view.admobView.setListener(new AdsView.AdmobdEventsListener(view));
            view.addView(view.admobView, params);
        }

        if (view.admobView != null) {

            view.requestAdMobAd();

        }
    }

}
