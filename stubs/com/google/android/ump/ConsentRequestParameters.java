// Stand-in for the UMP SDK's ConsentRequestParameters (not served here): the parameters of a
// consent-info update.
package com.google.android.ump;

/** Parameters of a consent-info update; no consent server is asked here, so nothing reads them. */
public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /** Builds the parameters. */
    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
