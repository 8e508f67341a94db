// Stand-in for the UMP SDK's ConsentDebugSettings (not served here): debug geography and test
// devices; no consent server is asked here, so they change nothing.
package com.google.android.ump;

import android.content.Context;

/** Debug settings for the consent request. */
public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    /** Debug geographies. */
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    /** Builds the debug settings; nothing reads them here. */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
