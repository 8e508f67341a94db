package editor;

/**
 * Told when a view of the editor is selected (true, with its kind) or the selection is cleared (false).
 */
public interface EditorCallback {
    void onEditModeChanged(boolean selected, ViewType type);
}
