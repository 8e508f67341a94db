// Stand-in for a Google Mobile Ads internal holder (not served here; an SDK class without a public
// name, which the app's inlined adaptive-banner code reads): handle is the SDK handle.
package com.google.android.gms.ads.internal.util.client;

import com.google.android.gms.internal.ads.SdkHandle;

/** Holds the SDK handle. */
public final class SdkHandleHolder {
    public static final SdkHandle handle = new SdkHandle();
}
