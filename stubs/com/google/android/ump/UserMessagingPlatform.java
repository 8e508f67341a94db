// Stand-in for the UMP SDK's UserMessagingPlatform (not served here): the consent entry points.
// No form is ever required here: loadAndShowConsentFormIfRequired reports a dismissal without
// error, and loadConsentForm reports that no form is available.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Consent entry points. */
public final class UserMessagingPlatform {
    /** UMP's error code for a call that is not valid now (here: loading a form that does not exist). */
    private static final int ERROR_INVALID_OPERATION = 3;

    /** Told the loaded form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    /** Told why no form was loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() ->
                onFailure.onConsentFormLoadFailure(new FormError(ERROR_INVALID_OPERATION, "No consent form is available.")));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
