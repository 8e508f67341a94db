/*
 * Robolectric tests that drive the photo-grid flow from the dashboard through the image picker,
 * the grid maker, its preview and save dialog, to the saved-tiles screen and its share.
 * Robolectric does not launch activities on its own, so each screen is built from the intent the
 * previous one recorded, and picker results are handed back by hand. The helpers share one chain:
 * photo writes a test image, openMaker waits for the maker's bitmap, save confirms the dialog and
 * returns the next screen's intent, and tiles reads every MediaStore image row in id order and
 * measures it with bounds. Host.reset runs after each test.
 */
package jobs;

import static jobs.Host.idle;
import static jobs.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.InstaGridSavedPreActivity;
import com.renvilin.profilephotomaker.Activities.InstaPreviewActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.Utils.ImagePickerActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 7, the Instagram grid: pick a photo, choose a grid, save it as tiles, see and share them.
 * The tiles are read back through MediaStore, as the app writes them (Robolectric's MediaStore
 * keeps the data in its own files, not at the Pictures path the app builds for its list).
 */
@RunWith(RobolectricTestRunner.class)
public class InstaGridJobTest {
    /**
     * Robolectric's application context; it supplies the strings, the content resolver, the
     * package manager and the shadow used to grant permissions.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so state changed in one test through Host is reset before the next
     * one starts.
     */
    @After
    public void freshHost() throws Exception {
        Host.reset();
    }

    /** A tile as MediaStore holds it, with the size and type of the image data written. */
    static final class Tile {
        /**
         * name, mimeType and folder come from the MediaStore row, while encodedAs is the type the
         * decoder finds in the stored bytes, so a row whose label and data disagree fails the
         * checks.
         */
        String name, mimeType, folder, encodedAs;
        /**
         * Pixel size read from a header-only decode of the stored data.
         */
        int width, height;
    }

    /** Dashboard third button, gallery photo of 600x400, grid 3x2, Preview, then Save with the default format. */
    @Test
    public void savesThePickedPhotoAsTheTilesOfTheChosenGrid() throws Exception {
        // setup() runs create, start and resume, and idle() lets work posted during them finish
        // before the button is found.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        // button3 is the dashboard entry that starts the grid picker, as the dashboard test in
        // StartJobTest also checks.
        dashboard.findViewById(R.id.button3).performClick();
        // The picker screen is built from the intent the dashboard recorded, because Robolectric
        // records starts instead of performing them.
        SelectImg4InstaActivity select = Robolectric.buildActivity(SelectImg4InstaActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        // The camera permission is granted through the application shadow before the gallery tap;
        // the test then expects the tap to have started the intent read below.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        select.findViewById(R.id.btnGallery).performClick();
        idle();
        // Kept, because the result must be delivered against this same intent so its request code
        // matches the select screen's request.
        Intent ask = shadowOf(select).getNextStartedActivity();
        // The picker itself starts a gallery intent, which is answered with a 600x400 file Uri as
        // if the user had chosen it.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, ask).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo(600, 400)));
        // The picker's result code and data are passed back to the select screen, standing in for
        // the system returning them.
        shadowOf(select).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The select screen reacts to the result by starting the maker, whose intent is used here.
        InstGridMakerActivity maker = openMaker(shadowOf(select).getNextStartedActivity());
        ((TabLayout) maker.findViewById(R.id.tabLayout)).getTabAt(1).select();

        // Preview: the picked photo cut as 3x2, six tiles shown in three columns.
        maker.findViewById(R.id.previewBtn).performClick();
        // The preview is built from the intent the maker recorded on the Preview tap.
        InstaPreviewActivity preview = Robolectric.buildActivity(InstaPreviewActivity.class,
                shadowOf(maker).getNextStartedActivity()).setup().get();
        // Polls, because the preview's children appear only after its tiles are ready, not within
        // the click itself.
        waitFor(() -> preview.gridView.getChildCount() == 6, "the six tiles of the preview");
        // A 3x2 grid is shown with three columns.
        assertEquals(3, preview.gridView.getNumColumns());
        // imageList holds the tiles in row-major order: indices 0 to 2 are the top row and 3 to 5
        // the bottom row.
        List<Bitmap> cut = preview.imageList;
        // The top row's widths must add up to the full 600 pixels, for example 200 + 200 + 200, so
        // columns neither overlap nor drop pixels.
        assertEquals(600, cut.get(0).getWidth() + cut.get(1).getWidth() + cut.get(2).getWidth());
        // Indices 2 and 5 make up the right-hand column, so their heights must add up to 400, for
        // example 200 + 200.
        assertEquals(400, cut.get(2).getHeight() + cut.get(5).getHeight());

        // 0 leaves the dialog's default format; the returned intent is the screen opened after
        // saving.
        Intent shown = save(maker, 0);

        // The tiles cut the photo as shown (fitted to the screen, 3:2) into 3 columns and 2 rows.
        int width = maker.gridContainer.getWidth();
        // The saved tiles are measured against the container's laid-out size, not the photo's
        // 600x400 pixels.
        int height = maker.gridContainer.getHeight();
        // A 600x400 photo fitted without distortion gives 1.5, and 0.02 allows for whole-pixel
        // layout rounding.
        assertEquals(1.5f, (float) width / height, 0.02f);
        // Rows are read back in id order, so list index i is the i-th tile written.
        List<Tile> tiles = tiles();
        // Six rows means this one save wrote every image in MediaStore during this test.
        assertEquals(6, tiles.size());
        // The relative_path column is expected to begin with the Pictures folder plus the app's
        // folder name.
        String folder = "Pictures/" + context.getString(R.string.app_folder_name);
        for (int i = 0; i < 6; i++) {
            Tile tile = tiles.get(i);
            // The name is "pm", 8 digits, "_", 6 digits, then the tile's index, then ".JPG"; for
            // example tile 4's name ends in "4.JPG".
            assertTrue(tile.name, tile.name.matches("pm\\d{8}_\\d{6}" + i + "\\.JPG"));
            assertTrue(tile.folder, tile.folder.startsWith(folder));
            // Checked against the decoded type, so the bytes are JPEG and not only labelled as
            // such.
            assertEquals("image/jpeg", tile.encodedAs);
            // Each tile may differ by one pixel from a third of the width (and below, half the
            // height), to allow integer division.
            assertEquals(width / 3f, tile.width, 1f);
            assertEquals(height / 2f, tile.height, 1f);
        }
        // The exact sums make sure rounding leftovers are kept; a width of 1001 might split 333 +
        // 333 + 335, for example.
        assertEquals(width, tiles.get(0).width + tiles.get(1).width + tiles.get(2).width);
        assertEquals(height, tiles.get(0).height + tiles.get(3).height);

        // The save moves on to the saved-tiles screen.
        assertEquals(InstaGridSavedPreActivity.class.getName(), shown.getComponent().getClassName());
        // This flow passes diType 1; the Instagram share test below starts that screen with 0.
        assertEquals(1, shown.getIntExtra("diType", -1));
        // "mylist" carries one file path per tile, in the order written.
        ArrayList<String> paths = shown.getStringArrayListExtra("mylist");
        assertEquals(6, paths.size());
        // The last path has to end in the folder and the name of the sixth MediaStore row, tying
        // the list to the rows just written.
        assertTrue(paths.get(5), paths.get(5).endsWith(folder + "/" + tiles.get(5).name));
    }

    /** The save dialog's format applies: PNG gives .png tiles in PNG, JPEG again gives .JPG in JPEG. */
    @Test
    public void theChosenFormatNamesAndEncodesTheTiles() throws Exception {
        // Opens the maker directly with an imagePath extra holding a 300x300 file Uri, skipping
        // the dashboard and picker.
        InstGridMakerActivity maker = openMaker(new Intent(context, InstGridMakerActivity.class)
                .putExtra("imagePath", photo(300, 300).toString()));
        // Per this test's expectations, radio_btn1 selects PNG and radio_btn2 selects JPEG; each
        // save writes the tiles of the grid the maker opens with.
        save(maker, R.id.radio_btn1);
        save(maker, R.id.radio_btn2);

        // Two saves give six rows, three per save, since tiles() sorts by _id: rows 0 to 2 come
        // from the PNG save and 3 to 5 from the JPEG save.
        List<Tile> tiles = tiles();
        assertEquals(6, tiles.size());
        for (int i = 0; i < 6; i++) {
            Tile tile = tiles.get(i);
            String mimeType = i < 3 ? "image/png" : "image/jpeg";
            assertTrue(tile.name, tile.name.endsWith(i < 3 ? ".png" : ".JPG"));
            // Both the recorded MIME type and the type found in the data must match the chosen
            // format.
            assertEquals(mimeType, tile.mimeType);
            assertEquals(mimeType, tile.encodedAs);
        }
    }

    /**
     * The picker lists the bundled images with a full-width native-ad row at 9; a tap opens the
     * grid maker on that (square) image, and each tab draws its grid over the whole image.
     */
    @Test
    public void aBundledImageOpensTheMakerAndTheTabsSetItsGrid() throws Exception {
        // Built with no intent, as the screen that lists the bundled images.
        SelectImg4InstaActivity select = Robolectric.buildActivity(SelectImg4InstaActivity.class).setup().get();
        idle();
        // The asset names under data/girls, which the list is compared against.
        String[] bundled = context.getAssets().list("data/girls");
        RecyclerView list = select.recyclerView;
        // One asset fewer than the folder holds is shown as an image, plus the extra ad row: for
        // 20 assets that is 19 image rows and 1 ad row, 20 in all.
        assertEquals(bundled.length - 1 + 1, list.getAdapter().getItemCount());
        // Position 9 reports view type 0, the type of the ad row.
        assertEquals(0, list.getAdapter().getItemViewType(9));
        // The ad row at 9 takes 3 spans in the grid's span lookup.
        assertEquals(3, select.gridLayoutManager.getSpanSizeLookup().getSpanSize(9));

        // Tapping position 0 opens the last name in the asset listing, so the list starts from the
        // end of that listing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView_gridview_row).performClick();
        Intent open = shadowOf(select).getNextStartedActivity();
        // Bundled images are passed as file URLs under android_asset, not as content Uris.
        assertEquals("file:///android_asset/data/girls/" + bundled[bundled.length - 1], open.getStringExtra("imagePath"));
        InstGridMakerActivity maker = openMaker(open);
        // The bundled image is square, so the laid-out view must be as well.
        assertEquals(maker.gridImageView.getWidth(), maker.gridImageView.getHeight());
        TabLayout tabs = maker.findViewById(R.id.tabLayout);
        // Walks every tab; for each, idle() lets the selection handler run before the overlay is
        // checked.
        for (int k = 0; k < tabs.getTabCount(); k++) {
            tabs.getTabAt(k).select();
            idle();
            // gridSizes[k] is {columns, rows}, so the tab text reads columns first, for example
            // "3x2".
            int[] size = InstGridMakerActivity.gridSizes[k];
            assertEquals(size[0] + "x" + size[1], tabs.getTabAt(k).getText().toString());
            assertEquals(size[0], maker.gridOverlay.numColumns);
            assertEquals(size[1], maker.gridOverlay.numRows);
            // The overlay matches the image view's size, so its lines cover the whole image.
            assertEquals(maker.gridImageView.getWidth(), maker.gridOverlay.getWidth());
            assertEquals(maker.gridImageView.getHeight(), maker.gridOverlay.getHeight());
        }
    }

    /** A saved tile tapped is shared to Instagram; without Instagram the user is told so. */
    @Test
    public void aSavedTileIsSharedToInstagram() throws Exception {
        // Three photos 100, 110 and 120 pixels wide and 100 high, passed as plain file paths.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            paths.add(new File(photo(100 + 10 * i, 100).getPath()).getPath());
        }
        // The saved screen is built directly, with diType 0 and the three paths.
        InstaGridSavedPreActivity saved = Robolectric.buildActivity(InstaGridSavedPreActivity.class,
                new Intent(context, InstaGridSavedPreActivity.class).putExtra("diType", 0).putExtra("mylist", paths))
                .setup().get();
        GridView grid = saved.gridView;
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());

        // Position 1 is the 110x100 photo; with no matching package installed the tap only shows a
        // toast.
        grid.performItemClick(null, 1, 1);
        idle();
        assertEquals("Failed! Instagram app not installed", ShadowToast.getTextOfLatestToast());

        // Registers the package in the shadow package manager, so the second tap finds it
        // installed.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(context.getPackageManager()).installPackage(instagram);
        grid.performItemClick(null, 1, 1);
        // Polls, because the share is started after the click returns.
        waitFor(() -> shadowOf(saved).peekNextStartedActivity() != null, "the share to Instagram");
        // The started intent is a chooser, and the send intent inside it is taken from
        // EXTRA_INTENT.
        Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        // The shared stream is measured through the resolver; 110x100 proves the tapped tile at
        // position 1 was sent.
        BitmapFactory.Options shared = bounds(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(110, shared.outWidth);
        assertEquals(100, shared.outHeight);
    }

    /** A plain photo of the given size in the cache, as a file Uri. */
    private static Uri photo(int width, int height) throws IOException {
        // Host.photo writes the image file; Uri.fromFile turns it into a file-scheme Uri.
        return Uri.fromFile(Host.photo(width, height));
    }

    /** Starts the grid maker and waits until the photo is shown and laid out. */
    private static InstGridMakerActivity openMaker(Intent intent) throws InterruptedException {
        // setup() starts the maker, and waitFor polls until its bitmap is set, since the photo
        // loads after the activity is up.
        InstGridMakerActivity maker = Robolectric.buildActivity(InstGridMakerActivity.class, intent).setup().get();
        waitFor(() -> maker.bitmap != null, "the photo in the grid maker");
        return maker;
    }

    /** Save, with the format radio (0: as it is), then Save in the dialog; returns the screen opened. */
    private static Intent save(InstGridMakerActivity maker, int formatRadio) throws InterruptedException {
        // The Save button only opens the format dialog, and idle() lets it appear before it is
        // looked up.
        maker.findViewById(R.id.saveBtn).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 0 is never a resource id, so it stands for leaving the dialog's default selected.
        if (formatRadio != 0) {
            ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(formatRadio);
        }
        dialog.findViewById(R.id.save_btn).performClick();
        // peek does not consume the recorded start, so the getNextStartedActivity call below still
        // returns it.
        waitFor(() -> shadowOf(maker).peekNextStartedActivity() != null, "the saved tiles' screen");
        return shadowOf(maker).getNextStartedActivity();
    }

    /** The images in MediaStore, in the order written. */
    private List<Tile> tiles() throws IOException {
        List<Tile> tiles = new ArrayList<>();
        // The column order fixes the indices 0 to 3 read from the cursor below.
        String[] columns = {"_id", "_display_name", "mime_type", "relative_path"};
        // Sorting by _id gives the order of insertion; try-with-resources closes the cursor even
        // if a read fails.
        try (Cursor row = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, "_id")) {
            while (row.moveToNext()) {
                Tile tile = new Tile();
                tile.name = row.getString(1);
                tile.mimeType = row.getString(2);
                tile.folder = row.getString(3);
                // Each row is opened through its content Uri, so the data is read wherever
                // MediaStore stored it, not from a path built by the app.
                BitmapFactory.Options image = bounds(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)));
                tile.width = image.outWidth;
                tile.height = image.outHeight;
                tile.encodedAs = image.outMimeType;
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /**
     * inJustDecodeBounds fills outWidth, outHeight and outMimeType from the header without
     * allocating pixels; decodeStream returns null in this mode, so the result is the options
     * object.
     */
    private BitmapFactory.Options bounds(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ContentResolver resolver = context.getContentResolver();
        // The stream is closed even if decoding throws.
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }
}
