/*
 * Serves as the success listener both for a consent info update and for a consent form load. After
 * an update it asks the platform to load and show the form only if required, with a mode 0
 * ConsentDismissListener. After a load it shows the form itself only while the status is REQUIRED,
 * with a mode 1 listener that reloads on dismissal.
 */
package app.ui;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.renvilin.profilephotomaker.Activities.SplashActivity;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;
    public final ConsentInformation consentInfo;
    public final Activity host;

    /**
     * Same fields as the other constructor; here the host is typed as SplashActivity and the
     * parameters come in a different order.
     */
    public ConsentLoadListener(SplashActivity splashActivity, SplashActivity hostActivity, ConsentInformation consentInformation) {
        this.activity = splashActivity;
        this.host = hostActivity;
        this.consentInfo = consentInformation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        boolean required;
        ConsentInformation consentInformation = this.consentInfo;
        // Any other status, such as OBTAINED or NOT_REQUIRED, leaves the loaded form unshown,
        // which ends the reload cycle started by mode 1 dismissals.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            required = true;
        } else {
            required = false;
        }
        if (required) {
            consentForm.show(this.host, new ConsentDismissListener(this.activity, this.consentInfo, this.host, 1));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Mode 0 makes the dismissal reload only when a form is available.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.host, new ConsentDismissListener(this.activity, this.consentInfo, this.host, 0));
    }

    public ConsentLoadListener(SplashActivity splashActivity, ConsentInformation consentInformation, Activity hostActivity) {
        this.activity = splashActivity;
        this.consentInfo = consentInformation;
        this.host = hostActivity;
    }
}
