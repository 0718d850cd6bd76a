package com.tools.ads.view;

import android.content.Context;

import com.qwapi.adclient.android.data.Ad;
import com.qwapi.adclient.android.data.Status;
import com.qwapi.adclient.android.requestparams.AdRequestParams;
import com.qwapi.adclient.android.view.AdEventsListener;
import com.tools.ads.util.TrackerHelper;
import com.tools.ads.util.TrackerHelper.Categroy;

/**
 * Forwards QW request results to the tracker and to the view's handler. Every callback that tracks
 * reads adSpec.getQwKeyword(), so adSpec must be loaded.
 */
public class AdsView$QWAdEventsListener
  implements AdEventsListener
{

   private AdsView adsView;

   public AdsView$QWAdEventsListener(AdsView paramMainWindow)

   {
     this.adsView= paramMainWindow;

   }

   
   public void onAdClick(Context arg0, Ad ad) {
		 TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Clicked_Successful, this.adsView.adSpec.getQwKeyword(), 0); 
		
	}

	@Override
	public void onAdRequest(Context arg0, AdRequestParams arg1) {
		
	}

	@Override
	public void onAdRequestFailed(Context arg0, AdRequestParams arg1,
			Status arg2) {
		
		  // On failure, two messages are posted in this order around the tracking call. The
		  // tracker gets 1 for failure.
		  this.adsView.handler.sendEmptyMessage(0);
		  TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Display_Failed, this.adsView.adSpec.getQwKeyword(), 1);
		 this.adsView.handler.sendEmptyMessage(9);
		
	}

	@Override
	public void onAdRequestSuccessful(Context arg0, AdRequestParams arg1,
			Ad arg2) {
        // On success, the messages go out in the order 7 then 8, with tracking between them.
        this.adsView.handler.sendEmptyMessage(7);
		TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Display_Successful, this.adsView.adSpec.getQwKeyword(), 0);
        this.adsView.handler.sendEmptyMessage(8);
		
	}

	@Override
	public void onDisplayAd(Context arg0, Ad arg1) {
		
	}

	 
  }
