package editor;

/**
 * Kind of view added to the editor. The order matters: callers switch on the ordinals.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI,
    STICKER
}
