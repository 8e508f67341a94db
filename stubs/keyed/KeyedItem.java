// Stand-in for an SDK's keyed request (origin not identified, not served here); only named by
// EditorWrapper's library role buildRequest, which the app never runs.
package keyed;

/** A value under a key. */
public final class KeyedItem {

    public KeyedItem(String key, ItemValue value) {
    }
}
