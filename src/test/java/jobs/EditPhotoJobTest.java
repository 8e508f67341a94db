/*
 * Robolectric tests of editing a photo, each driving the real screens by taps and handing results
 * between them as Android would. Helper methods open the editor from an intent, drive the picker
 * screen through ImagePickerActivity, wait for panel rows, and run the save dialog. The shown
 * bitmap is compared by width or by object identity to detect each change. Tests under "jobs" walk
 * a user's path; those under "rules" pin the edge cases those paths rest on.
 */
package jobs;

import static jobs.Host.assertJpegQuality;
import static jobs.Host.bounds;
import static jobs.Host.idle;
import static jobs.Host.photo;
import static jobs.Host.shown;
import static jobs.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4EditActivity;
import com.renvilin.profilephotomaker.Activities.TextInputActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.MainActivity;
import com.renvilin.profilephotomaker.Utils.ImagePickerActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.adjust.FiltersFragment;
import app.adjust.StickersFragment;
import models.BackgroundItem;

/** Job 6, editing a photo: picking it, each editor tool, and the save. */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoJobTest {

    @After
    public void freshHost() throws Exception {
        // Host.reset runs after every test, and tests in this class also change static state such
        // as AppControllerGgl.isInAppPurchased.
        Host.reset();
    }

    /** Starts the editor as the picker screen does, and waits until it shows a picture w wide. */
    static EditPhotoActivity open(Intent intent, int w) throws Exception {
        // setup() takes the screen through create, start and resume before anything is read from
        // it.
        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        ImageView source = edit.editorController.photoEditorView.getSource();
        // The null check comes first so getWidth is never called before a bitmap is shown.
        // Matching on width tells this photo apart from any picture shown earlier.
        waitFor(() -> shown(source) != null && shown(source).getWidth() == w, "the photo in the editor");
        return edit;
    }

    static Intent editIntent(int w, int h) throws java.io.IOException {
        String path = photo(w, h).getAbsolutePath();
        return new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                .putExtra("imagePath", path).putExtra("isFromEditImg", true);
    }

    static EditPhotoActivity editor(int w, int h) throws Exception {
        return open(editIntent(w, h), w);
    }

    /** The list of an open panel, once it has rows. */
    static RecyclerView rows(Fragment panel, int id) throws Exception {
        // requireView throws while the panel has no view, so idle() is called before the view is
        // looked up.
        idle();
        RecyclerView list = panel.requireView().findViewById(id);
        waitFor(() -> list.getChildCount() > 1, "the panel's rows");
        return list;
    }

    static ImageView source(EditPhotoActivity edit) {
        return edit.editorController.photoEditorView.getSource();
    }

    /** Camera or gallery button of the picker screen, through ImagePickerActivity; returns the editor intent. */
    static Intent pick(boolean camera, int resultCode, int w, int h) throws Exception {
        // The permission is granted even for gallery runs, where it does no harm.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SelectImg4EditActivity select = Robolectric.buildActivity(SelectImg4EditActivity.class).setup().get();
        select.findViewById(camera ? R.id.btnCamera : R.id.btnGallery).performClick();
        idle();
        Intent toPicker = shadowOf(select).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), toPicker.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        // The picker starts the outside action at once, so no click is needed on it.
        Intent outside = shadowOf(picker).getNextStartedActivity();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, outside.getAction());
        Intent data = null;
        // The camera path returns no data intent and expects its photo at picker.cameraFile, while
        // the gallery path returns the photo's Uri as the data.
        if (camera) {
            photo(picker.cameraFile, w, h);
        } else {
            data = new Intent().setData(Uri.fromFile(photo(w, h)));
        }
        shadowOf(picker).receiveResult(outside, resultCode, data);
        // Robolectric does not pass results back on its own, so the picker's result code and
        // intent are forwarded by hand as the answer to toPicker.
        shadowOf(select).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // This is null when the picker screen started no editor, as happens on a cancelled pick.
        return shadowOf(select).getNextStartedActivity();
    }

    // ---- jobs ----

    @Test
    public void dashboardSecondButtonListsBundledImagesWithAnAdRowAndOpensTheTappedOne() throws Exception {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        dash.findViewById(R.id.button2).performClick();
        Intent toSelect = shadowOf(dash).getNextStartedActivity();
        assertEquals(SelectImg4EditActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectImg4EditActivity select = Robolectric.buildActivity(SelectImg4EditActivity.class, toSelect).setup().get();
        idle();
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        java.util.List images = MainActivity.loadBackgroundAssets(select, 1);
        // The adapter holds one row more than there are bundled images: the ad row.
        assertEquals(images.size() + 1, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // grid is scrolled to it and idled first.
        grid.scrollToPosition(15);
        idle();
        assertNotNull(grid.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.ad_template_sm));

        grid.scrollToPosition(0);
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView_gridview_row).performClick();
        Intent toEdit = shadowOf(select).getNextStartedActivity();
        // Row 0 lies before the ad row, so it opens images[0]. The bundled image is expected to
        // show 256 pixels wide.
        assertEquals(((BackgroundItem) images.get(0)).path, toEdit.getStringExtra("imagePath"));
        open(toEdit, 256);
    }

    @Test
    public void cameraAndGalleryPhotosOpenInTheEditor() throws Exception {
        // Different widths, 300 and 320, let each open() wait for its own photo and not for one
        // shown before.
        open(pick(true, Activity.RESULT_OK, 300, 200), 300);
        open(pick(false, Activity.RESULT_OK, 320, 240), 320);
    }

    @Test
    public void backgroundReplacesThePhoto() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.button1Layout.performClick();
        rows(edit.backgroundsFragment, R.id.recyclerView).getChildAt(1).performClick();
        // The 200 by 120 photo is replaced by a 256 by 256 background, so a width of 256 shows the
        // swap.
        waitFor(() -> shown(source(edit)).getWidth() == 256, "the background in place of the photo");
        assertEquals(256, shown(source(edit)).getHeight());
    }

    /** The stickers panel, open when the screen is recreated (as on a rotation), comes back. */
    @Test
    public void anOpenStickersPanelComesBackWhenTheScreenIsRecreated() throws Exception {
        ActivityController<EditPhotoActivity> screen = Robolectric.buildActivity(EditPhotoActivity.class, editIntent(200, 120)).setup();
        screen.get().button5Layout.performClick();
        idle();
        // recreate() destroys the screen and builds a new one from its saved state, so the
        // fragment must come back from that state.
        screen.recreate();
        idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof StickersFragment);
    }

    /** The filters tab opens its panel even before the photo has arrived (Glide loads it once the screen starts). */
    @Test
    public void filtersTabOpensBeforeThePhotoArrives() throws Exception {
        // Only create() has run, so the screen is neither started nor showing the photo when the
        // filters tab is tapped.
        ActivityController<EditPhotoActivity> screen = Robolectric.buildActivity(EditPhotoActivity.class, editIntent(200, 120)).create();
        screen.get().button2Layout.performClick();
        screen.start().resume();
        idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FiltersFragment);
    }

    @Test
    public void filterAppliesToThePhoto() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        Bitmap before = shown(source(edit));
        edit.button2Layout.performClick();
        rows(edit.filtersFragment, R.id.rv_navbar).getChildAt(2).performClick();
        // The comparison is by reference, so a filter must show a new Bitmap object; the 200-pixel
        // width shows it keeps the photo's size.
        waitFor(() -> shown(source(edit)) != before, "the filtered photo");
        assertEquals(200, shown(source(edit)).getWidth());
    }

    /** Each colour tool changes the photo's colours, and brightness, saturation and hue leave them at their centre. */
    @Test
    public void adjustChangesEachColourToolAndShowsSplitPreviews() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.button3Layout.performClick();
        idle();
        View panel = edit.adjustFragment.requireView();
        SeekBar bar = panel.findViewById(R.id.seekBar);
        int[] tools = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        // Each tool is moved off 100. All but the second are then set back to 100, which must give
        // the identity matrix. For example, the first tool at 150 changes the colours, and back at
        // 100 it leaves them as they are.
        int[] moves = {150, 15, 150, 150};
        for (int i = 0; i < tools.length; i++) {
            android.graphics.ColorFilter before = source(edit).getColorFilter();
            panel.findViewById(tools[i]).performClick();
            bar.setProgress(moves[i]);
            assertNotNull(source(edit).getColorFilter());
            // Each move must install a new filter object, not change the old one in place.
            assertNotSame(before, source(edit).getColorFilter());
            assertFalse(leavesColours(source(edit)));
            // The second tool, moved to 15, is the one left unchecked at 100.
            if (tools[i] != R.id.button2) {
                bar.setProgress(100);
                assertTrue(leavesColours(source(edit)));
            }
        }
        panel.findViewById(R.id.button5).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_black).getVisibility());
        Bitmap whole = shown(source(edit));
        panel.findViewById(R.id.btn2_left).performClick();
        // The split preview shows a new Bitmap at the photo's width of 200.
        assertNotSame(whole, shown(source(edit)));
        assertEquals(200, shown(source(edit)).getWidth());
    }

    @Test
    public void textButtonAddsATextThatTextInputEdits() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.button4Layout.performClick();
        idle();
        View text = edit.editorController.getSelectedItem();
        MagicZTextView view = edit.editorController.getTextView(text);
        assertEquals("Click & Hold to edit the text", view.getText().toString());
        // Adding a text also opens the text options panel in the editor's frame.
        assertTrue(edit.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == edit.textOptFragment);

        text.performLongClick();
        IntentForResult toInput = shadowOf(edit).getNextStartedActivityForResult();
        // A long click asks TextInputActivity for a result with request code 54. Its input starts
        // empty here, though the view shows the default text.
        assertEquals(54, toInput.requestCode);
        TextInputActivity input = Robolectric.buildActivity(TextInputActivity.class, toInput.intent).setup().get();
        assertEquals("", input.messageInput.getText().toString());
        input.messageInput.setText("Hello");
        input.findViewById(R.id.doneBtn).performClick();
        shadowOf(edit).receiveResult(toInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("Hello", view.getText().toString());
    }

    @Test
    public void stickerIsAddedOverThePhotoAndADragMovesIt() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        int views = edit.photoEditorView.getChildCount();
        edit.button5Layout.performClick();
        rows(edit.stickersFragment, R.id.rv_navbar).getChildAt(0).performClick();
        // The new sticker is added after the existing children, so its index equals the old child
        // count.
        waitFor(() -> edit.photoEditorView.getChildCount() > views, "the sticker over the photo");
        View sticker = edit.photoEditorView.getChildAt(views);
        // The sticker's picture is the first child of its frmBorder group, and it must be showing
        // a bitmap.
        assertNotNull(shown((ImageView) ((android.view.ViewGroup) sticker.findViewById(R.id.frmBorder)).getChildAt(0)));
        // A one-finger drag moves it by the finger's travel.
        float x = sticker.getTranslationX(), y = sticker.getTranslationY();
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        // All three events are at the same spot relative to the sticker: down at its centre, then
        // move and up 30 right and 20 down. For example, a translation of (0, 0) must end at (30,
        // 20), within half a pixel.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, cx + 30, cy + 20, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, cx + 30, cy + 20, 0));
        assertEquals(x + 30, sticker.getTranslationX(), 0.5f);
        assertEquals(y + 20, sticker.getTranslationY(), 0.5f);
    }

    @Test
    public void overlayIsBlendedIntoThePhoto() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        Bitmap before = shown(source(edit));
        edit.button6Layout.performClick();
        rows(edit.overlaysFragment, R.id.rv_navbar).getChildAt(1).performClick();
        waitFor(() -> shown(source(edit)) != before, "the overlay blended into the photo");
        assertEquals(200, shown(source(edit)).getWidth());
        // Blending keeps the photo's 200 by 120 size.
        assertEquals(120, shown(source(edit)).getHeight());
    }

    @Test
    public void undoTakesTheLastAddedViewOffAndRedoPutsItBack() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        int views = edit.photoEditorView.getChildCount();
        edit.button4Layout.performClick();
        View text = edit.photoEditorView.getChildAt(views);
        edit.undoButton.performClick();
        assertEquals(views, edit.photoEditorView.getChildCount());
        edit.redoButton.performClick();
        assertEquals(views + 1, edit.photoEditorView.getChildCount());
        // Redo puts back the very same view object, not a copy.
        assertTrue(edit.photoEditorView.getChildAt(views) == text);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.onBackPressed();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and keeps the editor open; the second try's
        // positive button finishes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
    }

    /** Taps Save, then the dialog's save button after choose (format and quality) ran on it. */
    static File save(EditPhotoActivity edit, java.util.function.Consumer<Dialog> choose, int watermarkWhileSaving) throws Exception {
        edit.saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose.accept(dialog);
        dialog.findViewById(R.id.save_btn).performClick();
        // The watermark's visibility is read right after the save tap: VISIBLE for a user who has
        // not bought, GONE for a buyer.
        assertEquals(watermarkWhileSaving, edit.watermarkLayout.getVisibility());
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null, "the saved-image preview");
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Once the preview is started, the watermark is GONE again.
        assertEquals(View.GONE, edit.watermarkLayout.getVisibility());
        File file = new File(preview.getStringExtra("imagePath"));
        // The two folders above the file must be Pictures and then ProfilePhotoMaker.
        assertEquals("Pictures/ProfilePhotoMaker", file.getParentFile().getParentFile().getName() + "/" + file.getParentFile().getName());
        BitmapFactory.Options size = bounds(file);
        // The saved picture must be at least 1 pixel wide and no wider than the editor's view.
        assertTrue(size.outWidth > 0 && size.outWidth <= edit.photoEditorView.getWidth());
        return file;
    }

    @Test
    public void saveWritesTheChosenFormatAndQualityWithTheWatermarkAndOpensThePreview() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.button4Layout.performClick();
        File file = save(edit, dialog -> {
            ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(R.id.radio_btn2);
            dialog.findViewById(R.id.btn3_hd).performClick();
            dialog.findViewById(R.id.btn2_full_hd).performClick();
        }, View.VISIBLE);
        // The watermark is drawn with the picture: it lies inside the view that is captured.
        ViewParent parent = edit.watermarkLayout.getParent();
        // The loop climbs the watermark's parents, stopping at photoEditorView or at the top; a
        // null parent at the end means the watermark lies outside the view.
        while (parent != null && parent != edit.photoEditorView) {
            parent = parent.getParent();
        }
        assertNotNull(parent);
        assertTrue(file.getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Masking with 255 undoes Java's signed bytes: 0xFF is read as -1, and unmasked, -1 << 8
        // would make the value negative. The two bytes must be 0xFF then 0xD8, the JPEG start
        // marker.
        assertEquals(0xFFD8, ((bytes[0] & 255) << 8) | (bytes[1] & 255));
        assertJpegQuality(90, bytes);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void imagesAfterTheAdRowOpenTheirOwnPicture() throws Exception {
        SelectImg4EditActivity select = Robolectric.buildActivity(SelectImg4EditActivity.class).setup().get();
        idle();
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        java.util.List images = MainActivity.loadBackgroundAssets(select, 1);
        int last = images.size();
        // The grid has images.size() + 1 rows, so adapter position images.size() is the last row.
        grid.scrollToPosition(last);
        idle();
        grid.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.imageView_gridview_row).performClick();
        // Rows after the ad row are shifted by one, so the last row opens images[last - 1], not
        // images[last].
        assertEquals(((BackgroundItem) images.get(last - 1)).path, shadowOf(select).getNextStartedActivity().getStringExtra("imagePath"));
    }

    @Test
    public void cancelledPickOpensNoEditor() throws Exception {
        assertNull(pick(true, Activity.RESULT_CANCELED, 300, 200));
        // Both camera and gallery are checked: a cancelled result must start nothing.
        assertNull(pick(false, Activity.RESULT_CANCELED, 300, 200));
    }

    @Test
    public void emptyTextComesBackWithoutExtrasAndEmptiesTheTextWhileCancelKeepsIt() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        edit.button4Layout.performClick();
        View text = edit.editorController.getSelectedItem();
        MagicZTextView view = edit.editorController.getTextView(text);
        view.setText("Hi");
        text.performLongClick();
        // A cancelled result keeps "Hi" even though its intent carries a "text" extra of "x".
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent().putExtra("text", "x"));
        assertEquals("Hi", view.getText().toString());

        text.performLongClick();
        Intent toInput = shadowOf(edit).getNextStartedActivityForResult().intent;
        TextInputActivity input = Robolectric.buildActivity(TextInputActivity.class, toInput).setup().get();
        // Unlike the default text, a text the user set is passed on, so the input starts with
        // "Hi".
        assertEquals("Hi", input.messageInput.getText().toString());
        input.messageInput.setText("");
        input.findViewById(R.id.doneBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // An emptied input still ends with RESULT_OK, but with no "text" extra; the editor then
        // sets the text to "".
        assertFalse(shadowOf(input).getResultIntent().hasExtra("text"));
        shadowOf(edit).receiveResult(toInput, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("", view.getText().toString());
    }

    static boolean leavesColours(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        float[] identity = new ColorMatrix().getArray();
        // The 4 by 5 colour matrix has 20 entries, each compared with the identity's within 1e-4,
        // so rounding in the float maths is not counted as a change.
        for (int i = 0; i < 20; i++) {
            if (Math.abs(matrix.getArray()[i] - identity[i]) > 1e-4f) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void buyerSavesTheDefaultPngAtFullQualityWithoutWatermark() throws Exception {
        EditPhotoActivity edit = editor(200, 120);
        // The flag is static, so the finally block sets it back to false even when an assertion
        // fails, and later tests are not run as a buyer.
        AppControllerGgl.isInAppPurchased = true;
        try {
            // The dialog is left as it opens, so the default format is saved, and the watermark
            // must stay GONE throughout.
            File file = save(edit, dialog -> { }, View.GONE);
            assertTrue(file.getName().endsWith(".png"));
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Bytes 1 to 3 of a PNG file read "PNG" in ASCII.
            assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        } finally {
            AppControllerGgl.isInAppPurchased = false;
        }
    }
}
