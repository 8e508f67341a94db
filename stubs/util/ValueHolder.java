// Stand-in for the native-ad templates' NativeTemplateStyle.Builder (not served here), under the
// name the native-ad list adapter uses: field value holds the built style (see ta.c_2).
package util;

import ta.c_2;

/** Same as ta.c_2, with the style in field value. */
public class ValueHolder extends c_2 {
    public final Object value = c;

    public ValueHolder(int kind) {
        super(kind);
    }
}
