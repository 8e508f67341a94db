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
import app.editorstate.EditorState;
import app.filters.FilterEngine;
import app.photoeditor.EditorController;
import app.photoeditor.EditorGraphic;
import app.photoeditor.EditorListener;
import app.photoeditor.TouchHandler;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstaGridSavedPreActivity;
import com.renvilin.profilephotomaker.Activities.InstaPreviewActivity;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * kind decides how context and view are cast when a resource arrives. A context or view of the
 * wrong type for its kind throws ClassCastException at delivery, not at construction.
 */
public final class BitmapTarget extends g4.c_2 {
    public final int kind;
    public final Object context;
    public final Object view;
    @Override
    public final void c(Object resource) {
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
    public final void h(Drawable drawable) {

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
                    EditorState callback = editorController.viewState;
                    View viewFP = editorController.overlayView;
                    TouchHandler surfaceView = new TouchHandler(viewFP, true, listener, callback);
                    PhotoEditorView source = editorController.photoEditorView;
                    EditorState callbackobjects = editorController.graphicState;
                    EditPhotoActivity EditActivity= editPhotoActivity.hostListener;
                    int infoF = 0 ;
                    EditorGraphic l = new EditorGraphic( source, surfaceView, callback, callbackobjects, EditActivity, infoF);

                    editorController.activeView = l.getRootView();
                    editorController.hostListener = EditActivity;
                    l.imageView.setImageBitmap(b);
                    editorController.addGraphic(l);
                    editPhotoActivity.editorController.refresh();
                }

                // The filter items and filtersFragment are rebuilt from this bitmap only when
                // hostContext and historyBuffer are both set. Otherwise the earlier items and
                // fragment stay as they were.
                if (editPhotoActivity.hostContext != null) {
                    if (editPhotoActivity.historyBuffer != null) {
                        EditPhotoActivity mainActivity = editPhotoActivity.hostContext;
                        FilterEngine qAps = editPhotoActivity.historyBuffer;

                        editPhotoActivity.items = MainActivity.loadFilters(mainActivity, qAps, b);
                        FilterEngine filterSource = editPhotoActivity.historyBuffer;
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
                // string.
                String path = MediaStore.Images.Media.insertImage(ct.getContentResolver(), b, "Title", null);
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
                    Bitmap view = editWrapper.getTile(i);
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
