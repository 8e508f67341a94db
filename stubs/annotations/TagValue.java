// Stand-in for a firebase-encoders field property value (not served here); only named by
// EditorWrapper's library role registerComponent, which the app never runs.
package annotations;

/** A field's property. */
public final class TagValue {
}
