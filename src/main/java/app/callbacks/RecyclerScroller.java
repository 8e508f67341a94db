/*
 * Smooth scroller that brings a target item to a centred position. Its speed is fixed relative to
 * screen density. When the target view is laid out, it measures the view's offset on each axis the
 * layout manager can scroll, using MainActivity.computeChildCenterOffset. It then replaces the
 * default action with a decelerating one.
 */
package app.callbacks;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.MainActivity;

public final class RecyclerScroller extends LinearSmoothScroller {
    public final MainActivity activity;
    public final RecyclerView.LayoutManager layoutManager;

    public RecyclerScroller(MainActivity activity, Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // This value is milliseconds per pixel. At 320 dpi it gives 1 ms per pixel, so 500 px
        // takes about 500 ms; at 480 dpi it gives about 0.67 ms per pixel.
        return 320.0f / displayMetrics.densityDpi;
    }

    // scrolls the found view by its offset from the center, decelerating
    @Override
    protected final void onTargetFound(View view, RecyclerView.State state, Action action) {
        // Index 0 holds the x offset and index 1 the y offset. An axis the layout manager cannot
        // scroll keeps 0, so the scroll moves only along scrollable axes.
        int[] snapDistance = new int[2];
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager.canScrollHorizontally()) {
            snapDistance[0] = MainActivity.computeChildCenterOffset(layoutManager, view, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            snapDistance[1] = MainActivity.computeChildCenterOffset(layoutManager, view, OrientationHelper.createVerticalHelper(layoutManager));
        }
        int dx = snapDistance[0];
        int dy = snapDistance[1];
        // Takes the larger of the two distances. If calculateTimeForScrolling returns 100, the duration is ceil(100 /
        // 0.3356) = 298.
        int duration = (int) Math.ceil(((double) calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d);
        // When the view is already centred, both offsets are 0 and the computed time is 0, so the
        // action is left unchanged.
        if (duration > 0) {
            action.update(dx, dy, duration, this.mDecelerateInterpolator);
        }
    }
}
