// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (not served here). No ad server
// is asked, so a request only carries its data along. The app's inlined code reads SDK fields that
// have no public name: a (the built request's data) and the builder's config (its settings).
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.AdRequestConfig;
import com.google.android.gms.ads.internal.client.AdRequestData;

/** An ad request. */
public class AdRequest {
    /** The request data handed to the ad loader. */
    public final AdRequestData a;

    public AdRequest(Builder builder) {
        this.a = new AdRequestData(builder.config);
    }

    /** Builds an ad request; callers fill in its settings (config). */
    public static class Builder {
        public final AdRequestConfig config = new AdRequestConfig();

        /**
         * Takes network extras (e.g. the collapsible-banner position); the app passes them without
         * the adapter class. No ad server reads them here.
         */
        public Builder addNetworkExtrasBundle(Bundle networkExtras) {
            return this;
        }
    }
}
