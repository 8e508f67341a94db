package app.layout;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;

import app.ui.BitmapTargetCallback;
import app.ui.ProfileBitmapTargetCallback;

/**
 * Runs once, on the first layout pass after an image was set, then removes itself. Kind 7 (target
 * a BitmapTargetCallback of the grid maker): sizes the grid overlay to the laid-out image and
 * gives it the rows and columns of the selected grid. Kind 8 (target a
 * ProfileBitmapTargetCallback): sizes the user photo to the measured card image.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 7: {
                InstGridMakerActivity activity = (InstGridMakerActivity) ((BitmapTargetCallback) target).target;
                ImageView image = activity.gridImageView;
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = activity.gridOverlay.getLayoutParams();
                params.width = image.getWidth();
                params.height = image.getHeight();
                activity.gridOverlay.setLayoutParams(params);
                // gridSizes columns first, then rows, as EditorWrapper cuts the tiles when saving.
                int[] gridSize = activity.gridSizes[activity.selectedGridIndex];
                activity.gridOverlay.setNumColumns(gridSize[0]);
                activity.gridOverlay.setNumRows(gridSize[1]);
                return;
            }
            default: {
                ProfileMakerActivity activity = ((ProfileBitmapTargetCallback) target).activity;
                activity.cardImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = activity.userImageView.getLayoutParams();
                params.width = activity.cardImageView.getMeasuredWidth();
                params.height = activity.cardImageView.getMeasuredHeight();
                activity.userImageView.setLayoutParams(params);
                return;
            }
        }
    }
}
