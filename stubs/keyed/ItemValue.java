// Stand-in for a value type of an SDK's keyed request (origin not identified, not served here); only
// named by EditorWrapper's library role buildRequest, which the app never runs.
package keyed;

/** A request value. */
public final class ItemValue {
}
