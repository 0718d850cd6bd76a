/*
 * Runs one Robolectric test in three phases that share the application and one bare Activity,
 * printing each phase's effects without asserting them. The fetch phase goes through AdsHost, then
 * reads back the preferences, the saved files and the parsed policy. The update phase reads the
 * notification manager and the shown dialogs, and builds UpdateActivity from the first
 * notification's intent. The ad phase attaches an AdsView to that activity and advances the main
 * looper past the policy delay. It then polls the visible children and the TrackerHelper log lines
 * for ten seconds before detaching the view.
 */
package com.tools.ads.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.ads.PreferencesHelper;
import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.util.ConfigHelper;
import com.tools.ads.util.FileHelper;
import com.tools.ads.util.ServicesHelper;
import com.tools.ads.view.AdsView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: mvn -B -q test -Dtest=AdsStart -Dads=DIR. Serves DIR through the stand-in ad-config
 * server, runs the fetch that ConfigHelper asks for, and prints what was stored and saved; then
 * checks for updates and prints the notifications and dialogs, and the first notification's
 * UpdateActivity; then shows an AdsView (placement -Dplacement=ID) for ten seconds and prints the
 * visible views at each swap, the events tracked, and those dispatched on detach.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The ads property must be set, since new File(null) throws NullPointerException.
		AdsHost.fetch(new File(System.getProperty("ads")));
		// Copying into a TreeMap prints the stored keys in sorted order.
		System.out.println("Stored: " + new TreeMap<String, Object>(PreferencesHelper.getPreferences(app).getAll()));
		System.out.println("Update list stored: " + PreferencesHelper.getPreferences(app, "update_service_config").contains("update_config"));
		System.out.println("Art saved: " + Arrays.toString(FileHelper.getFile("").listFiles()));
		AdPolicyItem policy = ConfigHelper.getConfigInfo(app);
		System.out.println("Policy: " + (policy == null ? null : "default " + policy.mDefaultPolicy + ", special " + policy.mSpecialPolicy));

		Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
		// The returned service is ignored; the check's effects are read from the notification
		// manager and the shown dialogs.
		AdsHost.checkUpdate(owner);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		for (Notification notification : notifications) {
			System.out.println("Notification: " + shadowOf(notification).getContentTitle() + " / " + shadowOf(notification).getContentText());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Each shown dialog is treated as an AlertDialog with both a positive and a negative
			// button.
			AlertDialog alert = (AlertDialog) dialog;
			System.out.println("Dialog: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage()
					+ " [" + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
					+ alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]"
					+ (shadowOf(alert).isCancelable() ? "" : " (back cannot close it)"));
		}
		if (!notifications.isEmpty()) {
			// The PendingIntent's saved intent is the one a tap on the notification would send, so
			// building UpdateActivity from it shows that screen.
			Intent opened = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
			UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, opened).setup().get();
			ViewGroup content = (ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0);
			System.out.print("UpdateActivity: " + update.getTitle());
			for (int i = 0; i < content.getChildCount(); i++) {
				System.out.print(" | " + ((TextView) content.getChildAt(i)).getText());
			}
			System.out.println();
		}

		AdsView ads = new AdsView(owner);
		ads.setAdplacement(System.getProperty("placement"));
		owner.setContentView(ads);
		// Advancing by ServicesHelper's 3-second delay lets the ad view's delayed policy request
		// run before polling starts.
		ShadowLooper.idleMainLooper(ServicesHelper.getDelay(), TimeUnit.SECONDS);
		String shown = "";
		int tracked = 0;
		// Each 50 ms pass idles the main looper so posted swaps run, then prints the visible
		// children only when they have changed.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			ShadowLooper.idleMainLooper();
			String visible = "";
			for (int i = 0; i < ads.getChildCount(); i++) {
				View child = ads.getChildAt(i);
				if (child.getVisibility() == View.VISIBLE) {
					visible += " " + child.getClass().getSimpleName() + (child instanceof TextView ? " \"" + ((TextView) child).getText() + "\"" : "");
				}
			}
			List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("TrackerHelper");
			if (!visible.equals(shown)) {
				System.out.println("Ads visible:" + visible);
				shown = visible;
			}
			// tracked counts the TrackerHelper lines printed so far, so each line is printed once;
			// the lines include both Track and Dispatch entries.
			for (; tracked < events.size(); tracked++) {
				System.out.println("  " + events.get(tracked).msg);
			}
		}
		((ViewGroup) ads.getParent()).removeView(ads);
		// Removing the view from its parent detaches it; any TrackerHelper lines past tracked,
		// such as dispatched events, are printed here.
		for (ShadowLog.LogItem event : ShadowLog.getLogsForTag("TrackerHelper").subList(tracked, ShadowLog.getLogsForTag("TrackerHelper").size())) {
			System.out.println("On detach: " + event.msg);
		}
	}
}
