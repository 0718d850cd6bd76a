package com.tools.ads.entity;

/**
 * The ad policies that the main config carries, each a JSON text: the default one and the
 * placements' special ones.
 */
public class AdPolicyItem {
    public String mDefaultPolicy;
    public String mSpecialPolicy;
}
