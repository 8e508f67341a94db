package editor;

/**
 * Marker type of the object that the text, sticker, background and adjust panels act on. The only
 * implementation is {@link EditorController}; the panels cast to it.
 */
public interface TextTarget {
}
