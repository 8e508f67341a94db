// Stand-in for FirebaseApp as Firebase Installations' PersistedInstallation uses it (not served
// here); only named by EditorWrapper's library roles getInstallationFile/writeInstallation, which the app
// never runs.
package core;

import android.content.Context;

/** An app instance with its context and the key its stored files are named by. */
public final class AppInstance {
    public final Context context;
    private final String key;

    public AppInstance(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /** Nothing deletes an instance here, so it is always active. */
    public void ensureActive() {
    }

    public String persistenceKey() {
        return key;
    }
}
