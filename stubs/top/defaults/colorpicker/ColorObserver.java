// Stand-in for top.defaults' ColorObserver (colorpicker, not served here): told of each colour the
// picker shows; ColorPickerPopup.ColorPickerObserver implements it.
package top.defaults.colorpicker;

/** Told the picker's colour as it changes. */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
