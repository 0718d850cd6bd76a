/*
 * Tests UpdateService's update check end to end through AdsHost. Each check writes an empty main
 * config and an update list of JSON entries into a temporary folder, fetches them, runs the check
 * from a bare Activity, and returns the started service or null. Tests then read the notification
 * manager, the latest dialog and the next started activity. An unforced entry with ShowModel 1
 * gives a notification and one with ShowModel 2 gives a dialog, while a forced entry with
 * ShowModel 1 still gives a dialog, one that cannot be cancelled.
 */
package com.tools.ads.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tools.ads.PreferencesHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private Activity owner;

	@Before
	public void startFresh() {
		// promoting is static, so it is cleared before each check, including the second check in
		// the dialog test.
		UpdateService.promoting = false;
		owner = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Example: entry("a", 3, false, "1") has package a, version 3 and title "T a", with a download
	 * URL ending in a.apk; the notification fields are the same for every entry.
	 */
	private static String entry(String packageName, int version, boolean force, String showModel) {
		return "{\"UpdateToPackageName\":\"" + packageName + "\",\"UpdateToVersionCode\":" + version
				+ ",\"ForceUpdate\":" + force + ",\"ShowModel\":\"" + showModel + "\",\"Title\":\"T " + packageName
				+ "\",\"NotificationTitle\":\"N\",\"NotificationText\":\"X\",\"UpdateNote\":\"Note\","
				+ "\"DownloadUrl\":\"http://dl.example/" + packageName + ".apk\"}";
	}

	/** Fetches a policy whose update list holds the entries, then runs the check. */
	private UpdateService check(String... entries) throws Exception {
		// main_config.json is the empty object {}, so only the update list differs between tests.
		Files.write(new File(folder.getRoot(), "main_config.json").toPath(), "{}".getBytes("UTF-8"));
		Files.write(new File(folder.getRoot(), "update_config.json").toPath(),
				("[" + String.join(",", entries) + "]").getBytes("UTF-8"));
		AdsHost.fetch(folder.getRoot());
		return AdsHost.checkUpdate(owner);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aMissingAppGetsANotificationThatOpensUpdateActivity() throws Exception {
		check(entry("com.example.missing", 3, false, "1"));
		assertEquals(1, notifications().size());
		Intent opened = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(UpdateActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("com.example.missing", opened.getStringExtra("UpdateToPackageName"));
		assertEquals(3, opened.getIntExtra("UpdateToVersionCode", 0));
		assertEquals("T com.example.missing", opened.getStringExtra("Title"));
		assertEquals("http://dl.example/com.example.missing.apk", opened.getStringExtra("DownloadUrl"));
		assertEquals(1, opened.getIntExtra("VersionCode", 0));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void anAppInstalledAtTheVersionGetsNothing() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		installed.versionCode = 4;
		shadowOf(app.getPackageManager()).installPackage(installed);
		// With version 4 installed, both the equal version 4 entry and the older forced version 2
		// entry give nothing.
		check(entry("com.example.installed", 4, false, "1"), entry("com.example.installed", 2, true, "2"));
		assertTrue(notifications().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void dialogsOpenTheDownloadAndOnlyAForcedOneCannotBeCancelled() throws Exception {
		check(entry("com.example.dialog", 2, false, "2"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The looper is idled after the click so the resulting ACTION_VIEW launch is recorded
		// before it is read.
		ShadowLooper.idleMainLooper();
		Intent viewer = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://dl.example/com.example.dialog.apk", viewer.getDataString());

		// Clearing update_service_config lets the second check run, since a check made right after
		// the last one starts nothing, as a later test shows.
		PreferencesHelper.getPreferences(app, "update_service_config").edit().clear().commit();
		startFresh();
		// A forced entry shows a dialog even with ShowModel 1, and no notification.
		check(entry("com.example.forced", 2, true, "1"));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		assertTrue(notifications().isEmpty());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("http://dl.example/com.example.forced.apk", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void aCheckWithinADayOfTheLastStartsNothing() throws Exception {
		check(entry("com.example.missing", 3, false, "1"));
		assertEquals(1, notifications().size());
		// A fresh fetch rewrites the same list, yet the second check starts no UpdateService, so
		// checkUpdate returns null.
		AdsHost.fetch(folder.getRoot());
		assertNull(AdsHost.checkUpdate(owner));
	}

	@Test
	public void anEntryWithAMissingKeyIsSkippedAndTheNextShown() throws Exception {
		// The first entry loses its UpdateToVersionCode key; it is skipped without stopping the
		// list, and the second entry gets the only notification.
		check(entry("com.example.broken", 3, false, "1").replace("\"UpdateToVersionCode\":3,", ""),
				entry("com.example.next", 3, false, "1"));
		assertEquals(1, notifications().size());
		assertEquals("com.example.next",
				shadowOf(notifications().get(0).contentIntent).getSavedIntent().getStringExtra("UpdateToPackageName"));
	}
}
