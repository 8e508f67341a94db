// Stand-in for firebase-encoders' FieldDescriptor (not served here); only named by EditorWrapper's
// library role buildSnapshot, which the app never runs.
package encoding;

import java.util.Map;

/** A field name with its properties. */
public final class FieldSpec {

    public FieldSpec(String name, Map properties) {
    }
}
