// Stand-in for top.defaults' ColorPickerPopup.ColorPickerObserver (colorpicker, not served here),
// under the obfuscated name the app uses: b(color) is told the colour chosen with OK.
package cf;

/** Told the chosen colour. */
public abstract class g_2 {
    public abstract void b(int color);
}
