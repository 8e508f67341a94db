/*
 * Receives bitmaps loaded by Glide and puts each one into the screen chosen by the kind number
 * given at construction; the untyped target is cast to the class that matches that kind.
 * onResourceReady passes every result to showBitmap. Depending on the kind, showBitmap sets the
 * bitmap on an image view, blends it at reduced opacity over a base bitmap, or wraps it in a new
 * sticker view that is added to an editor controller. Kinds 0 to 5 each name a concrete screen
 * class, and any other value is cast as a StickersFragment, so callers must pair each kind with
 * the matching target type.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.za.profilephoto.framemaker.editorapp.R;

import app.adjust.BackgroundsFragment;
import app.adjust.FiltersFragment;
import app.adjust.OverlaysFragment;
import app.adjust.ProfileFragment;
import app.adjust.StickersFragment;
import editor.EditorCallback;
import editor.EditorController;
import editor.EditorListener;
import editor.ViewType;
import editor.StickerHolder;
import editor.GestureHandler;
import editor.TextTarget;
import app.layout.LayoutReadyListener;
import photoeditor.EditorState;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import callbacks.CallbackHolder;

public final class BitmapTargetCallback extends CustomTarget<Bitmap> {
    /**
     * Held as Object because its real type depends on kind; only the casts in showBitmap check it,
     * and a mismatch throws ClassCastException there.
     */
    public final Object target;
    /**
     * Drives both switches; values outside 0..5 fall into the stickers branch.
     */
    public final int kind;

    public BitmapTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No cleanup happens when Glide clears the load; views set in showBitmap are left as they are.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Every branch makes the same call, so the kind has no effect here; all branching that
        // matters happens in showBitmap.
        switch (kind) {
            case 0:
                showBitmap(resource);
                break;
            case 1:
                showBitmap(resource);
                break;
            case 2:
                showBitmap(resource);
                break;
            case 3:
                showBitmap(resource);
                break;
            case 4:
                showBitmap(resource);
                break;
            case 5:
                showBitmap(resource);
                break;
            default:
                showBitmap(resource);
                break;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0: {
                InstGridMakerActivity self = (InstGridMakerActivity) obj;
                // The bitmap is kept on the activity as well as shown, and a global layout
                // listener is registered so the follow-up work waits until the grid view has been
                // laid out with the new image.
                self.bitmap = bitmap;
                self.gridImageView.setImageBitmap(bitmap);
                self.gridImageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 7));
                break;
            }
            case 1: {
                ImageView iv = ((SelectImg4InstaActivity) obj).findViewById(R.id.iv_card);
                iv.setImageBitmap(bitmap);
                break;
            }
            case 2: {
                BackgroundsFragment self = (BackgroundsFragment) obj;
                // The bitmap is applied only in mode 1 and only while the image view exists;
                // otherwise it is dropped.
                if (self.mode == 1 && self.image != null) {
                    self.image.setImageBitmap(bitmap);
                }
                break;
            }
            case 3: {
                FiltersFragment self = (FiltersFragment) obj;
                // Skips the update when the fragment has no image view, for example after its view
                // is gone.
                if (self.image != null) {
                    self.image.setImageBitmap(bitmap);
                }
                break;
            }
            case 4: {
                OverlaysFragment self = (OverlaysFragment) obj;
                Bitmap baseBitmap = self.bitmap;
                ImageView target = self.targetImage;
                // The overlay needs both a base image and a view to show the result; if either is
                // missing, the loaded bitmap is ignored.
                if (baseBitmap != null && target != null) {
                    int width = baseBitmap.getWidth();
                    int height = baseBitmap.getHeight();

                    // The overlay is stretched to the base size with filtering off, ignoring
                    // aspect ratio; a 500x500 overlay on a 1080x720 base becomes 1080x720.
                    Bitmap scaledOverlay =
                            Bitmap.createScaledBitmap(bitmap, width, height, false);

                    // Uses the base bitmap's config, falling back to ARGB_8888 when getConfig
                    // returns null.
                    Bitmap outputBitmap = Bitmap.createBitmap(
                            width,
                            height,
                            baseBitmap.getConfig() != null
                                    ? baseBitmap.getConfig()
                                    : Bitmap.Config.ARGB_8888
                    );

                    // Draw the overlay at half opacity on top of the base image
                    Canvas canvas = new Canvas(outputBitmap);
                    // The base is drawn first with no paint, so it is copied at full opacity and
                    // the overlay blends over it.
                    canvas.drawBitmap(baseBitmap, 0f, 0f, null);

                    Paint paint = new Paint();
                    paint.setAlpha(128);
                    canvas.drawBitmap(scaledOverlay, 0f, 0f, paint);

                    // The result is a new bitmap and the base is never drawn into, so each new
                    // overlay starts from the same base instead of stacking on earlier ones.
                    target.setImageBitmap(outputBitmap);
                }
                break;
            }
            case 5: {
                ProfileFragment self = (ProfileFragment) obj;
                // Skipped when index is 1 or when the image view is absent.
                if (self.index != 1 && self.image != null) {
                    self.image.setImageBitmap(bitmap);
                }
                break;
            }
            default: {
                StickersFragment self = (StickersFragment) obj;
                // Sticker edit mode is announced before the sticker view is built.
                self.listener.onEditModeChanged(true, ViewType.STICKER);
                TextTarget parent = self.host;
                EditorCallback listener = self.listener;
                // The fragment's host must be an EditorController; any other type fails this cast.
                EditorController ctrl = ((EditorController) parent);
                EditorListener editorListener = ctrl.editorListener;
                EditorState colors = ctrl.viewState;
                // The same photoEditorView serves as the gesture handler's parent layout and as
                // the sticker holder's editor view.
                View parentLayout = ctrl.photoEditorView;
                PhotoEditorView editorView = ctrl.photoEditorView;
                CallbackHolder tints = ctrl.graphicManager;
                int result = 1;
                GestureHandler panel = new GestureHandler(
                        parentLayout,
                        true,
                        editorListener,
                        colors
                );
                StickerHolder stickerHolder = new StickerHolder(
                        editorView,
                        panel,
                        colors,
                        tints,
                        listener,
                        result
                );
                // The created view becomes the controller's current sticker, and the fragment's
                // listener becomes its callback, before the holder is added.
                ctrl.currentSticker = stickerHolder.createView();
                ctrl.editorCallback = listener;
                // Both branches set the same bitmap, so the holder's kind does not change the
                // outcome.
                switch (stickerHolder.kind) {
                    case 0:
                        stickerHolder.imageView.setImageBitmap(bitmap);
                        break;
                    default:
                        stickerHolder.imageView.setImageBitmap(bitmap);
                        break;
                }
                // Added last, after its image has been set.
                ctrl.addView(stickerHolder);
                break;
            }
        }
    }
}
