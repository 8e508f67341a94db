package com.renvilin.profilephotomaker.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.ui.IntroPageChangeListener;
import app.ui.IntroPagerAdapter;

import startup.AppInitializer;

/**
 * First-launch intro cards: one page per layout in layoutIds, dots for the current page, and a
 * button that shows "Next" until the last page and "Let's Start" there. "Let's Start" records that
 * the first launch is over and opens the dashboard.
 */
public class IntroCardsActivity extends MainActivity implements View.OnClickListener {
    public int[] layoutIds = {R.layout.intro_card1, R.layout.intro_card2, R.layout.intro_card3};
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public TextView[] dots;
    public Button nextButton;
    public AppInitializer initializer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_cards);
        initializer = new AppInitializer(this);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        nextButton = findViewById(R.id.btn_next);

        addDots(0);
        viewPager.setAdapter(new IntroPagerAdapter(this));
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            int next = viewPager.getCurrentItem() + 1;
            if (next < layoutIds.length) {
                viewPager.setCurrentItem(next);
            } else {
                // Last page: the intro is not shown again (SplashActivity reads the flag).
                initializer.setFirstTimeLaunch(false);
                startActivity(new Intent(this, DashboardActivity.class)
                        .putExtra("isAdShow", getIntent().getBooleanExtra("isAdShow", false)));
                finish();
            }
        }
    }

    /**
     * Redraws one dot per page; the dot of currentPage gets the active colour.
     */
    public final void addDots(int currentPage) {
        dots = new TextView[layoutIds.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText("\u2022");
            dots[i].setTextSize(35f);
            dots[i].setTextColor(inactiveColors[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(activeColors[currentPage]);
        }
    }
}
