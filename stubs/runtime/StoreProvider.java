// Stand-in for a datatransport runtime provider (not served here); only named by EditorWrapper's
// library constructor kind 24, which the app never runs.
package runtime;

import components.ComponentStore;

/** Provides the component it was made with. */
public final class StoreProvider {

    public StoreProvider(ComponentStore store) {
    }
}
