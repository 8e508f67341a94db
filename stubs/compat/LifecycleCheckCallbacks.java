// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (package-private in androidx.core);
// only named by SwitchRunnable's library kind 4, which the app never runs.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The callbacks registered while an activity is recreated; nothing is watched here. */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {

    public LifecycleCheckCallbacks(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
