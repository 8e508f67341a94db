/*
 * Robolectric tests for the start path a new user meets: splash, intro cards, dashboard buttons,
 * slider, drawer, exit sheet, purchase prompt, notification permission, update check and ads.
 * Host.idle(ms) moves the clock on so timed steps such as the splash delay and slider paging
 * happen inside a test, and launchSplash and dashboard wrap building a screen with a one-second
 * idle. State kept in SharedPreferences and static fields persists within a test, which is how
 * later launches in the same test see what the first launch wrote. Host.reset runs after each
 * test.
 */
package jobs;

import static jobs.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.renvilin.profilephotomaker.Activities.AllFramesActivity;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.IntroCardsActivity;
import com.renvilin.profilephotomaker.Activities.SavedActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4EditActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.Activities.SplashActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.Ads.AppOpenManagerGgl;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.ConsentDismissListener;
import host.AppStart;
import models.FrameItem;

/** Start, intro cards, dashboard, exit sheet, purchase prompt and ads, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Runs after every test, so state changed in one test through Host is reset before the next
     * one starts.
     */
    @After
    public void freshHost() throws Exception {
        Host.reset();
    }

    /**
     * One second is enough for the splash to start its next screen, as the first test shows; the
     * started intent is returned.
     */
    static Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Built and idled for a second, so the dashboard's delayed dialogs and ads have had time to
     * appear.
     */
    static DashboardActivity dashboard() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle(1000);
        return dash;
    }

    /** Draws frames as a device would, so the drawer's slide animation runs. */
    static void frames(Activity activity) {
        // The decor must already be laid out, because createBitmap rejects a zero width or height.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms is about one second of drawing; each draw lets the draw-driven slide
        // move on a step.
        for (int i = 0; i < 60; i++) {
            idle(16);
            decor.draw(canvas);
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A first launch goes splash, then intro, then dashboard; a second launch in the same test
     * goes straight from the splash to the dashboard.
     */
    @Test
    public void firstLaunchGoesThroughIntroToDashboardAndLaterLaunchesSkipIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started after 500 ms, but something is by 1000 ms, so the splash waits
        // between the two.
        idle(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(500);
        Intent toIntro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroCardsActivity.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AppControllerGgl.isInAppPurchased);

        IntroCardsActivity intro = Robolectric.buildActivity(IntroCardsActivity.class, toIntro).setup().get();
        // Before each Next tap nothing has been started; after the last page's tap the button
        // reads "Let's Start" and the dashboard is started.
        for (int page = 0; page < intro.layoutIds.length; page++) {
            assertNull(shadowOf(intro).getNextStartedActivity());
            intro.nextButton.performClick();
            idle(500);
        }
        assertEquals("Let's Start", intro.nextButton.getText().toString());
        assertEquals(DashboardActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // The intro's completion persists within the test, so this launch skips it.
        assertEquals(DashboardActivity.class.getName(), launchSplash().getComponent().getClassName());
    }

    /** A consent form shown again after the first one, and closed once consent is given, moves the splash on. */
    @Test
    public void consentGivenOnTheReloadedFormMovesTheSplashOn() {
        // create() only, so the splash's later lifecycle steps do not move it on by themselves.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(splash);
        // The consent info is updated with no parameters and empty callbacks, leaving the state
        // the listener then reads.
        consent.requestConsentInfoUpdate(splash, null, () -> { }, error -> { });
        idle();
        // The listener is called directly with a null form error, as the reloaded form's close
        // would; a second later the intro has been started.
        new ConsentDismissListener(splash, consent, splash, 1).onConsentFormDismissed(null);
        idle(1000);
        assertEquals(IntroCardsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reward data and unlocked frames are cleared only when the stored day is not today, while
     * both counters are reset on every launch.
     */
    @Test
    public void splashClearsRewardDataAndUnlocksOnlyWhenTheStoredDayIsNotToday() {
        // Today in the dd-MMM-yyyy pattern the seeded date also uses.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        // One fixed past day and then today, each seeded fresh before its own launch.
        for (String day : new String[]{"01-Jan-2000", today}) {
            prefs("rw_date_spm").edit().putString("rw_date_key", day).commit();
            prefs("rw_count_spm").edit().putInt("rw_count_key", 3).commit();
            // Seeds one unlocked frame, the one that sits at index 2 of the gallery's first page.
            prefs("un_frame_list").edit().putString("unlocked_frames", "[\"" + FramesJobTest.POPULAR_3_LOCKED + "\"]").commit();
            prefs("count").edit().putInt("pr", 4).commit();
            prefs("count2").edit().putInt("pr2", 4).commit();
            launchSplash();
            boolean kept = day.equals(today);
            assertEquals(kept, prefs("rw_date_spm").contains("rw_date_key"));
            // A count of 3 is kept only for today; a cleared count reads back as the default, 0.
            assertEquals(kept ? 3 : 0, prefs("rw_count_spm").getInt("rw_count_key", 0));
            assertEquals(kept, prefs("un_frame_list").contains("unlocked_frames"));
            assertEquals(0, prefs("count").getInt("pr", -1));
            assertEquals(0, prefs("count2").getInt("pr2", -1));
            AllFramesActivity gallery = Robolectric.buildActivity(AllFramesActivity.class).setup().get();
            // The seeded frame shows as unlocked only while its unlock list is kept.
            assertEquals(!kept, ((FrameItem) gallery.pageAdapters.get(0).items.get(2)).locked);
        }
    }

    /**
     * Each of the four buttons opens its screen, and each tap adds one to pr2, which reaches 4.
     */
    @Test
    public void dashboardButtonsOpenTheirScreens() {
        DashboardActivity dash = dashboard();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        Class<?>[] screens = {AllFramesActivity.class, SelectImg4EditActivity.class, SelectImg4InstaActivity.class, SavedActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            dash.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(4, prefs("count2").getInt("pr2", 0));
    }

    /**
     * Each promotion button sends a VIEW intent for a store page, and no two buttons open the same
     * page.
     */
    @Test
    public void crossPromotionButtonsAskForTheirStorePages() {
        DashboardActivity dash = dashboard();
        int[] buttons = {R.id.im1_none, R.id.im2_none, R.id.im3_none, R.id.im4_none};
        List<String> pages = new ArrayList<>();
        for (int id : buttons) {
            dash.findViewById(id).performClick();
            Intent intent = shadowOf(dash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            assertFalse(pages.contains(intent.getDataString()));
            pages.add(intent.getDataString());
        }
    }

    /**
     * Five pages with five dots; after 7 s the slider has paged itself from 0 to 1.
     */
    @Test
    public void sliderShowsFiveImagesAndPagesByItself() {
        DashboardActivity dash = dashboard();
        assertEquals(5, dash.viewPager.getAdapter().getItemCount());
        assertEquals(5, dash.dotsLayout.getChildCount());
        assertEquals(0, dash.viewPager.getCurrentItem());
        idle(7000);
        assertEquals(1, dash.viewPager.getCurrentItem());
    }

    /**
     * The open drawer shifts the content by the drawer's width and scales it to 6/7, about 0.857;
     * Back closes it without opening the exit sheet.
     */
    @Test
    public void drawerOpensAndClosesWithItsSlideEffect() {
        DashboardActivity dash = dashboard();
        View holder = dash.findViewById(R.id.holder);
        View drawer = dash.findViewById(R.id.nav_view);
        dash.findViewById(R.id.menuBtn).performClick();
        frames(dash);
        assertTrue(dash.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(drawer.getWidth(), holder.getTranslationX(), 0.5f);
        assertEquals(6f / 7f, holder.getScaleX(), 0.01f);

        dash.onBackPressed();
        frames(dash);
        assertFalse(dash.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(0f, holder.getTranslationX(), 0.5f);
        assertFalse(dash.secondaryDialog.isShowing());
    }

    /**
     * Back with the drawer closed shows the exit sheet, and its button finishes the dashboard.
     */
    @Test
    public void backOpensTheExitSheetWhoseButtonExits() {
        DashboardActivity dash = dashboard();
        dash.onBackPressed();
        assertTrue(dash.secondaryDialog.isShowing());
        dash.secondaryDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(dash.isFinishing());
    }

    /**
     * A new user's dashboard shows the purchase dialog; Continue starts billing, which ends
     * unpaid, with no flag set and no screen started.
     */
    @Test
    public void purchaseContinueLaunchesBillingThatEndsUnpaid() {
        DashboardActivity dash = dashboard();
        assertTrue(dash.purchaseDialog.isShowing());
        dash.purchaseDialog.findViewById(R.id.continueBtn).performClick();
        idle(1000);
        assertFalse(AppControllerGgl.isInAppPurchased);
        assertFalse(prefs("is_in_app_purchased").getBoolean("is_in_app_purchased", false));
        assertNull(shadowOf(dash).getNextStartedActivity());
    }

    /**
     * With an empty product list, Continue only shows a toast.
     */
    @Test
    public void purchaseContinueWithNoProductsListedSaysUnderProcess() {
        DashboardActivity dash = dashboard();
        dash.showPurchaseDialog(dash, new ArrayList());
        dash.purchaseDialog.findViewById(R.id.continueBtn).performClick();
        assertEquals("Packages under Process", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After a completed purchase the splash reads "Initializing...", and the dashboard has no
     * purchase dialog, 2 slider pages, no premium button and no banner.
     */
    @Test
    public void completedPurchaseGivesTheBuyersStartAndDashboard() throws Exception {
        Host.purchaseCompletes(dashboard());
        assertTrue(AppControllerGgl.isInAppPurchased);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Initializing...", ((TextView) splash.findViewById(R.id.textView)).getText().toString());
        DashboardActivity buyer = dashboard();
        assertNull(buyer.purchaseDialog);
        assertEquals(2, buyer.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, buyer.premiumButton.getVisibility());
        assertEquals(0, ((ViewGroup) buyer.findViewById(R.id.ad_view_container)).getChildCount());
    }

    /**
     * Closing the dialog requests the notification permission with code 112 after a delay; a grant
     * shows no alert, and a refusal shows an AlertDialog.
     */
    @Test
    public void closingThePurchaseDialogAsksForNotificationsAndExplainsARefusal() {
        DashboardActivity dash = dashboard();
        dash.purchaseDialog.findViewById(R.id.closeBtn).performClick();
        idle(1500);
        assertEquals(112, shadowOf(dash).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(dash).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand, since Robolectric shows no permission prompt.
        dash.onRequestPermissionsResult(112, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        dash.onRequestPermissionsResult(112, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A fake update manager with update version 2 is put in place of the dashboard's own; the
     * request then shows its confirmation dialog.
     */
    @Test
    public void availableUpdateStartsTheUpdateFlow() {
        DashboardActivity dash = dashboard();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(dash);
        updates.setUpdateAvailable(2);
        dash.appUpdateManager = updates;
        dash.requestAppUpdateInfo();
        idle(100);
        assertTrue(updates.isConfirmationDialogVisible());
    }

    /**
     * With the ad providers started, the dashboard places a banner and shows the purchase dialog;
     * going to the background and back replaces the loaded app-open ad without finishing the
     * dashboard.
     */
    @Test
    public void adsCallBackAndTheScreensGoOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.startProviders(app);
        AppOpenManagerGgl appOpen = null;
        // The manager is found in the Application's private callbacks list through reflection,
        // since it registers itself there; if there are several, the last one wins.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManagerGgl) {
                appOpen = (AppOpenManagerGgl) callbacks;
            }
        }

        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle(1000);
        DashboardActivity dash = controller.get();
        // Banner placed, interstitial closed and the purchase dialog that follows it shown.
        assertEquals(1, ((ViewGroup) dash.findViewById(R.id.ad_view_container)).getChildCount());
        assertTrue(dash.purchaseDialog.isShowing());
        // The app-open ad loaded on coming to the front is shown on the next return, then replaced.
        AppOpenAd loaded = appOpen.appOpenAd;
        assertNotNull(loaded);
        // pause and stop followed by start and resume stand in for leaving the app and coming
        // back.
        controller.pause().stop();
        idle(1000);
        controller.start().resume();
        idle(1000);
        assertNotNull(appOpen.appOpenAd);
        // A different instance after the return shows the first ad was used and a new one loaded.
        assertNotSame(loaded, appOpen.appOpenAd);
        assertFalse(AppOpenManagerGgl.isShowingAd);
        assertFalse(dash.isFinishing());
    }
}
