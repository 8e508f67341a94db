/*
 * Reacts to the consent form closing during the splash screen and works in a cycle with
 * ConsentLoadListener, which shows a form and hands back a new instance of this class. Each
 * dismissal logs the consent state, may ask the User Messaging Platform to load the form again,
 * and once canRequestAds is true posts a SwitchRunnable on the splash activity after an 800 ms
 * delay.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.renvilin.profilephotomaker.Activities.SplashActivity;

import app.backnav.SwitchRunnable;
import app.callbacks.ConsentFormErrorListener;

/**
 * Mode 0 follows the form from loadAndShowConsentFormIfRequired. Any other mode follows a form
 * shown by ConsentLoadListener and loads the form again. Both move the splash on once ads may be
 * requested.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Receives the delayed SwitchRunnable once ads may be requested.
     */
    public final SplashActivity activity;
    public final ConsentInformation consentInfo;
    /**
     * Activity used to load and show forms; it may be the same object as activity.
     */
    public final Activity host;
    public final int mode;

    public ConsentDismissListener(SplashActivity splashActivity, ConsentInformation consentInformation, Activity hostActivity, int listenerMode) {
        this.mode = listenerMode;
        this.activity = splashActivity;
        this.consentInfo = consentInformation;
        this.host = hostActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity hostActivity = this.host;
        ConsentInformation consentInformation = this.consentInfo;
        int listenerMode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (listenerMode) {
            case 0: {
                if (formError != null) {
                    // The error is only logged; the checks below still run after a failed form.
                    Log.d("TAGSplashConsentDi_", String.format("%s: %s", new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}));
                }
                // In this mode the form is reloaded only while one is available, unlike the other
                // mode, which always reloads.
                if (consentInformation.isConsentFormAvailable()) {
                    UserMessagingPlatform.loadConsentForm(hostActivity, new ConsentLoadListener(splashActivity, consentInformation, hostActivity), new ConsentFormErrorListener(9));
                }
                Log.d("TAGSplashConsentDi_", "phase 1 - " + formError);
                Log.d("TAGSplashConsentDi_", "phase 2 - " + consentInformation.getConsentStatus() + " = " + consentInformation.isConsentFormAvailable() + " = " + consentInformation.getPrivacyOptionsRequirementStatus() + " = " + consentInformation.canRequestAds());
                if (consentInformation.canRequestAds()) {
                    // The no-argument Handler posts to the calling thread's looper. When ads
                    // cannot be requested, nothing is scheduled and the splash waits for a later
                    // dismissal.
                    new Handler().postDelayed(new SwitchRunnable(splashActivity, 27), 800L);
                    return;
                }
                return;
            }
            default: {
                // The returned status is not used.
                consentInformation.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation.getConsentStatus());
                // Every dismissal in this mode reloads the form. ConsentLoadListener shows it
                // again only while the status is still required; once ads may be requested, the
                // splash moves on as in mode 0.
                UserMessagingPlatform.loadConsentForm(hostActivity, new ConsentLoadListener(splashActivity, consentInformation, hostActivity), new ConsentFormErrorListener(9));
                // By this point the reload has already started, whatever canRequestAds returns.
                if (consentInformation.canRequestAds()) {
                    new Handler().postDelayed(new SwitchRunnable(splashActivity, 27), 800L);
                }
                return;
            }
        }
    }
}
