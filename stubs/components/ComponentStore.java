// Stand-in for a datatransport runtime component (not served here); only named by EditorWrapper's
// library constructor kind 24, which the app never runs.
package components;

/** A component made by the runtime. */
public final class ComponentStore {
    public ComponentStore(int unused) {
    }
}
