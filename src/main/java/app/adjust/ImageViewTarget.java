/*
 * Implements a Glide target that puts a loaded bitmap straight into a given ImageView. The super()
 * call uses CustomTarget's default original size, so Glide does not scale to the view. The mode is
 * stored, but every branch of onResourceReady does the same thing. onLoadCleared does nothing, so
 * the view keeps its last bitmap after Glide clears the request.
 */
package app.adjust;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageViewTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public static final int PREVIEW_MODE = 1;
    public static final int DEFAULT_MODE = 0;

    public ImageViewTarget(ImageView view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    public final ImageView view;

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // no-op
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // DEFAULT_MODE, PREVIEW_MODE and any other value all set the bitmap the same way, so mode
        // does not change the result.
        switch (mode) {
            case ImageViewTarget.DEFAULT_MODE:
                this.view.setImageBitmap(bitmap);
                break;
            case ImageViewTarget.PREVIEW_MODE:
                this.view.setImageBitmap(bitmap);
                break;
            default:
                this.view.setImageBitmap(bitmap);
        }

    }
}
