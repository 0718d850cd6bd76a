package com.tools.ads;

import android.app.Application;

import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.util.ConfigHelper;
import com.tools.ads.util.FileHelper;

import java.io.File;
import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: mvn -B -q test -Dtest=AdsStart -Dads=DIR. Serves DIR through the stand-in ad-config
 * server, runs the fetch that ConfigHelper asks for, and prints what was stored and saved.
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
	}
}
