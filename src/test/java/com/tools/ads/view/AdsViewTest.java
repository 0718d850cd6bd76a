/*
 * Robolectric tests of AdsView and of the runners that pick an ad network. Most tests go through
 * show(). It serves a config through AdsHost.fetch, attaches an AdsView to a new activity and runs
 * the main looper past ServicesHelper.getDelay(). The tests then poll with waitFor until the view
 * reaches the state under test. They cover turn-taking between the Qw and AdMob views, the default
 * ad and background colours, when pollTimer exists, which tracker events are logged on detach,
 * which policy a placement gets, how RandomizedRunner and ToggleRunner weight tasks, and which
 * parameters ExtendedAdSenseSpec emits.
 */
package com.tools.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdSpec;
import com.tools.ads.services.AdsHost;
import com.tools.ads.util.RandomizedRunner;
import com.tools.ads.util.ServicesHelper;
import com.tools.ads.util.ToggleRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsViewTest {
	private static final String NETWORKS = "\"SwapInterval\":3600000,\"AdMobPublisherId\":\"a1\",\"QwPublisherId\":\"q1\",\"QwSiteId\":\"s1\"";
	/**
	 * Both rates are 1 with Toggle on, so the networks are expected to alternate, Qw first; each
	 * network has its own keyword, so the shown AdMob text can be traced to its policy.
	 */
	private static final String TOGGLE = "\"Enable\":true,\"Toggle\":true,\"QwRate\":1,\"AdMobRate\":1,\"QwKeyword\":\"photos\","
			+ "\"AdMobKeyword\":\"gallery\"," + NETWORKS;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Fetches a main config of the policies, then shows an AdsView and lets its delay pass. */
	private AdsView show(String defaultPolicy, String placement) throws Exception {
		// Every config also holds a SpecialPolicy for the "cover" placement with AdMob keyword
		// "covers", which the placement test relies on; DefaultAdContent is the text of the
		// fallback ad.
		String config = "{\"IsOpenDefaultAd\":true,\"DefaultAdContent\":\"Buy now\",\"DefaultPolicy\":{" + defaultPolicy
				+ "},\"SpecialPolicy\":{\"cover\":{\"Enable\":true,\"AdMobKeyword\":\"covers\"}}}";
		Files.write(new File(folder.getRoot(), "main_config.json").toPath(), config.getBytes("UTF-8"));
		AdsHost.fetch(folder.getRoot());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdsView view = new AdsView(activity);
		view.setAdplacement(placement);
		// The tests expect green while a network ad is up and red once the view has fallen back to
		// the default ad.
		view.showBackgroundColor = "#00ff00";
		view.cancelBackgroundColor = "#ff0000";
		activity.setContentView(view);
		// Advances the main looper past the view's start-up delay, which getDelay gives in
		// seconds.
		ShadowLooper.idleMainLooper(ServicesHelper.getDelay(), TimeUnit.SECONDS);
		return view;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to about ten seconds (500 rounds of 20 ms), idling the main looper each
		// round so work posted to it can run while other threads finish; the last assert fails the
		// test if the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static int background(View view) {
		// Casts, so this throws if the background is anything but a plain colour drawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void aToggleSpecShowsEachNetworkInTurn() throws Exception {
		AdsView view = show(TOGGLE, null);
		waitFor(() -> view.qwView != null && view.qwView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view.defaultAdView.getVisibility());
		assertEquals(Color.GREEN, background(view));
		// Each showAd call is expected to swap to the other network; the looper is idled so any
		// work the call posted has run before the check.
		view.showAd();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, view.admobView.getVisibility());
		assertEquals(View.GONE, view.qwView.getVisibility());
		// The AdMob view's text holds its keywords, so "gallery" shows that the DefaultPolicy's
		// AdMobKeyword reached it.
		assertTrue(view.admobView.getText().toString().contains("gallery"));
		view.showAd();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, view.qwView.getVisibility());
		assertEquals(View.GONE, view.admobView.getVisibility());
	}

	@Test
	public void schedulingTheSwapsAgainKeepsThemRunning() throws Exception {
		AdsView view = show(TOGGLE, null);
		waitFor(() -> view.qwView != null && view.qwView.getVisibility() == View.VISIBLE);
		view.showAd();
		ShadowLooper.idleMainLooper();
		// Rescheduling after a manual swap must keep the rotation going: Qw has to come back on
		// its own within waitFor's limit.
		view.scheduleTimers(true);
		waitFor(() -> view.qwView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void detachingBeforeThePolicyLoadsStopsPollingUntilAttachedAgain() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdsView view = new AdsView(activity);
		activity.setContentView(view);
		((ViewGroup) view.getParent()).removeView(view);
		// Detached before the delay passes, so no poll timer may be left; attaching again must
		// create one and detaching must clear it.
		ShadowLooper.idleMainLooper(ServicesHelper.getDelay(), TimeUnit.SECONDS);
		assertNull(view.pollTimer);
		activity.setContentView(view);
		assertNotNull(view.pollTimer);
		((ViewGroup) view.getParent()).removeView(view);
		assertNull(view.pollTimer);
	}

	@Test
	public void aFailureShowsTheDefaultAdsAndTheEventsGoOutOnDetach() throws Exception {
		// Only an AdMob rate and no AdMob keyword: the AdMob view fails when it has no keywords,
		// so the view should fall back to the default text ad.
		AdsView view = show("\"Enable\":true,\"AdMobRate\":1," + NETWORKS, null);
		waitFor(() -> view.admobView != null && view.admobView.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, view.defaultAdView.getVisibility());
		assertEquals(Color.RED, background(view));
		// Events are held until detach, so none may have been dispatched yet.
		assertFalse(ShadowLog.getLogsForTag("TrackerHelper").toString().contains("Dispatch"));
		((ViewGroup) view.getParent()).removeView(view);
		String dispatched = ShadowLog.getLogsForTag("TrackerHelper").toString();
		// Detaching must send both the AdMob display failure and the display of the default text
		// ad.
		assertTrue(dispatched.contains("Dispatch BandB.Lifestyle.Gallery.Multi.Touch A_Mob Display_Failed null 1"));
		assertTrue(dispatched.contains("Dispatch BandB.Lifestyle.Gallery.Multi.Touch Default_Text Display"));
	}

	@Test
	public void thePlacementsSpecialPolicyWinsOverTheDefault() throws Exception {
		String policy = "\"Enable\":true,\"AdMobKeyword\":\"gallery\"";
		// "cover" takes its SpecialPolicy, with keyword "covers"; any other placement falls back
		// to the DefaultPolicy's "gallery".
		AdsView cover = show(policy, "cover");
		waitFor(() -> cover.adSpec != null);
		assertEquals("covers", cover.adSpec.getAdMobKeyword());
		AdsView other = show(policy, "other");
		waitFor(() -> other.adSpec != null);
		assertEquals("gallery", other.adSpec.getAdMobKeyword());
	}

	@Test
	public void ratesPickByWeightOrInTurnAndZeroIsNeverPicked() {
		final int[] runs = new int[3];
		Runnable[] tasks = new Runnable[3];
		for (int i = 0; i < 3; i++) {
			final int index = i;
			tasks[i] = () -> runs[index]++;
		}
		// Weights 0, 3 and 1: over 400 random runs the zero-weight task must never run, and the
		// weight-3 task must run more than twice as often as the weight-1 task, which must still
		// run.
		RandomizedRunner random = new RandomizedRunner(new int[] {0, 3, 1}, tasks);
		for (int i = 0; i < 400; i++) {
			random.runNextTask();
		}
		assertEquals(0, runs[0]);
		assertTrue(runs[1] > 2 * runs[2] && runs[2] > 0);
		// Counts are reset so the toggle runs are judged alone.
		runs[1] = runs[2] = 0;
		// With the same weights, ToggleRunner is expected to take the non-zero tasks in turn
		// whatever their weight, so four runs give two each.
		RandomizedRunner toggle = new ToggleRunner(new int[] {0, 3, 1}, tasks);
		for (int i = 0; i < 4; i++) {
			toggle.runNextTask();
		}
		assertEquals(0, runs[0]);
		assertEquals(2, runs[1]);
		assertEquals(2, runs[2]);
	}

	private static List<String> parameterNames(ExtendedAdSenseSpec spec) {
		List<String> names = new ArrayList<String>();
		// generateParameters returns a raw List, so each element is cast to AdSpec.Parameter to
		// read its name.
		for (Object parameter : spec.generateParameters(RuntimeEnvironment.getApplication())) {
			names.add(((AdSpec.Parameter) parameter).getName());
		}
		return names;
	}

	@Test
	public void adSenseParametersCarryCountryCityAndContentsOnlyWhenSet() {
		ExtendedAdSenseSpec spec = new ExtendedAdSenseSpec("client");
		// A bare spec must carry none of gl, gcs or contents.
		List<String> names = parameterNames(spec);
		assertFalse(names.contains("gl") || names.contains("gcs") || names.contains("contents"));
		// Setting the country must add gl and setting contents must add contents, while gcs, set
		// by neither call, stays out.
		names = parameterNames(spec.setUserCountry("fr").setContents("photos"));
		assertTrue(names.contains("client") && names.contains("gl") && names.contains("contents"));
		assertFalse(names.contains("gcs"));
	}
}
