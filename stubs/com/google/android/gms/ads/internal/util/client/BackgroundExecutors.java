// Stand-in for Google Mobile Ads' executors (not served here; an SDK class without a public name,
// which the app's inlined MobileAds.initialize uses): a and b run the background start-up.
package com.google.android.gms.ads.internal.util.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Background executors. */
public final class BackgroundExecutors {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
