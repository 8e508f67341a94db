// Stand-in for androidx.core's ActivityRecreator reflection state (package-private in androidx.core),
// with the names SwitchRunnable's library kind 4 reads; the app never runs it. No hidden framework member
// is looked up here, so kind 4 always takes its plain recreate() path.
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The ActivityThread members used to relaunch an activity on API 26 and 27 (none found here). */
public final class ActivityRestarter {
    public static final Class activityThreadClass = null;
    public static final Method relaunchMethod = null;
    public static final Method stopMethodThreeArgs = null;
    public static final Method stopMethodTwoArgs = null;
    public static final Field tokenField = null;
    public static final Field mainThreadField = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityRestarter() {
    }
}
