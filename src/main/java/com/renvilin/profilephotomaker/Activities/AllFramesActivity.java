/*
 * Shows the frame categories as tabs over a ViewPager2, with one FramesListFragment per category.
 * The category list comes from a JSON raw resource, and each category's frames are loaded together
 * with the set of unlocked frames. onCreate runs in a fixed order: it reads prefs and billing,
 * sets the layout and ads, then loads unlockedFrames and categories before building the pages and
 * attaching the tabs. Each fragment sends its reward and ad callbacks to this activity. The
 * activity records the unlock and reward stats, refreshes the visible page, and once the ad is
 * dismissed offers to open ProfileMakerActivity with the unlocked frame.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import com.google.android.material.tabs.TabLayoutMediator;
import tabs.TabSelectedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.AllFramesClickListener;

import app.adapters.FragmentPageAdapter;
import app.adapters.FrameListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import holders.TabConfigurator;

import storage.PrefsHelper;

import app.adjust.FramesListFragment;

import rewards.AdShownListener;
import rewards.RewardEarnedListener;
import rewards.RewardListener;

import models.CategoryItem;

public class AllFramesActivity extends MainActivity implements
        RewardEarnedListener,
        RewardListener, AdShownListener {

    // 🔹 Core Components
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public LottieAnimationView buyButton;

    // 🔹 PREFERENCES / DATA HELPERS
    public PrefsHelper prefs;
    /**
     * Besides naming a position, this is the fallback value 0 for the "pr2" visit count read in
     * onCreate.
     */
    public static final int DEFAULT_POSITION = 0;

    // 🔹 FRAME & CATEGORY DATA
    public ArrayList<CategoryItem> categories;
    /**
     * Filled from connectBilling and handed to showPurchaseDialog.
     */
    public ArrayList frameOptions;
    /**
     * Overwritten by each loadFrameItems call, so after setup it holds the last category's frames
     * and after a reward the current page's frames.
     */
    public ArrayList frameList;
    public ArrayList unlockedFrames;

    // 🔹 ADAPTER & FRAGMENTS
    public ArrayList<FramesListFragment> pageAdapters;

    // 🔹 ACTIVITY STATE & IMAGE HANDLING
    public String imagePath;
    public int selectedIndex;
    public final AllFramesActivity thisActivity = this;
    // --------------------------------------------------------------------
    // Lifecycle
    // --------------------------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PrefsHelper(thisActivity, "count2");
        // With no stored count this reads 0, and 0 fails the visitCount > 0 check below, so no
        // interstitial is shown.
        int visitCount = prefs.getInt(DEFAULT_POSITION, "pr2");

        // Called before setContentView, and its result is needed by showPurchaseDialog further
        // down.
        frameOptions = this.connectBilling();
        setContentView(R.layout.activity_all_frames);

        AppControllerGgl.loadAdaptiveBannerAd(thisActivity, findViewById(R.id.ad_view_container),
                AppControllerGgl.getCollapsibleAdRequest(2));

        buyButton = findViewById(R.id.btn_buy);
        // For example, a count of 10 shows an interstitial (10 % 5 == 0), while 7 does not.
        if(!AppControllerGgl.isInAppPurchased){
            // Every fifth counted visit shows an interstitial
            if (visitCount > 0 && visitCount % 5 == 0) {
                showInterstitialAd(thisActivity, null);
            }
        }else{
            if(buyButton!=null){
                buyButton.cancelAnimation();
                buyButton.setVisibility(View.GONE);
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AllFramesClickListener(this,0));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        frameList = new ArrayList<>();

        showPurchaseDialog(thisActivity, frameOptions);

        buyButton.setOnClickListener(new AllFramesClickListener(this,1));
        // Must run before buildPageAdapters, which passes unlockedFrames to loadFrameItems for
        // every category.
        unlockedFrames = unlockedFramesPrefs.getUnlockedFrames();
        // Also has to come before buildPageAdapters, because that loop runs once per category.
        categories = parseCategories(thisActivity);
        pageAdapters = buildPageAdapters(viewPager);
        // Attached only after buildPageAdapters has set the ViewPager2 adapter;
        // TabLayoutMediator.attach throws IllegalStateException when the pager has no adapter.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this, 26)).attach();
        System.out.println("nnnnnnniop001-="+ unlockedFramesPrefs.getUnlockedFrames().toString());
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this,1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        animatePremiumButton(buyButton);
    }

    /** The buy button (AllFramesClickListener action 1): shows the purchase dialog again. */
    public final void handleActionClick() {
        reshowPurchaseDialog();
    }

    @Override
    public final void onUserEarnedReward(String imagePath) {
        this.imagePath=imagePath;
        unlockedFramesPrefs.addUnlockedFrame(unlockedFrames,imagePath);
        // The pattern gives day, abbreviated month and year, using the month names of the default
        // locale.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
        // Store the day of the latest reward when it changed
        if(!rewardDatePrefs.preferences.getString("rw_date_key", "").equals(today)){
            rewardDatePrefs.editor.putString("rw_date_key", today);
            // commit writes the new date synchronously before the reward count is updated.
            rewardDatePrefs.editor.commit();
        }

        // The count increments from the stored value with a default of 0, so a stored 3 becomes 4
        // and a first reward stores 1.
        int count = rewardCountPrefs.getInt(0, "rw_count_key") + 1;
        rewardCountPrefs.putInt( count, "rw_count_key");
        Log.e("onUserEarnedReward", "rewardEarned-=" + imagePath + ":=" + unlockedFramesPrefs.getUnlockedFrames().toString());

        // Read again after addUnlockedFrame so that loadFrameItems below sees the newly unlocked
        // frame.
        unlockedFrames= unlockedFramesPrefs.getUnlockedFrames();
        // buildPageAdapters adds one fragment per category in tab order, so the current pager
        // index picks both the fragment and its category, for example page 2 with
        // categories.get(2).
        FramesListFragment fragment = pageAdapters.get(viewPager.getCurrentItem());
        frameList=MainActivity.loadFrameItems( thisActivity, categories.get(viewPager.getCurrentItem()).title, unlockedFrames);
        FrameListAdapter adapter = fragment.adapter;
        if(adapter!=null){
            // Clear the selection and show the refreshed frames
            adapter.selectedPosition = -1;
            // The adapter's own list is cleared and refilled in place, so the adapter keeps the
            // same list reference.
            List items = adapter.items;
            items.clear();
            items.addAll(frameList);
            adapter.notifyDataSetChanged();
            System.out.println("mmmmmmmmmmmmmop001");
        }else{
            System.out.println("mmmmmmmmmmmmmop002");
        }
    }

    @Override
    public final void onBackPressed() {
        // The status is set on every back press, before deciding whether to change page or leave.
        PresenceTracker.getInstance().setStatus("online");
        // Only page 1 steps back to page 0; from any other page, back goes to the default
        // handling.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public final void onAdShown() {}

    @Override
    public final void onAdDismissed()
    {
        Log.d("mRewardedAdTag0", "Ad dismissed fullscreen content00..true");
        // imagePath is filled by onUserEarnedReward, so a dismissed ad only opens the unlocked-frame
        // dialog after a reward.
        if(imagePath!=null){
            Intent intent = new Intent(thisActivity, ProfileMakerActivity.class);
            intent.putExtra("showAd", false);
            intent.putExtra("categoryToLoad",categories.get(viewPager.getCurrentItem()).title);
            intent.putExtra("imagePath",imagePath);
            showFrameUnlockedDialog(thisActivity, intent);
            // Cleared so that a later dismissal with no new reward does not reopen the dialog.
            imagePath = null;
        }
    }



    // -------------------- DATA PARSING --------------------

    private ArrayList<CategoryItem> parseCategories(Context context) {
        // The whole resource is copied into a StringWriter in 1024-character chunks and then
        // parsed as a single JSON object.
        ArrayList<CategoryItem> categories = new ArrayList<>();
        InputStream is = context.getResources().openRawResource(R.raw.all_dashboard_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) writer.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        try {
            JSONObject root = new JSONObject(writer.toString());
            JSONArray array = root.getJSONArray("categories");
            for (int i = 0; i < array.length(); i++) {
                CategoryItem category = new CategoryItem();
                JSONObject item = array.getJSONObject(i);
                category.title = item.getString("title");
                category.icon = item.getString("icon");
                // The value is not stored, but an item without a boolean "isSelected" throws
                // JSONException, which ends the loop and keeps only the categories added before
                // it.
                item.getBoolean("isSelected");
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty list here means buildPageAdapters creates no pages.
        return categories;
    }

    private ArrayList<FramesListFragment> buildPageAdapters(ViewPager2 viewPager) {
        ArrayList<FramesListFragment> list = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            frameList = MainActivity.loadFrameItems(thisActivity,
                    categories.get(i).title,
                    unlockedFrames
            );
            // Each fragment gets its own list from loadFrameItems, and onUserEarnedReward later
            // replaces the frames through the fragment's adapter.
            FramesListFragment fragment = new FramesListFragment(0);
            fragment.items = frameList;
            fragment.category = categories.get(i).title;
            fragment.settings = prefs;
            // The activity serves as each fragment's reward and ad callback, which routes rewards
            // back to onUserEarnedReward.
            fragment.requestInfo = this;
            fragment.rewardListener = this;
            fragment.shownListener = this;
            list.add(fragment);


        }
        FragmentPageAdapter adapter = new FragmentPageAdapter(thisActivity);
        // The fragments are assigned before setAdapter, so the pager sees every page from its
        // first layout.
        adapter.fragments = list;
        viewPager.setAdapter(adapter);
        // The returned list keeps the same order as the pages, so pager indexes can be used
        // directly in onUserEarnedReward.
        return list;
    }


}
