/*
 * Turns an app component on or off through the PackageManager and logs whether the change went
 * through; a failure is logged with its exception rather than thrown.
 */
package app.utils;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentToggler {
    public static final String TAG = l2.Logger.tag("PackageManagerHelper");

    public static void setEnabled(Context context, Class<?> cls, boolean z) {
        try {
            // State 1 enables and 2 disables the component; flag 1 asks the system not to kill the
            // app while the change is applied.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            l2.Logger.getInstance().error(TAG, String.format("%s %s", cls.getName(), z ? "enabled" : "disabled"));
        } catch (Exception e) {
            Object[] objArr = new Object[2];
            objArr[0] = cls.getName();
            objArr[1] = z ? "enabled" : "disabled";
            l2.Logger.getInstance().error(TAG, String.format("%s could not be %s", objArr), e);
        }
    }
}
