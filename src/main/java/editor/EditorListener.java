package editor;

/**
 * Requests and notifications of the editor to its activity.
 */
public interface EditorListener {

    /** A text view was held: the activity opens the text input with its colour and text. */
    void openTextEditor(int color, String text);

    /** The picture under the added views was touched. */
    void onEditorChanged();

    /** A touch on an added view ended. */
    default void onEditorReset() {
    }

    /** The selection was cleared. */
    default void onEditorCleared() {
    }

    /** A view was added to or taken off the editor (also by undo and redo). */
    default void onHistoryChanged() {
    }

    /** A touch on an added view started: the view may now be moved, scaled or rotated. */
    default void onSelectionChanged() {
    }
}
