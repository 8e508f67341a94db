/*
 * Prepares app state at launch and then starts the consent check. onCreate clears the daily reward
 * and unlocked-frame preferences when the stored date differs from today. It also loads the
 * purchase flag into AppControllerGgl, resets both ad prompt counters to zero and counts launches
 * for the rating dialog. onStart then asks the User Messaging Platform for a consent update and
 * hands success and failure to two separate listeners.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import startup.AppInitializer;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.za.profilephoto.framemaker.editorapp.R;

import app.callbacks.ConsentFormErrorListener;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ui.ConsentLoadListener;

import storage.PrefsHelper;

public class SplashActivity extends AppCompatActivity {

    public TextView appNameTextViewTop;

    public static final int defaultValue = 0;
    public PrefsHelper unlockedFramePrefs;
    public PrefsHelper rewardDatePrefs;
    public PrefsHelper rewardCountPrefs;
    public AppInitializer initializer;
    public final SplashActivity activityRef = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final Context context = SplashActivity.this;
        rewardDatePrefs = new PrefsHelper(context, "rw_date_spm");
        rewardCountPrefs = new PrefsHelper(context, "rw_count_spm");
        unlockedFramePrefs = new PrefsHelper(context, "un_frame_list");

        // Dates are compared as day-month-year text in the device locale, so any change of
        // calendar day produces a different string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String todayDate = dateFormat.format(new Date());

        // Get saved date from preferences
        String savedDate = rewardDatePrefs.preferences.getString("rw_date_key", "");

        // If the saved date is different from today's date, reset the daily reward and unlocked frame data
        if (!savedDate.equals(todayDate)) {
            // An empty saved date, as on a first run, also differs from today, so the three stores
            // are cleared in that case too.
            rewardCountPrefs.clear();
            rewardDatePrefs.clear();
            unlockedFramePrefs.clear();
        }

        SharedPreferences buyPrefs = AppControllerGgl.preferences;
        SharedPreferences purchasePrefs = context.getSharedPreferences("is_in_app_purchased", 0);
        purchasePrefs.edit();
        new ArrayList<>();
        // This static flag is read by other screens; for example, SelectImg4InstaActivity skips
        // its interstitial when it is true. It defaults to false when the key has never been
        // written.
        AppControllerGgl.isInAppPurchased = purchasePrefs.getBoolean("is_in_app_purchased", false);


        setContentView(R.layout.activity_splash);


        initializer = new AppInitializer(context);
        appNameTextViewTop = findViewById(R.id.textView);
        ProgressBar progressBar = findViewById(R.id.progressBar);


        if (AppControllerGgl.isInAppPurchased) {
            // Purchasers see "Initializing..." in place of the layout's default text.
            appNameTextViewTop.setText("Initializing...");
        }

        // commit writes synchronously, so both counters are 0 before a later screen reads them;
        // "pr2" is the counter SelectImg4InstaActivity checks.
        context.getSharedPreferences("count", 0)
                .edit()
                .putInt("pr", 0)
                .commit();

        context.getSharedPreferences("count2", 0)
                .edit()
                .putInt("pr2", 0)
                .commit();

        int launchCount = context.getSharedPreferences("mpPref", 0)
                .getInt("ratingDialogFirstTimeCounter", 0);
        // A stored 2 is written back as 3, and a missing key starts from 0 and becomes 1.
        launchCount++;

        SharedPreferences ratingPrefs;
        ratingPrefs = context.getSharedPreferences("mpPref", 0);
        SharedPreferences.Editor editor = ratingPrefs.edit();
        editor.putInt("ratingDialogFirstTimeCounter", launchCount);
        editor.commit();
    }

    @Override
    public final void onStart() {
        // onStart runs on every return to this activity, so the consent update is requested again
        // each time.
        super.onStart();
        SplashActivity activity = activityRef;

        new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("C9E8B3DB42D237D528CCCD5807CD0FD1")
                .build();

        // Users are not tagged as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // Success goes to ConsentLoadListener, which receives this activity and the consent
        // information; failure goes to ConsentFormErrorListener, built with code 8.
        OnConsentInfoUpdateSuccessListener onSuccess = new ConsentLoadListener(this, activity, consentInformation);

        OnConsentInfoUpdateFailureListener onFailure = new ConsentFormErrorListener(8);
        consentInformation.requestConsentInfoUpdate(activity, params, onSuccess, onFailure);
    }


}
