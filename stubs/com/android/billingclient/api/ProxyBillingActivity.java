// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivity (not served here).
// TextOptionListener starts it only after the store granted a buy intent, which the billing stand-in
// never does; there is no store screen to show, so it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** The screen that would host the store's purchase UI. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
