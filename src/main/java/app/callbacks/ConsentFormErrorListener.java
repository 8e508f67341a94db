package app.callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Logs a consent failure on the splash: mode 8 a failed consent-info update, mode 9 a consent form
 * that failed to load. It holds no screen, so it only logs.
 */
public final class ConsentFormErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int mode;

    public ConsentFormErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        logError(formError);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        logError(formError);
    }

    private void logError(FormError formError) {
        Log.w("TAGSplashConsent_" + mode, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}
