/*
 * An AdSense spec that appends up to three optional request parameters (user country, user city
 * and page contents) to the list the base class generates. The setters return this so they can be
 * chained.
 */
package com.tools.ads.view;

import android.content.Context;

import com.google.ads.AdSenseSpec;
import com.google.ads.AdSpec;

import java.util.ArrayList;
import java.util.List;

public class ExtendedAdSenseSpec extends AdSenseSpec {
    private String contents;

    private String userCountry;

    private String userCity;

    public ExtendedAdSenseSpec(String clientId) {
        super(clientId);
    }

    @Override
    public List generateParameters(Context context) {
        // Copies the base list into a new ArrayList before adding; each field left null adds
        // nothing. If only the country "us" is set, the result is the base list plus ("gl", "us").
        List ps = new ArrayList(super.generateParameters(context));
        if (userCountry != null) {
            ps.add(new AdSpec.Parameter("gl", userCountry));
        }
        if (userCity != null) {
            ps.add(new AdSpec.Parameter("gcs", userCity));
        }
        if (contents != null) {
            ps.add(new AdSpec.Parameter("contents", contents));
        }
        return ps;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public ExtendedAdSenseSpec setContents(String contents) {
        this.contents = contents;
        return this;
    }

    public ExtendedAdSenseSpec setUserCity(String city) {
        this.userCity = city;
        return this;
    }

    public ExtendedAdSenseSpec setUserCountry(String country) {
        this.userCountry = country;
        return this;
    }
}
