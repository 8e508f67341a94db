// Stand-in for FCM's WithinAppServiceConnection.BindRequest (not served here); only named by
// SwitchRunnable's library kind 24, which the app never runs.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent waiting to be processed, with the task that completes when it is. */
public final class IntentRequest {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
