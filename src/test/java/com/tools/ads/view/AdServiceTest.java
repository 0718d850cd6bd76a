/*
 * Robolectric tests of storing and reading the ad config. Before each test the Android ID is set
 * and a main config and a three-byte banner are written into a temporary folder; most tests then
 * have AdsHost.fetch serve that folder. The tests check four things: nothing is read before a
 * fetch, which leaves AdService started; a fetched policy reads back only under the same Android
 * ID and stored "key"; an expired policy is still returned but AdService is started again; and a
 * MainConfigSpec with missing fields parses to defaults.
 */
package com.tools.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import com.tools.ads.services.AdsHost;
import com.tools.ads.PreferencesHelper;
import com.tools.ads.entity.AdPolicyItem;
import com.tools.ads.entity.MainConfigSpec;
import com.tools.ads.util.ConfigHelper;
import com.tools.ads.util.FileHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
	/**
	 * PolicyId 4 and test mode on are checked after the fetch, and the first test expects
	 * DefaultPolicy back as its raw JSON text.
	 */
	static final String MAIN_CONFIG = "{\"Expired\":600,\"IsTestMode\":true,\"PolicyId\":4,"
			+ "\"IsOpenDefaultAd\":true,\"IsImageAd\":true,\"DefaultAdImage\":\"http://art.example/ads/banner.png\","
			+ "\"DefaultPolicy\":{\"Enable\":true}}";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void serveAConfig() throws Exception {
		// Set before any fetch, since the second test expects a stored policy to read back only
		// under the ID in place when it was fetched.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		Files.write(new File(folder.getRoot(), "main_config.json").toPath(), MAIN_CONFIG.getBytes("UTF-8"));
		// Three bytes, so the first test can tell by length that the default ad image was stored
		// locally.
		Files.write(new File(folder.getRoot(), "banner.png").toPath(), new byte[] {1, 2, 3});
	}

	@Test
	public void theFetchStoresAPolicyThatIsThenRead() throws Exception {
		assertNull(ConfigHelper.getConfigInfo(app));
		// With nothing stored yet, the empty read is expected to have left AdService as the next
		// started service.
		assertEquals(AdService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		AdsHost.fetch(folder.getRoot());
		AdPolicyItem policy = ConfigHelper.getConfigInfo(app);
		assertEquals("{\"Enable\":true}", policy.mDefaultPolicy);
		// Once a policy is stored and fresh, reading it must not start the service again.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(ConfigHelper.isTestMode(app));
		assertEquals(4, ConfigHelper.getMainConfigSpec().mPolicyId);
		assertEquals(3, FileHelper.getFile("banner.png").length());
	}

	@Test
	public void anAnswerForAnotherDeviceOrKeyDoesNotDecrypt() throws Exception {
		AdsHost.fetch(folder.getRoot());
		// Changing the Android ID must make the stored policy unreadable.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
		assertNull(ConfigHelper.getConfigInfo(app));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// Restoring the ID while overwriting the stored "key" preference must also fail, so both
		// must match to read the policy.
		PreferencesHelper.getPreferences(app).edit().putLong("key", 12345).commit();
		assertNull(ConfigHelper.getConfigInfo(app));
	}

	@Test
	public void anExpiredPolicyAsksForANewFetch() throws Exception {
		AdsHost.fetch(folder.getRoot());
		// An "expired" time one millisecond in the past makes the policy stale: the read still
		// returns it, but AdService must be started for a new fetch.
		PreferencesHelper.getPreferences(app).edit().putLong("expired", System.currentTimeMillis() - 1).commit();
		assertNotNull(ConfigHelper.getConfigInfo(app));
		assertEquals(AdService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void aConfigWithoutDefaultAdFieldsParsesToDefaults() throws Exception {
		// Only PolicyId is given, so the rest take defaults: mExpired 3600, default ads off, no
		// content and a null mDefaultPolicy.
		MainConfigSpec spec = new MainConfigSpec().parseMainConfig("{\"PolicyId\":2}");
		assertEquals(2, spec.mPolicyId);
		assertEquals(3600, spec.mExpired);
		assertFalse(spec.mIsOpenDefaultAd);
		assertNull(spec.mDefaultAdContent);
		assertNull(spec.mPolicyItem.mDefaultPolicy);
	}
}
