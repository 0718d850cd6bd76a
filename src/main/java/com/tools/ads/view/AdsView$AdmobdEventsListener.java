package com.tools.ads.view;

import com.admob.android.ads.AdView;
import com.admob.android.ads.AdView.AdListener;
import com.tools.ads.util.LogHelper;
import com.tools.ads.util.TrackerHelper;
import com.tools.ads.util.TrackerHelper.Categroy;

/**
 * Forwards AdMob results to the tracker and to the view's handler. Both callbacks read adSpec, so
 * it must already be loaded.
 */
public class AdsView$AdmobdEventsListener implements AdListener
   {
     private AdsView adsView;
     
     public AdsView$AdmobdEventsListener(AdsView paramMainWindow)
     {
       this.adsView = paramMainWindow;
     }

     public void onFailedToReceiveAd(AdView adview)
     {
       // The final tracker argument is 1 on failure and 0 on success.
       TrackerHelper.trackEvent(Categroy.A_Mob, TrackerHelper.Action.Display_Failed, this.adsView.adSpec.getAdMobKeyword(), 1); 
       // Two messages are posted, and the handler receives them in this order.
       this.adsView.handler.sendEmptyMessage(0);
       this.adsView.handler.sendEmptyMessage(9);
       
       LogHelper.e("AdsView", "onFailedToReceiveAd.");
     }
 
     public void onNewAd()
     {
     }
 
     public void onReceiveAd(AdView adview) {
    	     TrackerHelper.trackEvent(Categroy.A_Mob, TrackerHelper.Action.Display_Successful, this.adsView.adSpec.getAdMobKeyword(), 0); 
     	this.adsView.handler.sendEmptyMessage(4);
     	this.adsView.handler
     	.sendEmptyMessage(8);
     	
       LogHelper.d("AdsView", "AdMob shown.");
     }
   }
