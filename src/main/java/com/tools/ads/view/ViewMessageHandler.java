/*
 * Maps integer message codes to AdsView actions on the thread that created the handler, so timer
 * and worker code change the view only by posting messages. Codes 0 and 1 both show the default
 * ad, and unknown codes do nothing.
 */
package com.tools.ads.view;

import android.os.Handler;
import android.os.Message;

import com.tools.ads.entity.MainConfigSpec;
import com.tools.ads.util.LogHelper;

/**
 * Handle internal UI messages in AdsView
 */
final class ViewMessageHandler extends Handler {
	
	private AdsView view;
	
	ViewMessageHandler(AdsView v) {
		super();
		this.view = v;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			view.showDefaultAd();
			break;
		case 1:
			view.showDefaultAd();
			break;
		case 2:
			view.hideAllViews();
			break;
		case 3:
			// Code 3 expects a MainConfigSpec in obj. A null obj is ignored.
			if (message.obj != null) {
				MainConfigSpec config = (MainConfigSpec) message.obj;
				view.updateView(config);
			}
			break;
		case 4:
			view.showAdMobView();
			break;
		case 5:
			LogHelper.i("AdsView", "Delay Finished...");

			view.startPolicyPolling();
			break;
		case 6:
			// Code 6 re-requests only when the AdMob view already exists.
			if (view.admobView != null) {
				view.requestAdMobAd();
			}
			break;
		case 7:
			view.showQwView();
			break;
		case 8:
			view.applyShowBackground();
			break;
		case 9:
			view.applyCancelBackground();
			break;
		default:
			break;
		}

		super.handleMessage(message);
	}
}
