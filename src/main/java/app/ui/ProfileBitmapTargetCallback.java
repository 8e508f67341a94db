/*
 * Receives Glide bitmaps for the profile maker, and the kind picks what happens. Kind 0 loads the
 * card image and registers a layout listener. Kind 1 places the user's photo, sizes it to the
 * card's measured size, builds filter previews from it, and raises the editing tabs to full
 * opacity. Any other kind sets the card image only when that view exists.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.ArrayList;

import app.layout.LayoutReadyListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProfileBitmapTargetCallback extends CustomTarget<Bitmap> {
    public final ProfileMakerActivity activity;
    public final int kind;

    public ProfileBitmapTargetCallback(ProfileMakerActivity profileMakerActivity, int targetKind) {
        this.kind = targetKind;
        this.activity = profileMakerActivity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // All branches make the same call; the kind matters only in showBitmap.
        switch (this.kind) {
            case 0:
                showBitmap(resource);
                return;
            case 1:
                showBitmap(resource);
                return;
            default:
                showBitmap(resource);
                return;
        }
    }

    /**
     * No cleanup happens when Glide clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public final void showBitmap(Bitmap bitmap) {
        int targetKind = this.kind;
        ProfileMakerActivity profileMakerActivity = this.activity;
        switch (targetKind) {
            case 0:
                profileMakerActivity.cardImageView.setImageBitmap(bitmap);
                // The layout listener lets follow-up work run after the card has been laid out
                // with its new image.
                profileMakerActivity.cardImageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 8));
                return;
            case 1:
                profileMakerActivity.userImageView.setImageBitmap(bitmap);
                // Size the user photo to match the card image
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) profileMakerActivity.userImageView.getLayoutParams();
                // Measured sizes read 0 until the card has been measured, so kind 1 depends on the
                // card's layout having happened first; a card measured at 1080x1080 gives the user
                // view the same pixel size.
                layoutParams.height = profileMakerActivity.cardImageView.getMeasuredHeight();
                layoutParams.width = profileMakerActivity.cardImageView.getMeasuredWidth();
                profileMakerActivity.userImageView.setLayoutParams(layoutParams);
                profileMakerActivity.userImageView.requestLayout();
                // The filter list is built from this bitmap and assigned to both the activity's
                // imageList and the panel, so both refer to the same list.
                ArrayList filters = profileMakerActivity.imageList = MainActivity.loadFilterItems(profileMakerActivity.thisActivity, profileMakerActivity.filterState, bitmap);
                profileMakerActivity.filtersPanel.filters = filters;
                // The four tabs reach full opacity only once a user photo has been loaded.
                profileMakerActivity.filtersTab.setAlpha(1.0f);
                profileMakerActivity.adjustTab.setAlpha(1.0f);
                profileMakerActivity.stickersTab.setAlpha(1.0f);
                profileMakerActivity.overlaysTab.setAlpha(1.0f);
                return;
            default:
                AppCompatImageView appCompatImageView = profileMakerActivity.cardImageView;
                // A null card view leaves the bitmap unused.
                if (appCompatImageView != null) {
                    appCompatImageView.setImageBitmap(bitmap);
                    return;
                }
                return;
        }
    }
}
