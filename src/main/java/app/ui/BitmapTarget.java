/*
 * Glide target that delivers a loaded image to one of several screens, chosen by kind.
 * onResourceReady casts the resource to Bitmap for kinds 0 to 6 and hands it to applyBitmap. For
 * any other kind it casts the resource to Drawable and sets it on a TitledImageHolder's image.
 * applyBitmap then sets the bitmap on a view, adds it to the photo editor and rebuilds filter
 * previews, saves and shares it, or splits it into grid tiles, depending on kind. context and view
 * are plain Objects cast per kind, so their types must match the kind given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.adapters.FrameViewHolder;
import app.adapters.PreviewGridAdapter;
import app.adapters.TitledImageHolder;
import app.adjust.FiltersFragment;
import app.editor.EditorWrapper;
import photoeditor.EditorState;
import filters.FilterRenderState;
import editor.EditorController;
import editor.StickerHolder;
import editor.EditorListener;
import editor.GestureHandler;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstaGridSavedPreActivity;
import com.renvilin.profilephotomaker.Activities.InstaPreviewActivity;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import callbacks.CallbackHolder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget {
    public final int kind;
    /**
     * Read only by kinds 1, 2 and 3, as EditPhotoActivity, InstaGridSavedPreActivity and
     * InstaPreviewActivity respectively.
     */
    public final Object context;
    /**
     * This is an ImageView for kinds 0, 3, 4 and 6, and for kind 1 when isFromEditImg is set. It
     * is a FrameViewHolder for kind 5, a String that is only printed for kind 2, and a
     * TitledImageHolder for any other kind.
     */
    public final Object view;
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Kinds 0 to 6 share one path here; their per-kind work happens inside applyBitmap.
        switch (this.kind) {
            case 0:
                this.applyBitmap((Bitmap) resource);
                return;
            case 1:
                this.applyBitmap((Bitmap) resource);
                return;
            case 2:
                this.applyBitmap((Bitmap) resource);
                return;
            case 3:
                this.applyBitmap((Bitmap) resource);
                return;
            case 4:
                this.applyBitmap((Bitmap) resource);
                return;
            case 5:
                this.applyBitmap((Bitmap) resource);
                return;
            case 6:
                this.applyBitmap((Bitmap) resource);
                return;
            default:
                ((TitledImageHolder) this.view).image.setImageDrawable((Drawable) resource);
        }
    }

    /**
     * Nothing is released or reset when the load is cleared, so the views keep the last image.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    public final void applyBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 1: {
                EditPhotoActivity editPhotoActivity  = (EditPhotoActivity) this.context;
                // With isFromEditImg set, the bitmap simply replaces the view's image; otherwise
                // it becomes a new sticker in the editor.
                if (editPhotoActivity.isFromEditImg) {
                    ((ImageView) view).setImageBitmap(bitmap);
                } else {
                    EditorController editorController = editPhotoActivity.editorController;
                    EditorListener listener = editorController.editorListener;
                    EditorState viewState = editorController.viewState;
                    View parentView = editorController.photoEditorView;
                    // The sticker gets a GestureHandler built on the editor view with the
                    // controller's listener and state. The holder is also given the host activity
                    // and sticker kind 0.
                    GestureHandler gestureHandler = new GestureHandler(parentView, true, listener, viewState);
                    PhotoEditorView editorView = editorController.photoEditorView;
                    CallbackHolder graphicManager = editorController.graphicManager;
                    EditPhotoActivity hostActivity= editPhotoActivity.hostActivity;
                    int stickerKind = 0 ;
                    StickerHolder stickerHolder = new StickerHolder( editorView, gestureHandler, viewState, graphicManager, hostActivity, stickerKind);

                    // The holder's created view becomes currentSticker and the host becomes
                    // editorCallback. Only then is the bitmap set and the holder added, and
                    // refresh runs last.
                    editorController.currentSticker = stickerHolder.createView();
                    editorController.editorCallback = hostActivity;
                    stickerHolder.imageView.setImageBitmap(bitmap);
                    editorController.addView(stickerHolder);
                    editPhotoActivity.editorController.refresh();
                }

                // The filter items and filtersFragment are rebuilt from this bitmap only when
                // hostActivity and filterState are both set. Otherwise the earlier items and
                // fragment stay as they were.
                if (editPhotoActivity.hostActivity != null) {
                    if (editPhotoActivity.filterState != null) {
                        EditPhotoActivity hostActivity = editPhotoActivity.hostActivity;
                        FilterRenderState filterState = editPhotoActivity.filterState;

                        editPhotoActivity.items = MainActivity.loadFilterItems(hostActivity, filterState, bitmap);
                        FilterRenderState filterSource = editPhotoActivity.filterState;
                        ImageView sourceImage = editPhotoActivity.editorController.photoEditorView.getSource();
                        ArrayList items = editPhotoActivity.items;
                        editPhotoActivity.filtersFragment = new FiltersFragment(filterSource, sourceImage, items);
                    }
                }
                break;
            }
            case 2: {
                // Kind 2 saves the bitmap to the device's image store, then offers it to the
                // Instagram app through a share chooser.
                InstaGridSavedPreActivity instaGridSavedPreActivity   = (InstaGridSavedPreActivity) this.context;
                Context activityContext = instaGridSavedPreActivity.activityRef;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores bitmap itself in MediaStore and returns the new entry's URI as a
                // string, or null when the store refused it; then the user is told and nothing is
                // shared.
                String path = MediaStore.Images.Media.insertImage(activityContext.getContentResolver(), bitmap, "Title", null);
                if (path == null) {
                    instaGridSavedPreActivity.showToast("Failed! Try again later");
                    break;
                }
                // The intent carries the stored image's URI as EXTRA_STREAM with an image MIME
                // type and is limited to the Instagram package. It is started from contextRef, not
                // from activityRef.
                Uri imageUri = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setPackage("com.instagram.android");
                instaGridSavedPreActivity.contextRef.startActivity(Intent.createChooser(intent, "Share.."));
                System.out.println("nnnnnpo0001-=" + (String) this.view + ":\n" + imageUri);
                break;
            }
            case 3:
                ((ImageView) view).setImageBitmap(bitmap);
                InstaPreviewActivity instaPreviewActivity  = (InstaPreviewActivity) this.context;
                // The tile count is the product of the two entries of gridSizes[previewType]. For
                // example, {3, 3} gives 9 tiles, and cropBitmap is called with indices 0 to 8.
                int tileCount = instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][0] * instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][1];
                // EditorWrapper gets the two gridSizes entries in the same order the tile count
                // uses, and cropBitmap is then called for each index in turn.
                EditorWrapper splitter = new EditorWrapper(bitmap, instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][0], instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][1]);
                // Clearing first keeps tiles from an earlier load out of the list. A new
                // PreviewGridAdapter then replaces the grid's adapter on every load.
                instaPreviewActivity.imageList.clear();

                for (int i = 0; i < tileCount; i++) {
                    Bitmap tile = splitter.cropBitmap(i);
                    instaPreviewActivity.imageList.add(tile);
                }
                InstaPreviewActivity previewActivity = instaPreviewActivity.activityRef;
                ArrayList<Bitmap> imgList = instaPreviewActivity.imageList;
                PreviewGridAdapter gridAdapter = new PreviewGridAdapter(previewActivity, imgList);
                instaPreviewActivity.gridView.setAdapter(gridAdapter);
                break;
            case 4:
                ((ImageView) view).setImageBitmap(bitmap);
                break;
            case 5:
                ((FrameViewHolder) view).image.setImageBitmap(bitmap);
                break;
            default:
                ((ImageView) view).setImageBitmap(bitmap);
                break;
        }
    }



    /**
     * No type checks happen here; a mismatch shows up as a ClassCastException only when a resource
     * arrives.
     */
    public BitmapTarget(Object context, int kind, Object view) {
        super();
        this.kind = kind;
        this.context = context;
        this.view = view;
    }
}
