// Stand-in for FCM's SharedPreferencesQueue (not served here); only named by SwitchRunnable's library
// kind 23, which the app never runs.
package support;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings stored in preferences under one key. */
public final class SharedQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public SharedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
