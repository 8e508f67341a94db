// Stand-in for the analytics connector listener that Crashlytics registers (not served here);
// EditorWrapper implements it for its library role onMessageReceived, which the app never runs.
package receivers;

import android.os.Bundle;

/** Receives analytics messages. */
public interface AnalyticsReceiver {
    void onMessageReceived(int id, Bundle extras);
}
