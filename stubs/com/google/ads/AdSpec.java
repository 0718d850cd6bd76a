package com.google.ads;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the AdSense SDK's ad request (an ad service that is not rebuilt): the request's
 * parameters, as name and value pairs.
 */
public abstract class AdSpec {
    public static class Parameter {
        private final String name;
        private final String value;

        public Parameter(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public abstract List generateParameters(Context context);
}
