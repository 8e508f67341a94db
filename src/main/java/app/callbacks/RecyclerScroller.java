package app.callbacks;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.q0_2;
import androidx.recyclerview.widget.z_2;

import com.renvilin.profilephotomaker.MainActivity;

/**
 * Smooth scroller that moves the target child by its offset from the center.
 */
public final class RecyclerScroller extends z_2 {
    public final MainActivity activity;
    public final q0_2 layoutManager;

    public RecyclerScroller(MainActivity activity, Context context, q0_2 layoutManager) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final float d(DisplayMetrics displayMetrics) {
        // 320 / densityDpi: at 480 dpi this returns about 0.667, and at 160 dpi it returns 2.
        return 320.0f / displayMetrics.densityDpi;
    }

    // scrolls the found view by its offset from the center, decelerating
    @Override
    public final void h(View view, c1_2 state, androidx.datastore.preferences.protobuf.e_2 action) {
        int DEFAULT_VALUE = MainActivity.DEFAULT_VALUE;
        activity.getClass();
        int[] snapDistance = new int[2];
        q0_2 layoutManager = this.layoutManager;
        // An axis whose check fails keeps offset 0, so there is no movement on that axis.
        if (layoutManager.d()) {
            snapDistance[0] = MainActivity.computeChildCenterOffset(layoutManager, view, new a0_2(layoutManager, 0));
        }
        if (layoutManager.e()) {
            snapDistance[1] = MainActivity.computeChildCenterOffset(layoutManager, view, new a0_2(layoutManager, 0));
        }
        int dx = snapDistance[0];
        int dy = snapDistance[1];
        // Takes the larger of the two distances. If e returns 100, the duration is ceil(100 /
        // 0.3356) = 298.
        int duration = (int) Math.ceil(((double) e(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d);
        // A zero duration leaves the action untouched.
        if (duration > 0) {
            DecelerateInterpolator decelerateInterpolator = this.j;
            action.a = dx;
            action.b = dy;
            action.c = duration;
            action.g = decelerateInterpolator;
            action.e = true;
        }
    }
}
