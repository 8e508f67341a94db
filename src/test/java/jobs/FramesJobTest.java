/*
 * Drives the frame jobs end to end on Robolectric, with each test acting on real views and
 * checking the intents, dialogs, preferences and files that result. The static helpers at the
 * bottom form the shared path, and FramesRulesTest reuses them. openGallery and openMaker build
 * each next activity from the intent the previous one started. addPhoto sends a generated photo
 * through ImagePickerActivity and relays the picker's result back to the maker, and
 * waitForSavedPreview polls for the intent the save starts. Work finished on other threads is
 * awaited with Host.waitFor, and Host.reset clears static state after each test.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.Activities.AllFramesActivity;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfilePreviewActivity;
import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.renvilin.profilephotomaker.Utils.ImagePickerActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adjust.PreviewFragment;
import models.FrameItem;

/**
 * Jobs 3, 4 and 5 as a user runs them, from the dashboard's first button, on photos made here: the
 * all-frames gallery, unlocking a locked frame with the rewarded ad, editing in the profile maker,
 * its preview, and the save. A phone-sized screen, so the square frame fits the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FramesJobTest {
    /**
     * Asset URIs the tests expect in intents and unlock lists: row 0 of the Popular tab opens
     * straight away, while row 2 is locked until a reward or purchase.
     */
    static final String POPULAR_1 = "file:///android_asset/frames/popular/1.png";
    static final String POPULAR_3_LOCKED = "file:///android_asset/frames/popular/3.png";

    /**
     * Cleanup runs after each test, not before, so this test's static state is gone before the
     * next test's application is built.
     */
    @After
    public void freshHost() throws Exception {
        Host.reset();
    }

    /**
     * Each of the three tabs must hold three frames whose first asset path names the tab in lower
     * case; for example, Festive must lead to a path containing /frames/festive/. Tapping
     * Popular's row 0 passes its path as the imagePath extra, and the maker built from that intent
     * shows a frame 256 px wide.
     */
    @Test
    public void galleryShowsCategoryTabsAndOpensAnUnlockedFrame() throws Exception {
        AllFramesActivity gallery = openGallery();
        TabLayout tabs = gallery.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"Popular", "Classic", "Festive"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            List<?> frames = gallery.pageAdapters.get(i).items;
            assertEquals(3, frames.size());
            assertTrue(((FrameItem) frames.get(0)).path.contains("/frames/" + names[i].toLowerCase(Locale.ROOT) + "/"));
        }
        tapRow(gallery.pageAdapters.get(0).recyclerView, 0);
        Intent toMaker = shadowOf(gallery).getNextStartedActivity();
        assertEquals(POPULAR_1, toMaker.getStringExtra("imagePath"));
        // Built from the gallery's own started intent, so the maker receives exactly the extras
        // the gallery sent.
        ProfileMakerActivity maker = Robolectric.buildActivity(ProfileMakerActivity.class, toMaker).setup().get();
        waitFor(() -> maker.cardImageView.getDrawable() != null, "the frame on the card");
        assertEquals(256, shown(maker.cardImageView).getWidth());
    }

    /**
     * Buy opens the purchase dialog, which is dismissed before the offer is reopened and the ad is
     * taken. The ad must then record the frame in the unlocked list, set the daily count to 1,
     * store today's date and clear the row's lock flag. It must also show a dialog whose OK button
     * starts the maker with that frame.
     */
    @Test
    public void lockedFrameOffersThePurchaseAndTheRewardedAdUnlocksIt() throws Exception {
        AllFramesActivity gallery = openGallery();
        RecyclerView popular = gallery.pageAdapters.get(0).recyclerView;
        Dialog offer = tapRowForDialog(popular, 2);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.btn_watch_ad).getVisibility());

        offer.findViewById(R.id.btn_buy).performClick();
        idle();
        assertTrue(gallery.purchaseDialog.isShowing());
        // Dismissed so that the next offer becomes the latest dialog ShadowDialog reports.
        gallery.purchaseDialog.dismiss();

        tapRowForDialog(popular, 2).findViewById(R.id.btn_watch_ad).performClick();
        idle();
        // Checked after one idle(), so the reward must be granted within that pass of the main
        // looper.
        assertEquals(Arrays.asList(POPULAR_3_LOCKED), gallery.unlockedFramesPrefs.getUnlockedFrames());
        assertEquals(1, gallery.rewardCountPrefs.getInt(0, "rw_count_key"));
        // Must match today() exactly: day, short month name and four-digit year in the default
        // locale.
        assertEquals(today(), gallery.rewardDatePrefs.preferences.getString("rw_date_key", ""));
        assertFalse(((FrameItem) gallery.pageAdapters.get(0).adapter.items.get(2)).locked);
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertTrue(unlocked.isShowing());
        assertNotNull(unlocked.findViewById(R.id.btn_ok));
        unlocked.findViewById(R.id.btn_ok).performClick();
        assertEquals(POPULAR_3_LOCKED, shadowOf(gallery).getNextStartedActivity().getStringExtra("imagePath"));
        gallery.onAdDismissed(); // a later ad, closed without a reward, unlocks nothing more
        // Comparing identity rather than visibility proves that onAdDismissed created no further
        // dialog.
        assertSame(unlocked, ShadowDialog.getLatestDialog());
    }

    /**
     * A 1600 x 1200 camera photo must come back scaled to a width of 1000. Gestures go to the card
     * view yet change the photo's image matrix, where index 0 is the x scale and index 2 the x
     * translation. Tabs 1, 4 and 6 then replace the frame, add a colour filter and blend an
     * overlay into the photo.
     */
    @Test
    public void profileMakerShowsTheCameraPhotoUnderTheFrameToZoomMoveAndEdit() throws Exception {
        ProfileMakerActivity maker = openMaker();
        addPhoto(maker, 0, 1600, 1200);
        Bitmap photo = shown(maker.userImageView);
        assertEquals(1000, photo.getWidth()); // the picker's 1000 px cap
        ViewGroup canvas = maker.photoEditorView;
        // A lower child index draws first, so the photo lies beneath the frame.
        assertTrue(canvas.indexOfChild(maker.userImageView) < canvas.indexOfChild(maker.cardImageView));

        // Two fingers on the frame zoom the photo under it, one finger moves it.
        float[] start = matrix(maker.userImageView);
        View card = maker.cardImageView;
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 150));
        // Pointer index 1, shifted 8 bits into the action's pointer-index field, marks the second
        // finger going down; the two fingers start 100 px apart.
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 150, 200, 150));
        for (int k = 1; k <= 5; k++) {
            // Each step moves both fingers 10 px outward, so after five steps they are 300 px
            // apart instead of 100, and the x scale must grow.
            card.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - 10 * k, 150, 200 + 10 * k, 150));
        }
        // Lifting pointer 1 leaves finger 0 down at (50,150), so the following single-pointer
        // moves must pan.
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), 50, 150, 250, 150));
        float[] zoomed = matrix(maker.userImageView);
        assertTrue(zoomed[0] > start[0]);
        for (int k = 1; k <= 5; k++) {
            // Each step adds 5 px in x and y, dragging from (50,150) to (75,175), 25 px on each
            // axis.
            card.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50 + 5 * k, 150 + 5 * k));
        }
        // A delta of 0.5 requires the x translation to differ by more than half a pixel from its
        // value after the zoom.
        assertNotEquals(zoomed[2], matrix(maker.userImageView)[2], 0.5f);
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 75, 175));

        // Frames panel: another frame replaces the one on the card.
        tab(maker, 1).performClick();
        idle();
        // The old drawable is kept so that the swap, which loads off the main thread, can be
        // detected by identity.
        Drawable oldFrame = maker.cardImageView.getDrawable();
        tapRow(maker.backgroundsPanel.recyclerView, 1);
        waitFor(() -> maker.cardImageView.getDrawable() != oldFrame, "the second frame on the card");
        // Row 1 of that panel is the second Popular frame, and the maker must track it in
        // imagePath.
        assertEquals("file:///android_asset/frames/popular/2.png", maker.imagePath);

        // Adjust and overlays work on the photo under the frame (the panels' profile-maker source).
        tab(maker, 4).performClick();
        idle();
        // The first adjust tool is chosen before the seek bar moves, and the change must appear as
        // a colour filter on the photo view.
        maker.adjustPanel.toolButton1.performClick();
        maker.adjustPanel.seekBar.setProgress(150);
        assertNotNull(maker.userImageView.getColorFilter());
        tab(maker, 6).performClick();
        idle();
        tapRow(maker.overlaysPanel.recyclerView, 1);
        // Blending must yield a new bitmap, so a changed identity marks completion, and its width
        // must stay 1000.
        waitFor(() -> shown(maker.userImageView) != photo, "the overlay blended into the photo");
        assertEquals(1000, shown(maker.userImageView).getWidth());
    }

    /**
     * A 600 x 400 photo comes through the gallery option. The preview intent must carry the frame
     * as framePath and the picked photo as imgPath. Each of the three pages holds a fragment,
     * tagged f plus its page number, whose layoutType equals the page and which shows the 256 px
     * frame and the unscaled 600 px photo.
     */
    @Test
    public void previewShowsThePictureOnThreeMockUps() throws Exception {
        ProfileMakerActivity maker = openMaker();
        addPhoto(maker, 1, 600, 400);
        maker.findViewById(R.id.previewBtn).performClick();
        Intent toPreview = shadowOf(maker).getNextStartedActivity();
        assertEquals(POPULAR_1, toPreview.getStringExtra("framePath"));
        assertEquals(maker.pickedImagePath, toPreview.getStringExtra("imgPath"));

        ProfilePreviewActivity preview = Robolectric.buildActivity(ProfilePreviewActivity.class, toPreview).setup().get();
        idle();
        assertEquals(3, ((TabLayout) preview.findViewById(R.id.tabLayout2)).getTabCount());
        for (int page = 0; page < 3; page++) {
            // Jumping without a smooth scroll, then idling, creates the page's fragment so it can
            // be found by tag.
            preview.pager.setCurrentItem(page, false);
            idle();
            PreviewFragment mockUp = (PreviewFragment) preview.getSupportFragmentManager().findFragmentByTag("f" + page);
            ImageView frame = mockUp.getView().findViewById(R.id.iv_frame);
            ImageView user = mockUp.getView().findViewById(R.id.iv_userImage);
            waitFor(() -> frame.getDrawable() != null && user.getDrawable() != null, "mock-up " + page);
            assertEquals(page, mockUp.layoutType);
            assertEquals(256, frame.getDrawable().getIntrinsicWidth());
            assertEquals(600, user.getDrawable().getIntrinsicWidth());
        }
    }

    /**
     * JPEG is chosen, then the HD and Full HD buttons are clicked in that order, so the later
     * quality, 90, must win. The file must land in Pictures/ProfilePhotoMaker as pbr_*.jpg at the
     * card view's pixel size. The watermark must show during the save and be gone once the preview
     * intent has started.
     */
    @Test
    public void saveWritesTheWatermarkedJpegAndOpensItsPreview() throws Exception {
        ProfileMakerActivity maker = openMaker();
        addPhoto(maker, 1, 600, 400);
        Dialog options = openSaveDialog(maker);
        ((RadioButton) options.findViewById(R.id.radio_btn2)).setChecked(true); // JPEG
        options.findViewById(R.id.btn3_hd).performClick();                    // quality 70
        options.findViewById(R.id.btn2_full_hd).performClick();               // then 90
        options.findViewById(R.id.save_btn).performClick();
        // Checked right after the click, while the save is still pending.
        assertEquals(View.VISIBLE, maker.watermarkLayout.getVisibility());

        Intent toSaved = waitForSavedPreview(maker);
        File file = new File(toSaved.getStringExtra("imagePath"));
        assertTrue(file.getParentFile().getPath().endsWith("Pictures/ProfilePhotoMaker"));
        assertTrue(file.getName().startsWith("pbr_") && file.getName().endsWith(".jpg"));
        // The quality is read back through the JPEG's quantisation table, compared with a
        // reference written at 90.
        assertJpegQuality(90, Files.readAllBytes(file.toPath()));
        BitmapFactory.Options size = bounds(file);
        assertEquals(maker.cardImageView.getWidth(), size.outWidth);
        assertEquals(maker.cardImageView.getHeight(), size.outHeight);
        assertEquals(View.GONE, maker.watermarkLayout.getVisibility());
        SavedPreviewActivity saved = Robolectric.buildActivity(SavedPreviewActivity.class, toSaved).setup().get();
        assertEquals(file.getPath(), ((android.widget.TextView) saved.findViewById(R.id.tv_image_path)).getText().toString());
        waitFor(() -> saved.previewImage.getDrawable() != null, "the saved picture shown");
    }

    // ---- the app's steps, as a user takes them ----

    static AllFramesActivity openGallery() {
        // The dashboard's button1 starts the gallery, and the activity is built from that started
        // intent.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        dashboard.findViewById(R.id.button1).performClick();
        AllFramesActivity gallery = Robolectric.buildActivity(AllFramesActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        return gallery;
    }

    /**
     * Opens Popular's first, unlocked frame and returns only once it is on the card, so callers
     * never race the frame load.
     */
    static ProfileMakerActivity openMaker() throws Exception {
        AllFramesActivity gallery = openGallery();
        tapRow(gallery.pageAdapters.get(0).recyclerView, 0);
        ProfileMakerActivity maker = Robolectric.buildActivity(ProfileMakerActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        waitFor(() -> maker.cardImageView.getDrawable() != null, "the frame on the card");
        return maker;
    }

    /** "Add photo" (option 0 camera, 1 gallery) through ImagePickerActivity, with a w x h photo made here. */
    static void addPhoto(ProfileMakerActivity maker, int option, int w, int h) throws Exception {
        shadowOf(maker.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Tab 2 opens a list dialog of photo sources, and the row at the given option is tapped.
        tab(maker, 2).performClick();
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view, position and id all equal option, as a real tap on that row would give.
        choices.performItemClick(choices.getChildAt(option), option, option);
        idle();
        Intent toPicker = shadowOf(maker).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), toPicker.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        // The picker starts its outside app during setup; for the camera this is the image-capture
        // intent, whose picture the test writes to picker.cameraFile.
        Intent outside = shadowOf(picker).getNextStartedActivity();
        if (option == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, outside.getAction());
            photo(picker.cameraFile, w, h); // what the camera app writes
            // The camera result carries no data, so the picker must read the file it named.
            shadowOf(picker).receiveResult(outside, Activity.RESULT_OK, null);
        } else {
            // The gallery result returns the photo as a file Uri in the result data.
            shadowOf(picker).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(w, h))));
        }
        // The picker's own result code and intent are relayed to the maker as the answer to the
        // intent that started the picker.
        shadowOf(maker).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> maker.userImageView.getDrawable() != null, "the picked photo in the profile maker");
    }

    static Dialog openSaveDialog(ProfileMakerActivity maker) {
        maker.saveButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    static Intent waitForSavedPreview(ProfileMakerActivity maker) throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for.
        // getNextStartedActivity consumes each intent it returns, so any earlier start not yet
        // taken would come back here and fail the class check.
        waitFor(() -> (started[0] = shadowOf(maker).getNextStartedActivity()) != null, "the saved-image preview");
        assertEquals(SavedPreviewActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static View tab(ProfileMakerActivity maker, int i) {
        // Maps one-based numbers to the maker's six tabs, from 1 for backgrounds to 6 for
        // overlays; 0 or 7 throws ArrayIndexOutOfBoundsException.
        return new View[]{maker.backgroundsTab, maker.secondTab, maker.filtersTab, maker.adjustTab, maker.stickersTab, maker.overlaysTab}[i - 1];
    }

    static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so only visible
        // rows can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Dialog tapRowForDialog(RecyclerView list, int position) {
        tapRow(list, position);
        idle();
        // This is the tapped row's dialog only if the tap opened one; otherwise an older dialog
        // comes back.
        return ShadowDialog.getLatestDialog();
    }

    // ---- host helpers ----

    static String today() {
        // Formatted like the stored reward date, so the two strings can be compared directly.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
    }

    static float[] matrix(ImageView view) {
        float[] values = new float[9];
        // The nine values are row-major: 0 is the x scale, 2 the x translation, 4 the y scale and
        // 5 the y translation.
        view.getImageMatrix().getValues(values);
        return values;
    }

    static MotionEvent touch(int action, float... xy) {
        // Coordinates come in x,y pairs, so n is the pointer count, and a trailing odd value is
        // ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, matching the index packed into the pointer-down and
            // pointer-up actions.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. After the coordinates come meta state and button
        // state, an x and y precision of 1, then device id, edge flags, source and flags, all 0.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
