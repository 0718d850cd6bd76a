package com.tools.ads.entity;

import org.json.JSONObject;

/**
 * The decrypted main config of the ad-config server: how long it holds, its mode and policy, and
 * the default ads.
 */
public class MainConfigSpec {
    /** Seconds that the config holds. */
    public long mExpired;
    public boolean mIsTestMode;
    public int mPolicyId;
    public int mPolicyVersion;
    public boolean mIsOpenDefaultAd;
    public boolean mIsImageAd;
    public String mDefaultAdContent;
    public String mDefaultAdIcon;
    public String mDefaultAdBrand;
    public String mDefaultAdImage;
    public String mDefaultAdImageTarget;
    public AdPolicyItem mPolicyItem;

    /**
     * Resets this spec to the defaults: an hour's config in live mode, with no default ads and
     * no policy.
     */
    public MainConfigSpec getDeafultConfigSpec() {
        mExpired = 3600;
        mIsTestMode = false;
        mPolicyId = 0;
        mPolicyVersion = 0;
        mIsOpenDefaultAd = false;
        mIsImageAd = false;
        mDefaultAdContent = null;
        mDefaultAdIcon = null;
        mDefaultAdBrand = null;
        mDefaultAdImage = null;
        mDefaultAdImageTarget = null;
        mPolicyItem = new AdPolicyItem();
        return this;
    }

    /**
     * Reads the config's JSON into this spec; a field that it lacks keeps its default.
     */
    public MainConfigSpec parseMainConfig(String json) throws Exception {
        JSONObject obj = new JSONObject(json);
        getDeafultConfigSpec();
        mExpired = obj.optLong("Expired", mExpired);
        mIsTestMode = obj.optBoolean("IsTestMode", mIsTestMode);
        mPolicyId = obj.optInt("PolicyId", mPolicyId);
        mPolicyVersion = obj.optInt("PolicyVersion", mPolicyVersion);
        mIsOpenDefaultAd = obj.optBoolean("IsOpenDefaultAd", mIsOpenDefaultAd);
        mIsImageAd = obj.optBoolean("IsImageAd", mIsImageAd);
        mDefaultAdContent = obj.optString("DefaultAdContent", null);
        mDefaultAdIcon = obj.optString("DefaultAdIcon", null);
        mDefaultAdBrand = obj.optString("DefaultAdBrand", null);
        mDefaultAdImage = obj.optString("DefaultAdImage", null);
        mDefaultAdImageTarget = obj.optString("DefaultAdImageTarget", null);
        mPolicyItem.mDefaultPolicy = obj.optString("DefaultPolicy", null);
        mPolicyItem.mSpecialPolicy = obj.optString("SpecialPolicy", null);
        return this;
    }
}
