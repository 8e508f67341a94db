/*
 * Periodic page advance for the dashboard's ViewPager2: each run moves one page forward, wrapping
 * to 0. It then schedules the activity's autoScrollRunnable on the activity's handler again after
 * 7000 ms.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;

public final class AutoScrollTask implements Runnable {
    public final DashboardActivity activity;
    public final long delayMillis;
    public final ViewPager2 pager;
    public final int pageCount;

    public AutoScrollTask(DashboardActivity activity, ViewPager2 pager, int pageCount) {
        this.activity = activity;
        this.pager = pager;
        this.pageCount = pageCount;
        this.delayMillis = 7000L;
    }
    @Override
    public final void run() {
        int nextPage = this.pager.getCurrentItem() + 1;
        if (nextPage >= this.pageCount) {
            nextPage = 0;
        }
        // Also wraps when the next page equals activeImages.length. With 3 images and pageCount 4,
        // page 2 + 1 = 3 passes the first check but becomes 0 here.
        this.pager.setCurrentItem(nextPage != this.activity.activeImages.length ? nextPage : 0);
        this.activity.handler.postDelayed(this.activity.autoScrollRunnable, this.delayMillis);
    }
}
