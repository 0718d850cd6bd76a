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
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.ads.PreferencesHelper;
import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.util.ConfigHelper;
import com.tools.ads.util.FileHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: mvn -B -q test -Dtest=AdsStart -Dads=DIR. Serves DIR through the stand-in ad-config
 * server, runs the fetch that ConfigHelper asks for, and prints what was stored and saved; then
 * checks for updates and prints the notifications and dialogs, and the first notification's
 * UpdateActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AdsHost.fetch(new File(System.getProperty("ads")));
		System.out.println("Stored: " + new TreeMap<String, Object>(PreferencesHelper.getPreferences(app).getAll()));
		System.out.println("Update list stored: " + PreferencesHelper.getPreferences(app, "update_service_config").contains("update_config"));
		System.out.println("Art saved: " + Arrays.toString(FileHelper.getFile("").listFiles()));
		AdPolicyItem policy = ConfigHelper.getConfigInfo(app);
		System.out.println("Policy: " + (policy == null ? null : "default " + policy.mDefaultPolicy + ", special " + policy.mSpecialPolicy));

		Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
		AdsHost.checkUpdate(owner);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		for (Notification notification : notifications) {
			System.out.println("Notification: " + shadowOf(notification).getContentTitle() + " / " + shadowOf(notification).getContentText());
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			AlertDialog alert = (AlertDialog) dialog;
			System.out.println("Dialog: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage()
					+ " [" + alert.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
					+ alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]"
					+ (shadowOf(alert).isCancelable() ? "" : " (back cannot close it)"));
		}
		if (!notifications.isEmpty()) {
			Intent opened = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
			UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, opened).setup().get();
			ViewGroup content = (ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0);
			System.out.print("UpdateActivity: " + update.getTitle());
			for (int i = 0; i < content.getChildCount(); i++) {
				System.out.print(" | " + ((TextView) content.getChildAt(i)).getText());
			}
			System.out.println();
		}
	}
}
