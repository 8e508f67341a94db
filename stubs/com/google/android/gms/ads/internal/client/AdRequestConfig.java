// Stand-in for Google Mobile Ads' settings of an ad request under construction (not served here; an
// SDK class without a public name, which the app's inlined code fills in): timeoutMillis is the
// HTTP timeout in ms (-1 unset), testDeviceIds the test devices.
package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;
import java.util.List;

/** Settings of an ad request under construction. */
public class AdRequestConfig {
    public int timeoutMillis = -1;
    public final List<String> testDeviceIds = new ArrayList<>();
}
