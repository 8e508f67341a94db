// Stand-in for a datatransport runtime module that supplies the application context (not served
// here); only named by EditorWrapper's library role createComponent, which the app never runs.
package runtime;

import android.content.Context;

/** Holds the context source. */
public final class ContextModule {
    public final Source source;

    public ContextModule(Context context) {
        source = new Source(context);
    }

    /** The context. */
    public static final class Source {
        public final Context context;

        Source(Context context) {
            this.context = context;
        }
    }
}
