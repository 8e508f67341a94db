// Stand-in for Crashlytics' analytics event receiver (not served here); only named by EditorWrapper's
// library role onMessageReceived, which the app never runs.
package listeners;

import android.os.Bundle;

/** Receives an analytics event. */
public interface EventSink {
    void onEvent(Bundle params, String name);
}
