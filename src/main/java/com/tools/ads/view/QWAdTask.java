/*
 * Builds the QW ad view once from the publisher, site, media, placement, display and animation
 * settings in the view's adSpec. It adds the view centered in a 320x52 dip slot and then asks the
 * view to request a QW ad. A missing publisher or site ID shows the default ad instead and ends
 * the run.
 */
package com.tools.ads.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.qwapi.adclient.android.view.QWAdView;
import com.tools.ads.util.LogHelper;

/**
 * QWAd task
 */
final class QWAdTask implements Runnable {
    
    private AdsView view;
    
    QWAdTask(AdsView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        if (view.adSpec.getQwPublisherId() == null || view.adSpec.getQwSiteId() == null) {
            // Missing publisher ID or site ID
            view.showDefaultAd();
            return;
        }

        if (view.qwView == null) {
            AdsView.QWAdEventsListener listener = new AdsView.QWAdEventsListener(view);

            // 6 * 60 * 1000 passes 360,000 ms, six minutes, to the constructor. The listener
            // routes ad events back to the owning view.
            view.qwView = new QWAdView(view.context, view.adSpec.getQwPublisherId(),
                    view.adSpec.getQwSiteId(), view.adSpec.getQWMediaType(), view.adSpec.getQwPlacement(),
                    view.adSpec.getQWDisplayMode(), 6 * 60 * 1000, view.adSpec.getQWAnimationType(),
                    listener, false);

            LogHelper.i("AdsView", "Publisher QwSiteId:" + view.adSpec.getQwSiteId());
            LogHelper.i("AdsView", "Publisher Id:" + view.adSpec.getQwPublisherId());

            LogHelper.i("AdsView", "getQWDisplayMode:" + view.adSpec.getQWDisplayMode());
            LogHelper.i("AdsView", "getQWAnimationType:" + view.adSpec.getQWAnimationType());
            LogHelper.i("AdsView", "getQwPlacement:" + view.adSpec.getQwPlacement());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 320, view.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, view.getResources()
                            .getDisplayMetrics()));

            params.gravity = Gravity.CENTER;

            view.addView(view.qwView, params);

            // The publisher and site IDs are set again after the view is added, besides being
            // given to the constructor.
            view.qwView.setPublisherId(view.adSpec.getQwPublisherId());
            view.qwView.setSiteId(view.adSpec.getQwSiteId());

        }

        // The request runs on every call, whether the view was just built or already existed.
        view.requestQwAd();
    }

}
