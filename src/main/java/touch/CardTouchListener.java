package touch;

import android.view.MotionEvent;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;

/**
 * Touch listener of the profile maker's frame, which lies over the user's photo: the touches go on
 * to the photo so it can be moved and zoomed under the frame, and a touch counts as a touch on the
 * canvas (closes the open panel, clears the selection).
 */
public class CardTouchListener implements View.OnTouchListener {

    public final ProfileMakerActivity activity;
    public final int kind;

    public CardTouchListener(ProfileMakerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.onEditorChanged();
            activity.editorController.clearSelection();
        }
        activity.userImageView.onTouchEvent(event);
        return true;
    }
}
