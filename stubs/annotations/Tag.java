// Stand-in for a firebase-encoders field property annotation type (not served here); only named by
// EditorWrapper's library role registerComponent, which the app never runs.
package annotations;

/** The key under which a field's property is stored. */
public @interface Tag {
}
