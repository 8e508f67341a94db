// Stand-in for Google Mobile Ads' settings service (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize calls). No ad service runs here, so it takes
// the start-up callback, adapter creator and request configuration and has nothing to hand them to.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

/** The Mobile Ads settings service. */
public final class SettingsService {

    public void setInitializationCallback(InitializationCallback startCallback) throws RemoteException {
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
