/*
 * Hosts the ads of several networks and a built-in default ad in one frame, and rotates among them
 * on a timer. The constructor reads its XML attributes and posts message 5 after a delay. Policy
 * polling then calls loadAdPolicy until it yields an AdSpec, which stops polling, posts message 3
 * for the default ads, builds one task per network and starts the swap timer. Network listeners
 * post message codes back to the shared handler to switch the visible child and the background
 * color. onDetachedFromWindow cancels every timer and pending message, and onAttachedToWindow
 * restarts polling if no policy had loaded.
 */
package com.tools.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.admob.android.ads.AdView;
import com.admob.android.ads.AdView.AdListener;
import com.google.ads.AdSenseSpec;
import com.google.ads.AdViewListener;
import com.google.ads.GoogleAdView;
import com.qwapi.adclient.android.data.Ad;
import com.qwapi.adclient.android.data.Status;
import com.qwapi.adclient.android.requestparams.AdRequestParams;
import com.qwapi.adclient.android.view.AdEventsListener;
import com.qwapi.adclient.android.view.QWAdView;
import com.tools.ads.AdSpec;
import com.tools.ads.DefaultAdView;
import com.tools.ads.DefaultImageAdView;
import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.entity.MainConfigSpec;
import com.tools.ads.util.ConfigHelper;
import com.tools.ads.util.LogHelper;
import com.tools.ads.util.RandomizedRunner;
import com.tools.ads.util.ServicesHelper;
import com.tools.ads.util.StringUtil;
import com.tools.ads.util.ToggleRunner;
import com.tools.ads.util.TrackerHelper;
import com.tools.ads.util.TrackerHelper.Categroy;

import java.util.Timer;

public class AdsView extends FrameLayout implements AdViewListener {
    String webEquivalentUrl;
    String contents;

    AdView admobView;
    GoogleAdView adSenseView;
    QWAdView qwView;
    /**
     * Stays null until loadAdPolicy parses a policy; onAttachedToWindow uses that null to decide
     * whether polling must start again.
     */
    AdSpec adSpec;

    DefaultAdView defaultAdView;
    DefaultImageAdView defaultImageAdView;

    /**
     * Built by initAdViews and handed to the runner in scheduleTimers, so the runner sees null
     * tasks if scheduleTimers runs before initAdViews.
     */
    private Runnable qwTask, admobTask, adSenseTask;

    Context context;

    /**
     * Every cross-thread step (listeners, delays, policy results) is routed through this handler
     * by integer message code.
     */
    Handler handler = new ViewMessageHandler(this);

    /**
     * Replaced on each enabling scheduleTimers call and cancelled on disable or detach, so at most
     * one swap timer is kept here.
     */
    private Timer swapTimer;

    private Thread adThread;

    /**
     * Null until scheduleTimers enables swapping; until then showAd only logs a warning.
     */
    private RandomizedRunner runner;

    AdSenseSpec adSenseSpec;

    // Polls for the ad policy until it has been loaded
    Timer pollTimer = null;

    /**
     * Static, so every AdsView shares it; loadAdPolicy sets it from ConfigHelper, and the QW and
     * AdSense requests pass it on.
     */
    static boolean testMode = false;

    /**
     * When non-null, loadAdPolicy asks for the placement-specific spec via getSpecAdSpec instead
     * of the generic one.
     */
    String adId;

    /**
     * Color strings for Color.parseColor, such as "#FF000000"; an unparsable value makes the
     * background 0, which is fully transparent.
     */
    String showBackgroundColor;
    String cancelBackgroundColor;

    public AdsView(Context context) {
        this(context, null, android.R.style.Theme_Black);
    }

    public AdsView(Context context, AttributeSet attr) {
        this(context, attr, android.R.style.Theme_Black);
    }

    // The constructor for inflation
    public AdsView(Context context, AttributeSet attr, int defaultTheme) {
        super(context, attr, defaultTheme);
        this.context = context;
        if (attr != null) {
            // Custom attributes are looked up under the namespace built from the app's own package
            // name, so the layout must declare them there.
            String namespace = "http://schemas.android.com/apk/res/"
                    + context.getPackageName();
            adId = attr.getAttributeValue(namespace, "adId");
            showBackgroundColor = attr.getAttributeValue(namespace, "showBackgroundColor");
            cancelBackgroundColor = attr.getAttributeValue(namespace, "cancelBackgroundColor");
        }
        LogHelper.i("AdsView", "Start To Windows");
        // Message 5 is posted with a delay of ServicesHelper.getDelay() seconds: a delay of 3
        // becomes 3000 ms before polling can start.
        Message message = new Message();
        message.what = 5;
        handler.sendMessageDelayed(message,ServicesHelper.getDelay()*1000);

        // Sets up the tracker with this context before any trackEvent call made by the listeners.
        TrackerHelper.getInstance(this.context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Polling that a detach stopped before the policy loaded starts again.
        if (adSpec == null && pollTimer == null && !handler.hasMessages(5)) {
            startPolicyPolling(this);
        }
    }

    @Override
    public void onClickAd() {
        // Reads adSpec for the keyword, so the click is tracked under the AdSense keyword of the
        // loaded policy.
        TrackerHelper.trackEvent(Categroy.G_Adsense, TrackerHelper.Action.Clicked_Successful, adSpec.getAdSenseKeyword(), 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending tracked events are dispatched before the view leaves the window.
        TrackerHelper.disPatch();
        super.onDetachedFromWindow();
        // Cancels the swap timer; when adSpec is null nothing is cancelled, which is fine because
        // the timer is only created once adSpec exists.
        this.scheduleTimers(false);
        // Polling for a policy, or the delay before it, stops too.
        handler.removeMessages(5);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    public void onFinishFetchAd() {
    }

    @Override
    protected void onFinishInflate() {
        LogHelper.i("AdsView", "onFinishInflate start..");
        super.onFinishInflate();
    }

    @Override
    public void onStartFetchAd() {    }

    public synchronized void requestAdParameters() {
        adThread = new Thread((Runnable) null);
        adThread.start();
    }

    /**
     * Synchronized on this, so a policy load and a detach cannot build and cancel the timer at the
     * same time. Enabling with a positive interval builds a runner and restarts the timer;
     * disabling, or an interval of 0, cancels it. Enabling with a negative interval changes
     * nothing.
     */
    final void scheduleTimers(boolean enable) {
        synchronized (this) {
            if (adSpec != null) {
                int swapInterval = adSpec.getSwapInterval();
                if(enable && swapInterval > 0) {
                    // Rates and runnables share index order (0 QW, 1 AdSense, 2 AdMob), so each
                    // rate belongs to the task at the same index.
                    int[] rateInfo = {adSpec.getQwRate(), adSpec.getAdSenseRate(), adSpec.getAdMobRate()};
                    LogHelper.i("AdsView", "scheduleTimers adMobRate"+adSpec.getAdMobRate());
                    LogHelper.i("AdsView", "scheduleTimers adSenceRate"+adSpec.getAdSenseRate());
                    Runnable[] runnables = {qwTask, adSenseTask, admobTask};
                    // The policy's toggle flag selects ToggleRunner; otherwise RandomizedRunner
                    // gets the same rates and tasks.
                    if (adSpec.isToggle()) {
                        runner = new ToggleRunner(rateInfo, runnables);
                    } else {
                        runner = new RandomizedRunner(rateInfo, runnables);
                    }
                    runner.setView(this);
                    runner.setRunOnUIThread(true);
                    // An old timer is cancelled and purged first, so repeated calls never leave
                    // two timers firing; after this the next check always creates a new one.
                    if (swapTimer != null) {
                        swapTimer.cancel();
                        swapTimer.purge();
                        swapTimer = null;
                    }

                    if (swapTimer == null) {
                        swapTimer = new Timer();
                        // The first delay is 0, so an ad is shown at once, and then every
                        // swapInterval milliseconds: an interval of 30000 swaps ads every 30 s.
                        swapTimer.schedule(new ShowAdTimerTask(this), 0, adSpec.getSwapInterval());
                    }
                }
                else if((!enable || swapInterval == 0) && swapTimer != null ) {
                    swapTimer.cancel();
                    swapTimer = null;
                }
            }
        }
    }

    public void setAdplacement(String adplacement) {
        adId = adplacement;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setWebEquivalentUrl(String webEquivalentUrl) {
        this.webEquivalentUrl = webEquivalentUrl;
    }

    public static boolean isInTestMode() {
        return testMode;
    }

    /**
     * Every show method calls this first, so at most one network view stays visible afterwards.
     */
    final void hideAllViews() {
        if (this.admobView != null) {
            this.admobView.setVisibility(View.GONE);
        }
        if (this.adSenseView != null) {
            this.adSenseView.setVisibility(View.GONE);
        }
        if (this.qwView != null) {
            this.qwView.setVisibility(View.GONE);
        }
        if (this.defaultAdView != null) {
            this.defaultAdView.setVisibility(View.GONE);
        }
        if (this.defaultImageAdView != null) {
            this.defaultImageAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Both default views can end up visible if both were created, and each one shown is tracked
     * separately.
     */
    static void showDefaultAds(AdsView view) {
        view.hideAllViews();
        if (view.defaultAdView != null) {
            view.defaultAdView.setVisibility(View.VISIBLE);
            TrackerHelper.trackEvent(Categroy.Default_Text, TrackerHelper.Action.Display, "", 0);
        }
        if (view.defaultImageAdView != null) {
            view.defaultImageAdView.setVisibility(View.VISIBLE);
            TrackerHelper.trackEvent(Categroy.Default_Image, TrackerHelper.Action.Display, "", 0);
        }
    }

    /**
     * Does nothing unless the main config turns default ads on; it builds either the image ad or
     * the text ad, and each view is created and added only once.
     */
    static void initDefaultAds(AdsView view, MainConfigSpec spec) {
        if (spec != null && spec.mIsOpenDefaultAd) {
            // The height is 48 dp converted to pixels: at density 1.5 that gives 72 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, view.getResources().getDisplayMetrics()));
            if (spec.mIsImageAd) {
                // Only the file name after the last slash is passed on
                String imageName = null;
                if (spec.mDefaultAdImage != null) {
                    int slash = spec.mDefaultAdImage.lastIndexOf("/");
                    if (slash > 0) {
                        imageName = spec.mDefaultAdImage.substring(slash + 1);
                    }
                }
                if (view.defaultImageAdView == null) {
                    view.defaultImageAdView = new DefaultImageAdView(view.context, spec.mDefaultAdImageTarget, imageName);
                    view.addView(view.defaultImageAdView, params);
                }
            } else if (spec.mDefaultAdContent != null) {
                String iconName = null;
                if (spec.mDefaultAdIcon != null) {
                    int slash = spec.mDefaultAdIcon.lastIndexOf("/");
                    if (slash > 0) {
                        iconName = spec.mDefaultAdIcon.substring(slash + 1);
                    }
                }
                if (view.defaultAdView == null) {
                    view.defaultAdView = new DefaultAdView(view.context, spec.mDefaultAdContent, iconName, spec.mDefaultAdBrand);
                    // The fresh ad is requested before the view is added to the frame.
                    view.defaultAdView.requestFreshAd();
                    view.addView(view.defaultAdView, params);
                }
            }
        }
    }

    /**
     * Leaves the network views untouched, unlike showDefaultAds, which hides them.
     */
    static void hideDefaultAds(AdsView view) {
        if (view.defaultImageAdView != null) {
            view.defaultImageAdView.setVisibility(View.GONE);
        }
        if (view.defaultAdView != null) {
            view.defaultAdView.setVisibility(View.GONE);
        }
    }

    static void showAdMobView(AdsView view) {
        view.hideAllViews();
        if (view.admobView != null) {
            view.admobView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check keeps a second poll timer from starting; the first poll runs at once and then
     * every 1500 ms until loadAdPolicy cancels it.
     */
    static void startPolicyPolling(AdsView view) {
        if (view.pollTimer == null) {
            view.pollTimer = new Timer();
            view.pollTimer.schedule(new PolicyPollTask(view), 0L, 1500L);
        }
    }

    /**
     * Pushes the policy's AdMob keyword, background color and, if clicks are enabled, the click
     * rate into the view before requesting a fresh ad. Any exception is printed and swallowed, so
     * the currently shown view stays as it was.
     */
    static void requestAdMobAd(AdsView view) {
        try {
            LogHelper.d("AdsView", "Displaying AdMob Ads.");
            view.admobView.setKeywords(view.adSpec.getAdMobKeyword());
            view.admobView.setBackgroundColor(view.adSpec.getAdMobBackgroundColor());
            if (view.adSpec.isAdMobClick()) {
                view.admobView.setAdValue(view.adSpec.getAdMobClickRate());
            }
            view.admobView.requestLayout();
            LogHelper.i("AdsView", "RreshAd Height:" + view.admobView.getHeight());
            LogHelper.i("AdsView", "RreshAd Width:" + view.admobView.getWidth());
            view.admobView.requestFreshAd();
            LogHelper.d("AdsView", "Start AdMob requestFreshAd.");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static void showQwView(AdsView view) {
        view.hideAllViews();
        if (view.qwView != null) {
            view.qwView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty color leaves the background unchanged; only a non-empty but unparsable one
     * resets it to 0.
     */
    static void applyShowBackground(AdsView view) {
        Log.d("AdsView", "setBackgroud");
        if (!StringUtil.isNullOrEmpty(view.showBackgroundColor)) {
            try {
                view.setBackgroundColor(Color.parseColor(view.showBackgroundColor));
            } catch (Exception ex) {
                view.setBackgroundColor(0);
            }
        }
    }

    static void applyCancelBackground(AdsView view) {
        Log.d("AdsView", "cancelBackgroud");
        if (!StringUtil.isNullOrEmpty(view.cancelBackgroundColor)) {
            try {
                view.setBackgroundColor(Color.parseColor(view.cancelBackgroundColor));
            } catch (Exception ex) {
                view.setBackgroundColor(0);
            }
        }
    }

    /**
     * Section, optional click weight and the shared test flag are set before displayNextAd;
     * exceptions are printed and swallowed.
     */
    static void requestQwAd(AdsView view) {
        try {
            LogHelper.i("AdsView", "Displaying QW Ads.");
            view.qwView.setSection(view.adSpec.getQwKeyword());
            if (view.adSpec.isQwClick()) {
                view.qwView.setWeight(view.adSpec.getQwClickRate());
            }
            view.qwView.setTestMode(testMode);
            view.qwView.displayNextAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the AdSense settings of the policy into adSenseSpec, then hides the other views and
     * shows this one. Optional colors and URLs are copied only when non-empty, so the spec keeps
     * whatever it held before. Display is tracked only after showAds returns without an exception.
     */
    static void showAdSenseAds(AdsView view) {
        try {
            LogHelper.d("AdsView", "Displaying AdSence Ads.");
            // Keywords are set only when no contents were given, because initAdViews already put
            // the contents into the spec.
            if (StringUtil.isNullOrEmpty(view.contents)) {
                view.adSenseSpec.setKeywords(view.adSpec.getAdSenseKeyword());
            }
            view.adSenseSpec.setAdTestEnabled(testMode);
            view.adSenseSpec.setAdType(view.adSpec.getAdSenseAdType());
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseColorBackground())) {
                view.adSenseSpec.setColorBackground(view.adSpec.getAdSenseColorBackground());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseColorBorder())) {
                view.adSenseSpec.setColorBorder(view.adSpec.getAdSenseColorBorder());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseColorLink())) {
                view.adSenseSpec.setColorLink(view.adSpec.getAdSenseColorLink());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseColorText())) {
                view.adSenseSpec.setColorText(view.adSpec.getAdSenseColorText());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseColorUrl())) {
                view.adSenseSpec.setColorUrl(view.adSpec.getAdSenseColorUrl());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseAlternateColor())) {
                view.adSenseSpec.setAlternateColor(view.adSpec.getAdSenseAlternateColor());
            }
            if (!StringUtil.isNullOrEmpty(view.adSpec.getAdSenseAlternateAdUrl())) {
                view.adSenseSpec.setAlternateAdUrl(view.adSpec.getAdSenseAlternateAdUrl());
            }
            view.adSenseSpec.setAdFormat(view.adSpec.getAdsenseAdFormat());
            if (!StringUtil.isNullOrEmpty(view.webEquivalentUrl)) {
                view.adSenseSpec.setWebEquivalentUrl(view.webEquivalentUrl);
            }
            view.adSenseSpec.setExpandDirection(view.adSpec.getAdsenseExpandDirection());
            view.hideAllViews();
            view.adSenseView.setVisibility(View.VISIBLE);
            view.adSenseView.showAds(view.adSenseSpec);
            TrackerHelper.trackEvent(Categroy.G_Adsense, TrackerHelper.Action.Display,
                    view.adSpec.getAdSenseKeyword(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Run on each poll; a null config leaves adSpec null, so polling continues. A policy that
     * fails to parse is logged and also keeps polling going. Once an AdSpec exists, polling stops
     * even if the policy is disabled.
     */
    static void loadAdPolicy(AdsView view) {
        LogHelper.i("AdsView", "Get Ad Policy");
        AdPolicyItem configInfo = ConfigHelper.getConfigInfo(view.context);
        if (configInfo != null) {
            MainConfigSpec mainConfigSpec = ConfigHelper.getMainConfigSpec();
            String specialPolicy = configInfo.mSpecialPolicy;
            String defaultPolicy = configInfo.mDefaultPolicy;
            if (defaultPolicy != null) {
                try {
                    if (view.adId != null) {
                        view.adSpec = AdSpec.getSpecAdSpec(defaultPolicy, specialPolicy, view.adId);
                    } else {
                        view.adSpec = AdSpec.getAdSpec(defaultPolicy, specialPolicy);
                    }
                } catch (Exception ex) {
                    LogHelper.e("AdsView", "Read ad policy failed: " + ex);
                }
            }
            if (view.adSpec != null) {
                if (view.pollTimer != null) {
                    view.pollTimer.cancel();
                    view.pollTimer = null;
                }
                // When the policy is enabled, the order matters: initAdViews must create the tasks
                // before scheduleTimers copies them into the runner.
                if (view.adSpec.isEnable()) {
                    testMode = ConfigHelper.isTestMode(view.context);
                    Message message = new Message();
                    // Message 3 carries the main config, which may be null; initDefaultAds then
                    // does nothing.
                    message.obj = mainConfigSpec;
                    message.what = 3;
                    view.handler.sendMessage(message);
                    view.initAdViews();
                    view.scheduleTimers(true);
                }
            }
        }
    }

    /**
     * Creates the three tasks; the AdSense spec is built only when client id, company name, app
     * name and channel id are all non-null, and it carries the contents when they are non-empty.
     */
    public void initAdViews(){
        try {
            admobTask = new AdmobTask(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        adSenseTask = new GoogleAdTask(this);
        try {
            if(adSpec.getAdSenseClientId() != null && adSpec.getAdSenseCompanyName() != null && adSpec.getAdSenseAppName() != null && adSpec.getAdSenseChannelId() != null){

        if (StringUtil.isNullOrEmpty(contents)) {
            adSenseSpec = new ExtendedAdSenseSpec(adSpec.getAdSenseClientId())
                    .setCompanyName(adSpec.getAdSenseCompanyName())
                    .setAppName(adSpec.getAdSenseAppName())
                    .setChannel(adSpec.getAdSenseChannelId());
        } else {
            adSenseSpec = new ExtendedAdSenseSpec(adSpec.getAdSenseClientId())
                    .setContents(contents)
                    .setCompanyName(adSpec.getAdSenseCompanyName())
                    .setAppName(adSpec.getAdSenseAppName())
                    .setChannel(adSpec.getAdSenseChannelId());
        }
        // The test flag is set on the new spec as well, on top of what showAdSenseAds sets on
        // every display.
        if (isInTestMode()) {
            adSenseSpec.setAdTestEnabled(true);
        }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        qwTask = new QWAdTask(this);


    }

    /**
     * Lets the runner pick and run the next network task; it is called by refreshViews.
     */
    public void showAd() {
        LogHelper.d("AdsView", "Swaping ads.");
        if (this.runner != null) {
            this.runner.runNextTask();
        }
        else {
            Log.w("AdsView", "Runner unavailabe...");
        }
    }

    /** After the delay (message 5): polls for the ad policy. */
    void startPolicyPolling() {
        startPolicyPolling(this);
    }

    /** Message 3: builds the default ads of the main config. */
    void updateView(MainConfigSpec config) {
        initDefaultAds(this, config);
    }

    void requestAdMobAd() {
        requestAdMobAd(this);
    }

    void requestQwAd() {
        requestQwAd(this);
    }

    void showAdsenseView() {
        showAdSenseAds(this);
    }

    /** Messages 0 (a network failed, or a task lacks its ids) and 1. */
    void showDefaultAd() {
        showDefaultAds(this);
    }

    /** Message 4: an AdMob ad arrived. */
    void showAdMobView() {
        showAdMobView(this);
    }

    /** Message 7: a QW ad arrived. */
    void showQwView() {
        showQwView(this);
    }

    /** Message 8: an ad arrived. */
    void applyShowBackground() {
        applyShowBackground(this);
    }

    /** Message 9: a network failed. */
    void applyCancelBackground() {
        applyCancelBackground(this);
    }

    void refreshViews() {
        showAd();
    }

/**
 * Bridges AdMob callbacks to the handler: a failure posts 0 then 9, a success posts 4 then 8.
 * Failures are tracked with value 1 and successes with 0, each under the policy's AdMob keyword.
 */
public static class AdmobdEventsListener implements AdListener
   {
     private AdsView adsView;
     
     public AdmobdEventsListener(AdsView adsView)
     {
       this.adsView = adsView;
     }

     public void onFailedToReceiveAd(AdView adview)
     {
       TrackerHelper.trackEvent(Categroy.A_Mob, TrackerHelper.Action.Display_Failed, this.adsView.adSpec.getAdMobKeyword(), 1); 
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

/**
 * Bridges QW callbacks to the handler: a failure posts 0 and 9, a success posts 7 and 8. Clicks
 * are only tracked and change no view.
 */
public static class QWAdEventsListener
  implements AdEventsListener
{

   private AdsView adsView;

   public QWAdEventsListener(AdsView adsView)

   {
     this.adsView= adsView;

   }

   
   public void onAdClick(Context context, Ad ad) {
		 TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Clicked_Successful, this.adsView.adSpec.getQwKeyword(), 0); 
		
	}

	@Override
	public void onAdRequest(Context context, AdRequestParams params) {
		
	}

	@Override
	public void onAdRequestFailed(Context context, AdRequestParams params,
			Status status) {
		
		  this.adsView.handler.sendEmptyMessage(0);
		  TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Display_Failed, this.adsView.adSpec.getQwKeyword(), 1);
		 this.adsView.handler.sendEmptyMessage(9);
		
	}

	@Override
	public void onAdRequestSuccessful(Context context, AdRequestParams params,
			Ad ad) {
        this.adsView.handler.sendEmptyMessage(7);
		TrackerHelper.trackEvent(Categroy.Q_W, TrackerHelper.Action.Display_Successful, this.adsView.adSpec.getQwKeyword(), 0);
        this.adsView.handler.sendEmptyMessage(8);
		
	}

	@Override
	public void onDisplayAd(Context context, Ad ad) {
		
	}

	 
  }
}
