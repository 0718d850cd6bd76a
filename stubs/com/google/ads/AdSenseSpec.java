package com.google.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdSense SDK's request spec (an ad service that is not rebuilt): each setter
 * keeps one request parameter, and generateParameters lists those that are set.
 */
public class AdSenseSpec extends AdSpec {
    public enum AdType { TEXT, IMAGE, TEXT_IMAGE }

    public enum AdFormat { FORMAT_320x50, FORMAT_300x250 }

    public enum ExpandDirection { TOP, BOTTOM }

    private final String clientId;
    private String companyName, appName, channel, keywords, webEquivalentUrl;
    private String colorBackground, colorBorder, colorLink, colorText, colorUrl, alternateColor, alternateAdUrl;
    private boolean adTestEnabled;
    private AdType adType;
    private AdFormat adFormat;
    private ExpandDirection expandDirection;

    public AdSenseSpec(String clientId) {
        this.clientId = clientId;
    }

    public AdSenseSpec setCompanyName(String companyName) { this.companyName = companyName; return this; }
    public AdSenseSpec setAppName(String appName) { this.appName = appName; return this; }
    public AdSenseSpec setChannel(String channel) { this.channel = channel; return this; }
    public AdSenseSpec setKeywords(String keywords) { this.keywords = keywords; return this; }
    public AdSenseSpec setAdTestEnabled(boolean enabled) { this.adTestEnabled = enabled; return this; }
    public AdSenseSpec setAdType(AdType adType) { this.adType = adType; return this; }
    public AdSenseSpec setAdFormat(AdFormat adFormat) { this.adFormat = adFormat; return this; }
    public AdSenseSpec setExpandDirection(ExpandDirection direction) { this.expandDirection = direction; return this; }
    public AdSenseSpec setWebEquivalentUrl(String url) { this.webEquivalentUrl = url; return this; }
    public AdSenseSpec setColorBackground(String color) { this.colorBackground = color; return this; }
    public AdSenseSpec setColorBorder(String color) { this.colorBorder = color; return this; }
    public AdSenseSpec setColorLink(String color) { this.colorLink = color; return this; }
    public AdSenseSpec setColorText(String color) { this.colorText = color; return this; }
    public AdSenseSpec setColorUrl(String color) { this.colorUrl = color; return this; }
    public AdSenseSpec setAlternateColor(String color) { this.alternateColor = color; return this; }
    public AdSenseSpec setAlternateAdUrl(String url) { this.alternateAdUrl = url; return this; }

    private static void add(List<Parameter> parameters, String name, Object value) {
        if (value != null) {
            parameters.add(new Parameter(name, String.valueOf(value)));
        }
    }

    @Override
    public List generateParameters(Context context) {
        List<Parameter> parameters = new ArrayList<Parameter>();
        add(parameters, "client", clientId);
        add(parameters, "company_name", companyName);
        add(parameters, "app_name", appName);
        add(parameters, "channel", channel);
        add(parameters, "keywords", keywords);
        add(parameters, "adtest", adTestEnabled ? "on" : null);
        add(parameters, "ad_type", adType);
        add(parameters, "format", adFormat);
        add(parameters, "expand_direction", expandDirection);
        add(parameters, "web_equivalent_url", webEquivalentUrl);
        add(parameters, "color_bg", colorBackground);
        add(parameters, "color_border", colorBorder);
        add(parameters, "color_link", colorLink);
        add(parameters, "color_text", colorText);
        add(parameters, "color_url", colorUrl);
        add(parameters, "alternate_color", alternateColor);
        add(parameters, "alternate_ad_url", alternateAdUrl);
        return parameters;
    }
}
