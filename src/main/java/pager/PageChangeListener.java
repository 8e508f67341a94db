/*
 * Keeps a screen in step with the page that a ViewPager2 shows, using the kind to choose the
 * screen. The activity is cast to its type on each page change.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.ProfilePreviewActivity;

/**
 * Follows a ViewPager2's page: kind 2 moves the DashboardActivity slider's dots, kind 3 selects the
 * matching ProfilePreviewActivity tab.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Object activity;
    public final int kind;

    public PageChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 2:
                ((DashboardActivity) activity).updateDots(position);
                return;
            case 3:
            default:
                // Any kind other than 2 treats the activity as a ProfilePreviewActivity and
                // selects the tab whose index equals the page position.
                ProfilePreviewActivity preview = (ProfilePreviewActivity) activity;
                preview.tabLayout.selectTab(preview.tabLayout.getTabAt(position));
        }
    }
}
