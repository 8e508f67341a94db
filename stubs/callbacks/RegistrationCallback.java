// Stand-in for a Firebase internal deferred-component callback (not served here); only named by
// EditorWrapper's library role registerListener, which the app never runs.
package callbacks;

import app.editor.EditorWrapper;

/** A callback that belongs to the wrapper that registered it. */
public final class RegistrationCallback {

    public RegistrationCallback(EditorWrapper owner) {
    }
}
