/*
 * Fetches the signed ad configuration from a remote endpoint and stores the resulting settings in
 * shared preferences. The query string is built from the device, app and shared ad contexts, then
 * encrypted into a sig parameter. The response's key, together with the device ID, decrypts
 * main_config. The raw update_config and key go to a separate preferences file. After the commit,
 * the default icon and image are downloaded, and the service stops itself whatever happened.
 */
package com.tools.ads.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tools.ads.AdDeviceContext;
import com.tools.ads.AdHttpClient;
import com.tools.ads.AdRequestParams;
import com.tools.ads.AdSecurityUtil;
import com.tools.ads.AdSharedContext;
import com.tools.ads.AppContext;
import com.tools.ads.PreferencesHelper;
import com.tools.ads.entity.MainConfigSpec;
import com.tools.ads.util.FileHelper;
import com.tools.ads.util.LogHelper;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Use to run in thread when update
 */
final class ConfigUpdateTask implements Runnable {

	private AdService service;

	ConfigUpdateTask(AdService s) {
		service = s;
	}

	@Override
	public final void run() {
		LogHelper.i(service.logTag, "Update...");
		long now = System.currentTimeMillis();
		Context context = service.getBaseContext();
		SharedPreferences sp = PreferencesHelper.getPreferences(context);
		// The stored expiry is only logged. The fetch runs whether or not this time has passed.
		long expired = sp.getLong("expired", 0);
		LogHelper.i(service.logTag, "Expired:" + expired);
		LogHelper.i(service.logTag, "Now:" + now);
		String imageUrl = null;
		String imageName = null;
		String iconUrl = null;
		String iconName = null;
		try {
			// request ad data from service
			// formulate request parameters
			AdSharedContext adContext = new AdSharedContext(context);
			AdDeviceContext deviceContext = new AdDeviceContext(context);
			AppContext appContext = new AppContext(context);

			// request ad data from service
			// formulate request parameters
			AdRequestParams params = new AdRequestParams(deviceContext, appContext, adContext);

			// Sign in the http query string of request
			String queryString = params.getQueryString();
			String method = "Multi";
			LogHelper.i(service.logTag, "Sig is:" + queryString);

			String sig = AdSecurityUtil.encrypt(queryString, method);

			LogHelper.i(service.logTag, sig);

			// cmd is appended as plain text. The signed query is URL-encoded into sig, and both
			// use the same method name, Multi.
			String url = String.format("https://api.adconfig.example/api/api.ashx?%s&sig=%s", "cmd=" + method,
					URLEncoder.encode(sig, "UTF-8"));

			LogHelper.i(service.logTag, "Start Request....");

			// get json data from server
			AdHttpClient httpClient = new AdHttpClient();
			LogHelper.i(service.logTag, url);
			String json = httpClient.get(url).asString();

			LogHelper.i(service.logTag, "Requst end...");

			LogHelper.i(service.logTag, "Json:" + json);

			String c_main_config = null;
			String s_update_config = null;
			long key = 0;

			SharedPreferences.Editor edit = sp.edit();

			JSONObject obj = null;

			// An empty response skips all parsing, so only updated_time is written below.
			if (!TextUtils.isEmpty(json)) {
				obj = new JSONObject(json);

				// getLong throws if key is absent. That jumps to the outer catch, so no edit is
				// committed.
				key = obj.getLong("key");

				c_main_config = service.getStringField(obj, "main_config", null);

				MainConfigSpec config = new MainConfigSpec();

				if (c_main_config != null) {
					try {
						String m_main_config = AdSecurityUtil.decrypt(c_main_config, key, deviceContext.getDeviceId());

						config = config.parseMainConfig(m_main_config);
						LogHelper.i(service.logTag, m_main_config);

						// kept only once it decrypts and parses
						edit.putLong("key", key);
						edit.putString("main_config", c_main_config);

						edit.putString("defaultAdContent", config.mDefaultAdContent);
						// mExpired is in seconds. A value of 3600 stores now plus 3,600,000 ms.
						edit.putLong("expired", now + config.mExpired * 1000L);
						edit.putBoolean("isShowDefaultAd", config.mIsOpenDefaultAd);
						edit.putBoolean("isTestMode", config.mIsTestMode);
						edit.putInt("policyId", config.mPolicyId);
						edit.putInt("policyVersion", config.mPolicyVersion);

						iconUrl = config.mDefaultAdIcon;
						if (iconUrl != null) {
							// The index must be greater than 0 to take the name after the last
							// slash. For a URL with no slash, or with its only slash at index 0,
							// iconName stays null and null is stored.
							int fileNameIndex = iconUrl.lastIndexOf("/");
							if (fileNameIndex > 0) {
								iconName = iconUrl.substring(fileNameIndex + 1);
							}
						}

						edit.putString("defaultAdIcon", iconName);

						imageUrl = config.mDefaultAdImage;
						if (imageUrl != null) {
							int fileNameIndex = imageUrl.lastIndexOf("/");
							if (fileNameIndex > 0) {
								imageName = imageUrl.substring(fileNameIndex + 1);
							}
						}
					} catch (Exception e) {
						LogHelper.e(service.logTag, "Decrypt mainConfig Fail:" + e.toString());
						// fall back to the default configuration
						config.getDeafultConfigSpec();
					}
				}

				// recordResult is read from the response only while the stored flag is false. Once
				// true is saved, it is never read again.
				if (!sp.getBoolean("record_result", false)) {
					boolean recordResult = obj.getBoolean("recordResult");
					edit.putBoolean("record_result", recordResult);
				}

				// save the client GUID which used to lookup
				edit.putString("client_guid", adContext.getClientGuid());

				s_update_config = service.getStringField(obj, "update_config", null);

				// update_config is decrypted only for logging. If decryption fails, the encrypted
				// text is still saved below.
				try {
					String decrypted = AdSecurityUtil.decrypt(s_update_config, key, deviceContext.getDeviceId());
					LogHelper.i(service.logTag, "updateConfig:" + decrypted);

				} catch (Exception e) {
					LogHelper.e(service.logTag, "Decrypt updateConfig Fail:" + e.toString());
				}

				SharedPreferences updateSp = PreferencesHelper.getPreferences(context,
						"update_service_config");

				updateSp.edit().putString("update_config", s_update_config).commit();

				updateSp.edit().putLong("update_key", key).commit();

			}

			// This is written even for an empty response, so it records each attempt.
			edit.putLong("updated_time", System.currentTimeMillis());

			edit.commit();

		} catch (Exception e) {

			e.printStackTrace();
			LogHelper.i(service.logTag, "Exception:" + e.toString());
		}
		// Download remote image
		if (iconUrl != null && iconName != null) {
			FileHelper.saveFile(FileHelper.downloadImage(iconUrl, true), iconName);
		}

		if (imageUrl != null && imageName != null) {
			FileHelper.saveFile(FileHelper.downloadImage(imageUrl, true), imageName);
		}

		// Every exception above is caught, so the service always reaches this stop.
		service.stopSelf();
	}

}
