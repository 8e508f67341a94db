package photoeditor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * View state of the photo editor: the views added over the picture in order, the views taken off
 * (by undo or delete) that redo can bring back, and the selected view.
 */
public class EditorState {

    public View currentSelection;
    public final List<View> addedViews = new ArrayList<>();
    public final Stack<View> redoViews = new Stack<>();
}
