/*
 * Checks the limits and gates behind the frame jobs, reusing FramesJobTest's step helpers.
 * Preferences seeded before the gallery opens set the reward count, and buy with
 * Host.purchaseCompletes makes the user a buyer. Each test then inspects the activity's preference
 * wrappers, adapters, started intents, toasts and saved file.
 */
package jobs;

import static jobs.FramesJobTest.POPULAR_3_LOCKED;
import static jobs.FramesJobTest.addPhoto;
import static jobs.FramesJobTest.openGallery;
import static jobs.FramesJobTest.openMaker;
import static jobs.FramesJobTest.openSaveDialog;
import static jobs.FramesJobTest.tab;
import static jobs.FramesJobTest.tapRow;
import static jobs.FramesJobTest.tapRowForDialog;
import static jobs.FramesJobTest.waitForSavedPreview;
import static jobs.Host.bounds;
import static jobs.Host.idle;
import static jobs.Host.shown;
import static jobs.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.AllFramesActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import models.FrameItem;

/**
 * The rules the frame jobs rest on: the daily limit of rewarded unlocks (its reset at the next
 * day's start is in StartJobTest), the lock gate for buyers and non-buyers, the profile maker's own
 * unlock, and the buyer's save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FramesRulesTest {

    @After
    public void freshHost() throws Exception {
        Host.reset();
    }

    @Test
    public void rewardedUnlocksStopAfterFourADay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the seeded count is stored before the gallery opens.
        context.getSharedPreferences("rw_count_spm", 0).edit().putInt("rw_count_key", 3).commit();
        AllFramesActivity gallery = openGallery();

        tapRowForDialog(gallery.pageAdapters.get(0).recyclerView, 2).findViewById(R.id.btn_watch_ad).performClick();
        idle();
        assertEquals(4, gallery.rewardCountPrefs.getInt(0, "rw_count_key"));
        assertEquals(Arrays.asList(POPULAR_3_LOCKED), gallery.unlockedFramesPrefs.getUnlockedFrames());

        // Jumping to page 1 without a smooth scroll, then idling, lays out Classic's rows so that
        // tapRow can find row 1.
        gallery.viewPager.setCurrentItem(1, false);
        idle();
        tapRowForDialog(gallery.pageAdapters.get(1).recyclerView, 1).findViewById(R.id.btn_watch_ad).performClick();
        idle();
        assertEquals("You have reached max rewards limit try on next day", ShadowToast.getTextOfLatestToast());
        assertEquals(4, gallery.rewardCountPrefs.getInt(0, "rw_count_key"));
        assertEquals(1, gallery.unlockedFramesPrefs.getUnlockedFrames().size());
        assertTrue(((FrameItem) gallery.pageAdapters.get(1).adapter.items.get(1)).locked);
    }

    @Test
    public void aBuyerPassesTheLockGate() throws Exception {
        AllFramesActivity gallery = openGallery();
        assertTrue(((FrameItem) gallery.pageAdapters.get(0).items.get(2)).locked);
        tapRowForDialog(gallery.pageAdapters.get(0).recyclerView, 2).findViewById(R.id.btn_buy).performClick();
        buy(gallery);
        assertTrue(AppControllerGgl.isInAppPurchased);

        tapRow(gallery.pageAdapters.get(0).recyclerView, 2);
        assertEquals(POPULAR_3_LOCKED, shadowOf(gallery).getNextStartedActivity().getStringExtra("imagePath"));
        // loadFrameItems is called afresh with an empty list, so its lock flags come from the
        // current purchase state, not from the gallery's earlier lists.
        for (Object frame : MainActivity.loadFrameItems(gallery, "Classic", new ArrayList())) {
            assertFalse(((FrameItem) frame).locked);
        }
    }

    @Test
    public void theProfileMakersLockedFrameReachesCardAndPreviewOnlyOnceUnlocked() throws Exception {
        ProfileMakerActivity maker = openMaker();
        tab(maker, 1).performClick();
        idle();
        // Bitmap identity marks the frame change, since frames load off the main thread.
        Bitmap oldFrame = shown(maker.cardImageView);
        tapRowForDialog(maker.backgroundsPanel.recyclerView, 2).findViewById(R.id.closeBtn).performClick();
        maker.findViewById(R.id.previewBtn).performClick();
        assertEquals(FramesJobTest.POPULAR_1, shadowOf(maker).getNextStartedActivity().getStringExtra("framePath"));

        View watchAd = tapRowForDialog(maker.backgroundsPanel.recyclerView, 2).findViewById(R.id.btn_watch_ad);
        assertEquals(View.VISIBLE, watchAd.getVisibility());
        watchAd.performClick();
        waitFor(() -> shown(maker.cardImageView) != oldFrame, "the unlocked frame on the card");
        assertEquals(Arrays.asList(POPULAR_3_LOCKED), maker.unlockedFramesPrefs.getUnlockedFrames());
        assertEquals(1, maker.rewardCountPrefs.getInt(0, "rw_count_key"));
        assertFalse(((FrameItem) maker.backgroundsPanel.adapter.items.get(2)).locked);
        maker.findViewById(R.id.previewBtn).performClick();
        assertEquals(POPULAR_3_LOCKED, shadowOf(maker).getNextStartedActivity().getStringExtra("framePath"));

        // A second unlock in the same visit (Classic's locked frame 2) shows unlocked too.
        maker.backgroundsPanel.tabLayout.getTabAt(1).select();
        idle();
        Bitmap firstUnlocked = shown(maker.cardImageView);
        // Row 1 is the locked frame on the Classic tab, just selected.
        tapRowForDialog(maker.backgroundsPanel.recyclerView, 1).findViewById(R.id.btn_watch_ad).performClick();
        waitFor(() -> shown(maker.cardImageView) != firstUnlocked, "the second unlocked frame on the card");
        assertFalse(((FrameItem) maker.backgroundsPanel.adapter.items.get(1)).locked);
    }

    @Test
    public void aBuyersSaveIsAPngWithoutWatermark() throws Exception {
        ProfileMakerActivity maker = openMaker();
        buy(maker);
        addPhoto(maker, 1, 600, 400);
        openSaveDialog(maker).findViewById(R.id.save_btn).performClick(); // the defaults: PNG
        // Checked straight after the click, while the save is still pending: no watermark is shown
        // for a buyer.
        assertEquals(View.GONE, maker.watermarkLayout.getVisibility());

        File file = new File(waitForSavedPreview(maker).getStringExtra("imagePath"));
        assertTrue(file.getName().endsWith(".png"));
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(0x89, bytes[0] & 0xff);
        assertEquals('P', bytes[1]);
        assertEquals(maker.cardImageView.getWidth(), bounds(file).outWidth);
        assertEquals(View.GONE, maker.watermarkLayout.getVisibility());
    }

    /** The user buys from the purchase dialog (the store's report of it is handed in by Host). */
    static void buy(MainActivity activity) throws Exception {
        // Idles so the dialog opened by the buy click is in place before the purchase is reported;
        // it is then dismissed so that later dialogs are the latest ones.
        idle();
        Host.purchaseCompletes(activity);
        activity.purchaseDialog.dismiss();
    }
}
