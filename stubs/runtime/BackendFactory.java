// Stand-in for the datatransport CreationContextFactory (not served here); only named by
// EditorWrapper's library role createComponent, which the app never runs.
package runtime;

import android.content.Context;

/** Makes transport backends for a context and a clock. */
public final class BackendFactory {

    public BackendFactory(Context context, ClockSource clock) {
    }
}
