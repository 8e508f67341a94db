/*
 * Robolectric tests for the saved-pictures list with its selection and delete mode, the
 * full-screen pager opened from it, and the single-picture preview with its share targets and
 * keep-or-remove dialog. Each test first writes files with putPictures into the app's Pictures
 * folder, then opens a screen and drives it through views the activities expose. Because the order
 * of File.listFiles is not fixed, expectations are built from the same listing (folderOrder) or
 * from listedPaths before any change, never from the order names were given. The @Before step
 * points external storage at the parent of Pictures so shares produce content Uris, and Host.reset
 * runs after each test.
 */
package jobs;

import static jobs.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renvilin.profilephotomaker.Activities.SavedActivity;
import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.SavedImageHolder;
import app.adapters.SavedImagesAdapter;
import app.adapters.SavedItemHolder;
import models.SavedItem;

/**
 * Jobs 8 and 9: the saved-pictures screen (list, multi-select delete, full-screen pager with share
 * and delete) and the saved-picture preview (share targets, keep, remove), on files put in
 * Pictures/&lt;app folder&gt; as the editors' save does.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedJobTest {

    /**
     * On a device Pictures lies in the external storage root that the FileProvider's external-path
     * names; Robolectric keeps the two in different temp folders unless told otherwise.
     */
    @Before
    public void storageAsOnADevice() {
        // Without this, the FileProvider root and the Pictures folder live in separate temp
        // folders, and the share checks below, which expect a "content" Uri, would not hold.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    /**
     * Runs after every test, so state changed in one test through Host is reset before the next
     * one starts.
     */
    @After
    public void freshHost() throws ReflectiveOperationException {
        Host.reset();
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name));
    }

    /**
     * Returns the files in argument order; the screens may list them in a different order, so
     * tests compare against listedPaths or folderOrder.
     */
    private static List<File> putPictures(String... names) throws IOException {
        List<File> files = new ArrayList<>();
        // mkdirs does nothing if the folder already exists, so repeated calls within one test are
        // fine.
        folder().mkdirs();
        for (String name : names) {
            File f = new File(folder(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Every file gets the same four bytes; the tests check names, paths and existence,
                // not image content.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            files.add(f);
        }
        return files;
    }

    /**
     * idle() lets the folder listing and the first layout finish before the test reads the rows.
     */
    private static SavedActivity openSaved() {
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SavedImagesAdapter grid(SavedActivity activity) {
        return (SavedImagesAdapter) activity.savedRecyclerView.getAdapter();
    }

    /**
     * idle() lets pending layout bind the holders; the lookup returns null for a position that is
     * not laid out.
     */
    private static SavedImageHolder row(SavedActivity activity, int position) {
        idle();
        return (SavedImageHolder) activity.savedRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The adapter's items are SavedItem objects, and their paths give the order shown on screen.
     */
    private static List<String> listedPaths(SavedActivity activity) {
        List<String> paths = new ArrayList<>();
        for (Object o : grid(activity).items) {
            paths.add(((SavedItem) o).path);
        }
        return paths;
    }

    /** The order the screen lists the folder in: File.listFiles, "uploads" left out. */
    private static List<String> folderOrder() {
        List<String> paths = new ArrayList<>();
        for (File f : folder().listFiles()) {
            if (!f.getName().equals("uploads")) {
                paths.add(f.getPath());
            }
        }
        return paths;
    }

    /**
     * The select-all checkbox's label, which reads "Selected N" during selection or "Select All"
     * once nothing is selected.
     */
    private static String selectAllText(SavedActivity activity) {
        return activity.selectCheckBox.getText().toString();
    }

    /**
     * Opens the preview on one file with isShowAd set to true, then idles so its share list is
     * bound.
     */
    private static SavedPreviewActivity openPreview(File picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class)
                .putExtra("imagePath", picture.getPath()).putExtra("isShowAd", true);
        SavedPreviewActivity activity = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Scrolling first makes the holder at that position exist before it is looked up.
     */
    private static View shareRow(SavedPreviewActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_shareOptions);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Registers a bare package so the app's installed-package check passes.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The page of the full-screen pager (a dialog) at position. */
    private static SavedItemHolder page(Dialog pager, int position) {
        // ViewPager2's first child is its internal RecyclerView, where the page holders live.
        ViewPager2 viewPager = pager.findViewById(R.id.vp_saved_images);
        return (SavedItemHolder) ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Consumes the next recorded start, requires it to be a chooser, and returns the send intent
     * wrapped inside it.
     */
    private static Intent sentIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * An empty folder shows the empty text; three pictures plus an "uploads" folder list three
     * rows, in listing order.
     */
    @Test
    public void listsSavedPicturesOrShowsEmptyState() throws IOException {
        SavedActivity empty = openSaved();
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        assertEquals(View.GONE, empty.savedRecyclerView.getVisibility());

        putPictures("pm1.png", "pm2.png", "pm3.png");
        // The "uploads" folder is created so the item count of 3, rather than 4, shows it is left
        // out.
        new File(folder(), "uploads").mkdirs();
        SavedActivity activity = openSaved();
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        assertEquals(View.VISIBLE, activity.savedRecyclerView.getVisibility());
        assertEquals(folderOrder(), listedPaths(activity));
        assertEquals(3, grid(activity).getItemCount());
        assertNotNull(row(activity, 2));
    }

    /**
     * Long press starts selection with that picture selected; Cancel clears it without deleting;
     * Delete removes only the selected files.
     */
    @Test
    public void longPressSelectsCancelKeepsAndDeleteRemovesExactlyTheSelectedFiles() throws IOException {
        putPictures("a.png", "b.png", "c.png");
        SavedActivity activity = openSaved();
        List<String> before = listedPaths(activity);

        row(activity, 0).image.performLongClick();
        assertEquals(View.VISIBLE, activity.deleteLayout.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).checkBox.getVisibility());
        assertEquals("Selected 1", selectAllText(activity));
        // Ticking row 1 after the long press on row 0 makes two selected.
        row(activity, 1).checkBox.performClick();
        assertEquals("Selected 2", selectAllText(activity));
        // Cancel leaves both the shown list and the folder unchanged.
        activity.cancelButton.performClick();
        assertEquals(View.GONE, activity.deleteLayout.getVisibility());
        assertEquals(View.GONE, row(activity, 1).checkBox.getVisibility());
        assertFalse(row(activity, 1).checkBox.isChecked());
        assertEquals(before, listedPaths(activity));
        assertEquals(before, folderOrder());

        // Ticking row 1 twice leaves only row 0 selected, so the label goes back to "Selected 1"
        // and select-all stays unticked.
        row(activity, 0).image.performLongClick();
        CheckBox second = row(activity, 1).checkBox;
        second.performClick();
        second.performClick();
        assertEquals("Selected 1", selectAllText(activity));
        assertFalse(activity.selectCheckBox.isChecked());
        row(activity, 2).image.performLongClick(); // a long press while selecting adds that picture
        assertEquals("Selected 2", selectAllText(activity));

        // Rows 0 and 2 are selected, so only before[1] must survive, and selection mode must end.
        activity.deleteButton.performClick();
        idle();
        assertFalse(new File(before.get(0)).exists());
        assertTrue(new File(before.get(1)).exists());
        assertFalse(new File(before.get(2)).exists());
        assertEquals(Arrays.asList(before.get(1)), listedPaths(activity));
        assertEquals(View.GONE, activity.deleteLayout.getVisibility());
        assertEquals(View.GONE, row(activity, 0).checkBox.getVisibility());
    }

    /**
     * A tap opens the pager dialog on the tapped picture; its share button sends a content Uri and
     * its delete removes that one file and closes the dialog.
     */
    @Test
    public void tapOpensPagerThatSharesAndDeletesThatPicture() throws IOException {
        putPictures("x.png", "y.png");
        SavedActivity activity = openSaved();
        List<String> before = listedPaths(activity);

        row(activity, 1).image.performClick();
        idle();
        Dialog pager = ShadowDialog.getLatestDialog();
        assertTrue(pager.isShowing());
        // The pager opens at the tapped position, 1, not at the first page.
        assertEquals(1, ((ViewPager2) pager.findViewById(R.id.vp_saved_images)).getCurrentItem());
        SavedItemHolder page = page(pager, 1);
        // Tapping the page shows its overlay, whose title is the file name.
        page.itemView.performClick();
        assertEquals(View.VISIBLE, page.itemLayout.getVisibility());
        assertEquals(new File(before.get(1)).getName(), page.titleText.getText().toString());

        // The share goes through a chooser whose stream is a content Uri ending in the file's
        // name.
        page.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(new File(before.get(1)).getName()));

        // Deleting from the pager removes only before[1], closes the dialog and refreshes the
        // list.
        page.deleteButton.performClick();
        idle();
        assertFalse(new File(before.get(1)).exists());
        assertTrue(new File(before.get(0)).exists());
        assertFalse(pager.isShowing());
        assertEquals(Arrays.asList(before.get(0)), listedPaths(activity));

        // Deleting the last picture there leaves the empty state.
        row(activity, 0).image.performClick();
        // With one picture left, deleting it from the pager leaves the empty state.
        idle();
        page(ShadowDialog.getLatestDialog(), 0).deleteButton.performClick();
        assertFalse(new File(before.get(0)).exists());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.savedRecyclerView.getVisibility());
    }

    /**
     * The preview shows the file path; share row 0 sends with no package set; Keep finishes and
     * leaves the file, while Back and then Remove finishes and deletes it.
     */
    @Test
    public void previewShowsPictureSharesAndKeepsOrRemoves() throws IOException {
        File picture = putPictures("saved.png").get(0);
        SavedPreviewActivity activity = openPreview(picture);
        assertEquals(picture.getPath(), ((TextView) activity.findViewById(R.id.tv_image_path)).getText().toString());

        shareRow(activity, 0).performClick();
        Intent send = sentIntent(activity);
        assertNull(send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("saved.png"));

        // After the share, confirmDialog is used to choose Keep; the picture must still exist.
        activity.confirmDialog.findViewById(R.id.keepBtn).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(picture.exists());

        // A second preview shows the same dialog on Back, and Remove deletes the file.
        SavedPreviewActivity second = openPreview(picture);
        second.onBackPressed();
        assertTrue(second.confirmDialog.isShowing());
        second.confirmDialog.findViewById(R.id.removeBtn).performClick();
        assertTrue(second.isFinishing());
        assertFalse(picture.exists());
    }

    /**
     * Select-all ticks all rows; unticking it clears them, so Delete then removes nothing;
     * selecting all again and deleting leaves the empty state.
     */
    @Test
    public void selectAllTicksEveryRowAndDeletingAllShowsEmptyState() throws IOException {
        List<File> files = putPictures("a.png", "b.png", "c.png");
        SavedActivity activity = openSaved();
        row(activity, 1).image.performLongClick();
        activity.selectCheckBox.performClick();
        assertEquals("Selected 3", selectAllText(activity));
        assertTrue(row(activity, 0).checkBox.isChecked());
        assertTrue(row(activity, 2).checkBox.isChecked());

        activity.selectCheckBox.performClick();
        assertFalse(row(activity, 1).checkBox.isChecked());
        assertEquals("Select All", selectAllText(activity));
        activity.deleteButton.performClick();
        // With nothing selected, Delete keeps all three files and all three rows.
        assertEquals(3, folder().listFiles().length);
        assertEquals(3, grid(activity).getItemCount());

        row(activity, 0).image.performLongClick();
        activity.selectCheckBox.performClick();
        activity.deleteButton.performClick();
        for (File f : files) {
            assertFalse(f.exists());
        }
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.savedRecyclerView.getVisibility());
    }

    /**
     * Each share row from 1 to 6 shows a "not installed" toast naming its app and starts nothing;
     * once the packages are installed, rows 1 to 5 send to them.
     */
    @Test
    public void eachShareTargetSendsToItsAppOrSaysItIsNotInstalled() throws IOException {
        SavedPreviewActivity activity = openPreview(putPictures("saved.png").get(0));
        String[] apps = {"Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Gmail"};
        // Row n maps to apps[n - 1]; row 0 is the package-free share tested above.
        for (int row = 1; row <= 6; row++) {
            shareRow(activity, row).performClick();
            assertEquals("Failed! " + apps[row - 1] + " app not installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana", "com.facebook.orca",
                "com.twitter.android", "com.google.android.gm"};
        for (String p : packages) {
            install(p);
        }
        // Once installed, rows 1 to 5 target packages[row - 1]; row 6 is checked only for a
        // stream.
        for (int row = 1; row <= 5; row++) {
            shareRow(activity, row).performClick();
            Intent send = sentIntent(activity);
            assertEquals(packages[row - 1], send.getPackage());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        shareRow(activity, 6).performClick();
        assertNotNull(sentIntent(activity).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
