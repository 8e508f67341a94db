// Stand-in for a Google Mobile Ads internal handle (not served here; an SDK class without a public
// name, which the app's inlined adaptive-banner code reads as SdkHandleHolder.handle and does not
// use).
package com.google.android.gms.internal.ads;

/** An SDK handle; nothing in the app uses it. */
public final class SdkHandle {
}
