/*
 * Shows the user's photo in a frame across three swipeable preview pages with matching tabs, a
 * banner ad and, for non-purchasers, an occasional interstitial. onCreate reads the photo and
 * frame paths from the launching intent and builds one PreviewFragment per entry in
 * previewDrawables, each told its own layout index. The tab mediator and both listeners all work
 * off the same pager. Back presses step the pager back one page at a time before the activity
 * closes.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import com.google.android.material.tabs.TabLayoutMediator;
import tabs.TabSelectedListener;

import holders.TabConfigurator;

import pager.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.ActivityClickListener;
import app.adapters.FragmentPageAdapter;

import app.adjust.PreviewFragment;

public class ProfilePreviewActivity extends MainActivity {
    public final ProfilePreviewActivity selfRef = this;
    /**
     * Only the length of this array is used here: it fixes the number of preview pages at three,
     * and onBackPressed assumes the last page is index 2.
     */
    public final int[] previewDrawables = new int[]{R.drawable.ps1, R.drawable.ps2, R.drawable.ps3};
    public static final int DEFAULT_VALUE4 = 0;
    public TabLayout tabLayout;
    public ViewPager2 pager;
    public int selectedIndex2;
    public String imagePath;
    public String framePath;

    @Override
    public final void onBackPressed() {
        // The status is set on every back press, before the page check, so it also runs when the
        // press only moves the pager.
        PresenceTracker.getInstance().setStatus("online");
        // Pages 2 and 1 each step back one page, and only page 0 lets the press reach the default
        // handling, so leaving from page 2 takes three presses.
        if (pager.getCurrentItem() == 2)
            pager.setCurrentItem(1);
        else if (pager.getCurrentItem() == 1)
            pager.setCurrentItem(0);
        else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = selfRef.getSharedPreferences(
                "count2", 0);
        SharedPreferences.Editor editor = prefs.edit();
        ArrayList<Integer> arrallfiles = new ArrayList<Integer>();
        // pr2 is read from the count2 preferences with 0 as the default; nothing in this method
        // writes it back.
        int pr2 = prefs.getInt("pr2", DEFAULT_VALUE4);
        setContentView(R.layout.activity_profile_preview);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AppControllerGgl.loadAdaptiveBannerAd(selfRef, adContainerView, AppControllerGgl.getCollapsibleAdRequest(2));
        // Either extra is null if the intent lacks it, and is passed on to every fragment as is.
        imagePath = getIntent().getStringExtra("imgPath");
        framePath = getIntent().getStringExtra("framePath");
        if (!AppControllerGgl.isInAppPurchased) {
            // Shows the interstitial on every fifth count: with pr2 = 10 it shows, with 7 or 0 it
            // does not.
            if (pr2 > 0 && pr2 % 5 == 0) {
                showInterstitialAd(selfRef, null);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 11));

        tabLayout = findViewById(R.id.tabLayout2);
        pager = findViewById(R.id.viewpager2);

        ArrayList fragments = new ArrayList<>();

        for (int i = 0; i < previewDrawables.length; i++) {
            PreviewFragment item = new PreviewFragment(0);
            item.layoutType = i;
            item.frameUrl = framePath;
            item.userImageUrl = imagePath;
            fragments.add(item);
        }
        // Keeps one page on each side built, so with three pages the neighbours of the current
        // page stay alive while swiping.
        pager.setOffscreenPageLimit(1);
        FragmentPageAdapter pagerAdapter = new FragmentPageAdapter(this);
        pagerAdapter.fragments = fragments;
        pager.setAdapter(pagerAdapter);
        // registers the page change callback on the pager
        pager.registerOnPageChangeCallback(new PageChangeListener(this, 3));
        // attach needs the pager's adapter to be set already, which is why it comes after
        // setAdapter.
        new TabLayoutMediator(tabLayout, pager, new TabConfigurator(7)).attach();
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 2));
    }

}
