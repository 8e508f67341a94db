// Stand-in for firebase-components' Deferred (not served here); only named by EditorWrapper's
// library role registerListener, which the app never runs.
package deferred;

/** Takes callbacks to run once a deferred component is available. */
public interface CallbackRegistry {
    void addCallback(Object callback);
}
