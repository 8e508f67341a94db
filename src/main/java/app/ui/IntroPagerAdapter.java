/*
 * Pages the intro by inflating one layout per entry of the activity's layoutIds, adding it to the
 * pager container, and returning the view itself as the page key. isViewFromObject is therefore an
 * identity check, and destroyItem removes that same view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.renvilin.profilephotomaker.Activities.IntroCardsActivity;

public final class IntroPagerAdapter extends PagerAdapter {
    public final IntroCardsActivity activity;

    public IntroPagerAdapter(IntroCardsActivity introCardsActivity) {
        this.activity = introCardsActivity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Read on each call, so the page count always equals the array's length.
        return this.activity.layoutIds.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        IntroCardsActivity introCardsActivity = this.activity;
        // The container is passed for layout params but attachToRoot is false, so the explicit
        // addView below is what puts the page on screen.
        View page = ((LayoutInflater) introCardsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(introCardsActivity.layoutIds[position], viewGroup, false);
        viewGroup.addView(page);
        return page;
    }
}
