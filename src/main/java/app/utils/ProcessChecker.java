/*
 * Works out whether the current process is the app's main process. It finds its own process name
 * by one of three routes, tried in order: Application.getProcessName on API 28 and up; otherwise
 * ActivityThread.currentProcessName by reflection; and, if that gives nothing, the running-process
 * list matched against this pid. The name found is then compared with the process name in the
 * application's manifest info.
 */
package app.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessChecker {

    public static final String TAG = l2.Logger.tag("ProcessUtils");

    public static boolean isMainProcess(Context context, l2.LogSink whiteList) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up this is the only source used, with no fallback if it returns null.
            processName = Application.getProcessName();
        } else {
            try {
                // The class is loaded without initialising it. Any failure here, including a
                // missing method, is logged, and processName is left null for the fallback below.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessChecker.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object result = declaredMethod.invoke(null, new Object[0]);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable th) {
                l2.Logger.getInstance().error(TAG, "Unable to check ActivityThread for processName", th);
            }
            // Fall back to the running processes when reflection gave no name.
            if (processName == null) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // A missing ActivityManager or a null or empty list leaves processName null, and
                // so does a list with no entry for this pid.
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
                if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            ActivityManager.RunningAppProcessInfo next = iterator.next();
                            if (next.pid == myPid) {
                                processName = next.processName;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Throws NullPointerException for a null whiteList, after the process name has already
        // been looked up.
        whiteList.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // A null processName matches only a null default name, so a failed lookup gives false
        // whenever the manifest supplies a name.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
