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

/**
 * kind decides how context and view are cast when a resource arrives. A context or view of the
 * wrong type for its kind throws ClassCastException at delivery, not at construction.
 */
public final class BitmapTarget extends CustomTarget {
    public final int kind;
    public final Object context;
    public final Object view;
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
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

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    /**
     * Kinds 0 and 6, and any kind above 5, take the default branch, which only sets the ImageView.
     */
    public final void applyBitmap(Bitmap b) {
        switch (this.kind) {
            case 1: {
                EditPhotoActivity editPhotoActivity  = (EditPhotoActivity) this.context;
                // When isFromEditImg is set, the bitmap replaces the view's image. Otherwise it is
                // added to the editor as a new EditorGraphic layer, and the editor is refreshed.
                if (editPhotoActivity.isFromEditImg) {
                    ((ImageView) view).setImageBitmap(b);
                } else {
                    EditorController editorController = editPhotoActivity.editorController;
                    EditorListener listener = editorController.editorListener;
                    EditorState callback = editorController.gestureOptions;
                    View viewFP = editorController.photoEditorView;
                    GestureHandler surfaceView = new GestureHandler(viewFP, true, listener, callback);
                    PhotoEditorView source = editorController.photoEditorView;
                    CallbackHolder callbackobjects = editorController.stickerOptions;
                    EditPhotoActivity EditActivity= editPhotoActivity.hostListener;
                    int infoF = 0 ;
                    StickerHolder l = new StickerHolder( source, surfaceView, callback, callbackobjects, EditActivity, infoF);

                    editorController.currentSticker = l.createView();
                    editorController.editorCallback = EditActivity;
                    l.imageView.setImageBitmap(b);
                    editorController.addView(l);
                    editPhotoActivity.editorController.refresh();
                }

                // The filter items and filtersFragment are rebuilt from this bitmap only when
                // hostContext and historyBuffer are both set. Otherwise the earlier items and
                // fragment stay as they were.
                if (editPhotoActivity.hostContext != null) {
                    if (editPhotoActivity.historyBuffer != null) {
                        EditPhotoActivity mainActivity = editPhotoActivity.hostContext;
                        FilterRenderState qAps = editPhotoActivity.historyBuffer;

                        editPhotoActivity.items = MainActivity.loadFilterItems(mainActivity, qAps, b);
                        FilterRenderState filterSource = editPhotoActivity.historyBuffer;
                        ImageView ivv = editPhotoActivity.editorController.photoEditorView.getSource();
                        ArrayList items = editPhotoActivity.items;
                        editPhotoActivity.filtersFragment = new FiltersFragment(filterSource, ivv, items);
                    }
                }
                break;
            }
            case 2: {
                InstaGridSavedPreActivity instaGridSavedPreActivity   = (InstaGridSavedPreActivity) this.context;
                Context ct = instaGridSavedPreActivity.activityRef;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores b itself in MediaStore and returns the new entry's URI as a
                // string, or null when the store refused it; then the user is told and nothing is
                // shared.
                String path = MediaStore.Images.Media.insertImage(ct.getContentResolver(), b, "Title", null);
                if (path == null) {
                    instaGridSavedPreActivity.showToast("Failed! Try again later");
                    break;
                }
                Uri impUri = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, impUri);
                // setPackage limits the share target to that single package.
                intent.setPackage("com.instagram.android");
                instaGridSavedPreActivity.contextRef.startActivity(Intent.createChooser(intent, "Share.."));
                System.out.println("nnnnnpo0001-=" + (String) this.view + ":\n" + impUri);
                break;
            }
            case 3:
                ((ImageView) view).setImageBitmap(b);
                InstaPreviewActivity instaPreviewActivity  = (InstaPreviewActivity) this.context;
                // The tile count is the product of the two entries of gridSizes[previewType]. For
                // example, {3, 3} gives 9 tiles, and getTile is called with indices 0 to 8.
                int num = instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][0] * instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][1];
                EditorWrapper editWrapper = new EditorWrapper(b, instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][0], instaPreviewActivity.gridSizes[instaPreviewActivity.previewType][1]);
                // Cleared first so tiles from an earlier bitmap are not kept beside the new ones.
                instaPreviewActivity.imageList.clear();

                for (int i = 0; i < num; i++) {
                    Bitmap view = editWrapper.cropBitmap(i);
                    instaPreviewActivity.imageList.add(view);
                }
                InstaPreviewActivity context2 = instaPreviewActivity.activityRef;
                ArrayList<Bitmap> imgList = instaPreviewActivity.imageList;
                PreviewGridAdapter px = new PreviewGridAdapter(context2, imgList);
                instaPreviewActivity.gridView.setAdapter(px);
                break;
            case 4:
                ((ImageView) view).setImageBitmap(b);
                break;
            case 5:
                ((FrameViewHolder) view).image.setImageBitmap(b);
                break;
            default:
                ((ImageView) view).setImageBitmap(b);
                break;
        }
    }



    public BitmapTarget(Object context, int kind, Object view) {
        super();
        this.kind = kind;
        this.context = context;
        this.view = view;
    }
}
