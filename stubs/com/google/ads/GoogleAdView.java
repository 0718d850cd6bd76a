package com.google.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the AdSense SDK's ad view (an ad service that is not rebuilt). showAds shows one
 * line naming AdSense and the request's keywords or contents, and nothing when it has neither; a
 * tap on it is a click.
 */
public class GoogleAdView extends FrameLayout {
    private final TextView text;
    private AdViewListener listener;

    public GoogleAdView(Context context) {
        super(context);
        text = new TextView(context);
        addView(text);
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickAd();
                }
            }
        });
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void showAds(AdSenseSpec spec) {
        if (listener != null) {
            listener.onStartFetchAd();
        }
        String words = null;
        for (Object item : (List<?>) spec.generateParameters(getContext())) {
            AdSpec.Parameter parameter = (AdSpec.Parameter) item;
            if (parameter.getName().equals("keywords") || parameter.getName().equals("contents")) {
                words = parameter.getValue();
            }
        }
        text.setText(words == null ? "" : "AdSense ad: " + words);
        if (listener != null) {
            listener.onFinishFetchAd();
        }
    }
}
