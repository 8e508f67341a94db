package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The app's own page transformer for the DashboardActivity image slider: the centred page is full
 * height and the neighbours peeking in at the sides are shrunk.
 */
public final class SliderPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(@NonNull View page, float position) {
        page.setScaleY(0.85f + (1 - Math.min(1f, Math.abs(position))) * 0.15f);
    }
}
