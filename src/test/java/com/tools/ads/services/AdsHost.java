package com.tools.ads.services;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import adconfig.AdConfigServer;

import com.tools.ads.util.ConfigHelper;
import com.tools.ads.view.AdService;

import java.io.File;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of an ad-config fetch, for the tests and the start: serves a folder through the
 * stand-in server, points the proxies at it, trusts its certificate, and runs the AdService that
 * ConfigHelper asks for; and of an update check: grants INTERNET as an install would, and runs the
 * UpdateService that CheckUpdateTask asks for.
 */
public final class AdsHost {
	public static void fetch(File folder) throws Exception {
		AdConfigServer server = new AdConfigServer(folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.getSecurePort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(server.getTrustingSocketFactory());
		Application app = RuntimeEnvironment.getApplication();
		try {
			ConfigHelper.getConfigInfo(app);
			Intent asked = shadowOf(app).getNextStartedService();
			ServiceController<AdService> service = Robolectric.buildService(AdService.class, asked).create().startCommand(0, 1);
			waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		} finally {
			server.stop();
		}
	}

	/** Checks for updates from owner; returns the UpdateService that it started, or null. */
	public static UpdateService checkUpdate(Activity owner) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		UpdateService.checkUpdate(owner);
		waitFor(() -> UpdateService.checkTimer == null);
		Intent asked = shadowOf(app).getNextStartedService();
		if (asked == null) {
			return null;
		}
		UpdateService service = Robolectric.buildService(UpdateService.class, asked).create().startCommand(0, 1).get();
		waitFor(() -> service.workerThread == null);
		ShadowLooper.idleMainLooper();
		return service;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
	}
}
