/*
 * Builds the app's home screen: a navigation drawer, four feature buttons, a paged image slider
 * with dot indicators and auto-scroll, an exit dialog and ad banners. Purchase state from
 * AppControllerGgl decides the flow in onCreate: unpurchased users get the purchase dialog, a
 * start-up interstitial and the five-image slider, while purchased users get the two-image slider
 * and a hidden premium button. The handler, the auto-scroll runnable and the page-change callback
 * are created in onCreate and released in onDestroy. The activity also checks for app updates and
 * answers the results of the update flow and of the notification permission request.
 */
package com.renvilin.profilephotomaker.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;




import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;




import app.ui.ActivityClickListener;
import app.ui.AutoScrollTask;
import app.ui.ActionBarDrawerListener;
import app.ui.AppOpenAdCallback;
import app.ui.DashboardDismissListener;
import app.ui.InstallSuccessListener;
import app.ui.SliderPageTransformer;
import ui.PermissionDialogListener;
import app.adapters.ImageSliderAdapter;

import storage.PrefsHelper;


import pager.PageChangeListener;



import java.util.List;

/**
 * Serves as its own click listener for the dashboard buttons and as the drawer's item listener, so
 * every click reaches onClick and every drawer item reaches onNavigationItemSelected.
 */
public class DashboardActivity extends MainActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public final DashboardActivity selfActivity = this;
    public LottieAnimationView premiumButton;
    public DrawerLayout drawerLayout;
    /**
     * Slider pages for users without the in-app purchase; there are five, so the slider's page
     * index runs 0 to 4.
     */
    public final Integer[] firstSliderImages = new Integer[]{
            R.drawable.sl1,
            R.drawable.sl2,
            R.drawable.sl3,
            R.drawable.sl4,
            R.drawable.sl5
    };
    /**
     * Slider pages for users who have made the purchase; page index runs 0 to 1.
     */
    public final Integer[] secondSliderImages = new Integer[]{
            R.drawable.slider1,
            R.drawable.slider2
    };
    /**
     * Set once in onCreate to one of the two arrays above; its length fixes the adapter's page
     * count, the auto-scroll wrap length and the number of dots.
     */
    public Integer[] activeImages;
    public LinearLayout dotsLayout;
    public ViewPager2 viewPager;
    public TextView[] dotViews; // To hold references to all dot TextViews
    public PageChangeListener pageChangeCallback;  // Field-level listener for ViewPager2
    /**
     * Created when the activity is constructed, so posted runnables run on the main thread, where
     * views may be touched.
     */
    public final Handler handler = new Handler();
    public AutoScrollTask autoScrollRunnable;
    public PrefsHelper clickCounter;
    /**
     * In-memory copy of the persisted tap count; each feature button increments it and writes it
     * back under the "pr2" key, so the two must stay in step.
     */
    public int clickCount;
    public static final int initialPage = 0;


    public AppUpdateManager appUpdateManager;

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isAdShow = getIntent().getBooleanExtra("isAdShow", false);

        setContentView(R.layout.activity_dashboard);

        // Initialize and set up ad view
        AppControllerGgl.loadAdaptiveBannerAd(
                selfActivity,
                findViewById(R.id.ad_view_container),
                AppControllerGgl.getCollapsibleAdRequest(2)
        );

        // Button click counter initialization
        clickCounter = new PrefsHelper(selfActivity, "count2");
        clickCount = clickCounter.getInt(0, "pr2");

        // Launch extras (read but not used here)
        boolean showAd = getIntent().getBooleanExtra("showAd", false);
        boolean isFirstLoad = getIntent().getBooleanExtra("isFirstLoad", false);

        premiumButton = findViewById(R.id.btn_buy);

        // The exit dialog is built once here and only shown later from onBackPressed; it is
        // bottom-anchored, full width and has a transparent window background.
        secondaryDialog = new Dialog(selfActivity);

        secondaryDialog.setContentView(R.layout.layout_app_exit_dialog);
        secondaryDialog.setCancelable(true);

        if (secondaryDialog.getWindow() != null) {
            secondaryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            secondaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            secondaryDialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        if (secondaryDialog != null) {
            TextView backCardView = secondaryDialog.findViewById(R.id.btn_exit);
            FrameLayout frameLayout = secondaryDialog.findViewById(R.id.ad_view_container);

            if (!AppControllerGgl.isInAppPurchased)
            {
                AdSize adSize = AdSize.BANNER;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // The exit dialog's banner request gets a 5000 ms timeout, and it is loaded only
                // for unpurchased users.
                requestBuilder.config.timeoutMillis = 5000;
                AppControllerGgl.loadHeaderFooterBannerAd(frameLayout, new AdRequest(requestBuilder), adSize);
            }

            backCardView.setOnClickListener(new ActivityClickListener(selfActivity,18));
        }

        // Purchase state decides the whole start-up path: the dialog, the interstitial and which
        // slider set is used.
        if (!AppControllerGgl.isInAppPurchased) {
            showPurchaseDialog(selfActivity, connectBilling());
            showInterstitialAd(selfActivity, new AppOpenAdCallback(this, 0));

            activeImages = firstSliderImages;
        } else {
            // Purchased users lose the premium button: its animation is cancelled and it is
            // removed from layout with GONE.
            activeImages = secondSliderImages;
            if (premiumButton != null) {
                premiumButton.cancelAnimation();
                premiumButton.setVisibility(View.GONE);
            }
        }

        ImageView menuBtn = findViewById(R.id.menuBtn);

        RelativeLayout button1 = findViewById(R.id.button1);
        RelativeLayout button2 = findViewById(R.id.button2);
        RelativeLayout button3 = findViewById(R.id.button3);
        RelativeLayout button4 = findViewById(R.id.button4);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        menuBtn.setOnClickListener(this);
        premiumButton.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        LinearLayout holder = findViewById(R.id.holder);

        ActionBarDrawerListener listener = new ActionBarDrawerListener(this, drawerLayout, holder);
        drawerLayout.addDrawerListener(listener);

        // A transparent scrim and zero drawer elevation keep the content from being dimmed or
        // shadowed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawerLayout.setDrawerElevation(0f);

        // Sync the toggle icon with the current drawer state
        listener.syncState();
        navigationView.setNavigationItemSelectedListener(DashboardActivity.this);

        // Setup image slider with the current list
        ImageSliderAdapter adapter = new ImageSliderAdapter(selfActivity, activeImages);

        dotsLayout = findViewById(R.id.layoutDots);
        viewPager = findViewById(R.id.viewpager);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);

        // Keeping one page alive on each side, together with clipToPadding false and the side
        // padding below, lets neighbouring slides show at the edges.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setElevation(5f);

        // Disable clipping to the padding to see adjacent pages
        viewPager.setClipToPadding(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Side padding is about 2% of screen width; for example, 1080 px wide gives 1080 / 52 = 20
        // px on each side, since integer division drops the remainder.
        int marginStart = metrics.widthPixels / 52;

        viewPager.setPadding(marginStart, 0, marginStart, 0);

        // Auto-scroll logic
        int length = activeImages.length;
        autoScrollRunnable = new AutoScrollTask(selfActivity, viewPager, length);
        // The first auto-scroll step runs 7 seconds after creation; onDestroy removes any step
        // still pending.
        handler.postDelayed(autoScrollRunnable, 7000);

        viewPager.setPageTransformer(new SliderPageTransformer());

        // Initialize the field-level listener
        pageChangeCallback = new PageChangeListener(this, 2);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Dots are drawn once for page 0 before any page change occurs; later redraws pass the new
        // page index.
        updateDots(initialPage);

        // Obtain the shared in-app update manager
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The update manager must be assigned before this call, because requestAppUpdateInfo reads
        // the field.
        requestAppUpdateInfo();

        // purchaseDialog may be null, such as for purchased users, so the dismiss listener is only
        // attached when it exists.
        if (purchaseDialog!=null){
            purchaseDialog.setOnDismissListener(new DashboardDismissListener(this));
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        // Back first closes an open start drawer; only with the drawer closed does it show the
        // exit dialog, and super is not called, so back never finishes the activity directly.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        boolean startDrawerOpen = drawer.isDrawerOpen(GravityCompat.START);

        if (!startDrawerOpen) {
            if (secondaryDialog != null) {
                secondaryDialog.show();
            }
        } else {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the four feature buttons bumps and saves the tap count before starting its
        // screen, so the count includes taps whose launch later fails.
        if (v.getId() == R.id.button1) {
            clickCounter.putInt(++clickCount, "pr2");
            startActivity(new Intent(selfActivity, AllFramesActivity.class));
        } else if (v.getId() == R.id.button2) {
            clickCounter.putInt(++clickCount, "pr2");
            // The editor picker is opened with intentFor set to 2.
            startActivity(new Intent(selfActivity, SelectImg4EditActivity.class).putExtra("intentFor", 2));
        } else if (v.getId() == R.id.button3) {
            clickCounter.putInt(++clickCount, "pr2");
            startActivity(new Intent(selfActivity, SelectImg4InstaActivity.class));
        } else if (v.getId() == R.id.button4) {
            clickCounter.putInt(++clickCount, "pr2");
            startActivity(new Intent(selfActivity, SavedActivity.class));
        } else if (v.getId() == R.id.menuBtn) {
            // The menu button toggles the start drawer, closing it if open and opening it
            // otherwise.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        } else if (v.getId() == R.id.btn_buy) {
            reshowPurchaseDialog();
        }
    }

    /**
     * Called when the start-up interstitial is closed or could not be shown (AppOpenAdCallback kind
     * 0): the purchase dialog built in onCreate comes next; its dismissal asks for notifications.
     */
    public final void proceedToNextActivity() {
        reshowPurchaseDialog();
    }

    /** The drawer has no menu of its own: a selected item only closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    //  region     AppUpdate

    public final void requestAppUpdateInfo() {
        // The update check is asynchronous; only the success path is handled, by
        // InstallSuccessListener, and a failed lookup adds no listener.
        Task task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(new InstallSuccessListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 123 carries the update flow's result; only results other than OK or
        // CANCELED start a fresh update check, so a user cancel is not asked again at once.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                requestAppUpdateInfo();
            }
        }
    }

    // endregion

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after a feature screen is closed, so the
        // premium button's animation is restarted each time.
        animatePremiumButton(premiumButton);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 112) {
            // Check if permissions are denied
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // One listener instance serves both dialog buttons, so it must tell OK and Cancel
                // apart itself.
                PermissionDialogListener dialogListener = new PermissionDialogListener(this, 0);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage("Please allow to show important notifications.");
                dialogBuilder.setPositiveButton("OK", dialogListener);
                dialogBuilder.setNegativeButton("Cancel", dialogListener);
                dialogBuilder.create().show();
            }
        }
    }

    /**
     * Rebuilds every dot on each call rather than recolouring; page must be a valid slider index,
     * and both colour arrays need an entry at that index.
     */
    public final void updateDots(int page) {
        // Initialize dotViews array to match the number of activeImages
        dotViews = new TextView[activeImages.length];

        // Define arrays for active and inactive colors
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews(); // Remove existing dots
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            // The HTML entity renders as a bullet character, giving each dot its shape.
            dotViews[i].setText(Html.fromHtml("&#8226;")); // Dot character
            dotViews[i].setTextSize(35f); // Size of the dot
            // Every dot first takes the inactive colour at index page, so all inactive dots share
            // one colour that changes with the current page.
            dotViews[i].setTextColor(inactiveColors[page]); // Inactive color
            dotsLayout.addView(dotViews[i]);
        }

        // Set active dot color
        if (dotViews.length > 0) {
            // The guard skips colouring when there are no images, where dotViews[page] would
            // otherwise be out of range.
            dotViews[page].setTextColor(activeColors[page]);
        }
    }

    @Override
    public final void onDestroy() {
        // Stop the pending auto-scroll
        if (autoScrollRunnable != null) {
            // The pending auto-scroll is removed before the views go away, so it cannot run
            // against a destroyed pager.
            handler.removeCallbacks(autoScrollRunnable);
        }

        // Clean up listener
        if (viewPager != null && pageChangeCallback != null) {
            // Both null checks cover an onCreate that stopped before these fields were assigned.
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroy();
    }
}
