/*
 * Keeps the intro page dots and the next button's label in step with the selected page; only
 * onPageSelected does any work.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.renvilin.profilephotomaker.Activities.IntroCardsActivity;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroCardsActivity activity;

    public IntroPageChangeListener(IntroCardsActivity introCardsActivity) {
        this.activity = introCardsActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        IntroCardsActivity introCardsActivity = this.activity;
        // Dots are redrawn for the new position before the label is chosen.
        introCardsActivity.addDots(position);
        // The last index is layoutIds.length - 1; with four layouts, page 3 shows "Let's Start"
        // and pages 0 to 2 show "Next".
        if (position == introCardsActivity.layoutIds.length - 1) {
            introCardsActivity.nextButton.setText("Let's Start");
        } else {
            introCardsActivity.nextButton.setText("Next");
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
