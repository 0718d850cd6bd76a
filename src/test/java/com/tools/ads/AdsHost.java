package com.tools.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import adconfig.AdConfigServer;

import com.tools.ads.util.ConfigHelper;
import com.tools.ads.view.AdService;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part of an ad-config fetch, for the tests and the start: serves a folder through the
 * stand-in server, points the proxy at it, and runs the AdService that ConfigHelper asks for.
 */
public final class AdsHost {
	public static void fetch(File folder) throws Exception {
		AdConfigServer server = new AdConfigServer(folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		Application app = RuntimeEnvironment.getApplication();
		try {
			ConfigHelper.getConfigInfo(app);
			Intent asked = shadowOf(app).getNextStartedService();
			ServiceController<AdService> service = Robolectric.buildService(AdService.class, asked).create().startCommand(0, 1);
			long deadline = System.currentTimeMillis() + 10000;
			while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
				Thread.sleep(20);
			}
		} finally {
			server.stop();
		}
	}
}
