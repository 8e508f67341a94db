// Stand-in for Google Mobile Ads' settings service (not served here), under the obfuscated name the
// app's inlined MobileAds.initialize uses. No ad service runs here, so it takes the start-up
// callback, adapter creator and request configuration and has nothing to hand them to.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.xn;

/** The Mobile Ads settings service. */
public final class b1_2 {

    public void k2(h2_2 startCallback) throws RemoteException {
    }

    public void G3(xn adapterCreator) throws RemoteException {
    }

    public void l1(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
