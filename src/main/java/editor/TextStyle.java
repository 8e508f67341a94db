package editor;

/**
 * Keys of the style map applied to a new text view. The order matters: callers switch on the
 * ordinals.
 */
public enum TextStyle {
    SIZE,
    COLOR,
    GRAVITY,
    FONT_FAMILY,
    BACKGROUND,
    TEXT_APPEARANCE,
    TEXT_STYLE,
    TEXT_FLAG,
    SHADOW,
    BORDER
}
