// Stand-in for Google Mobile Ads' InitializationStatus (not served here): the start-up result
// handed to the listeners. No mediation adapters exist here, so it carries nothing.
package com.google.android.gms.ads.initialization;

/** Result of the Mobile Ads start-up. */
public final class InitializationStatus {
}
