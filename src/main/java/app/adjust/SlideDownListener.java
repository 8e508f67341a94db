/*
 * Finishes the slide-down removal that BaseFragment.removeFragment starts. When the animation
 * ends, the fragment is removed through the transaction prepared before the animation and
 * committed. The start and repeat callbacks do nothing.
 */
package app.adjust;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class SlideDownListener implements Animation.AnimationListener {
    public final androidx.fragment.app.FragmentTransaction transaction;
    public final Fragment fragment;

    public SlideDownListener(androidx.fragment.app.FragmentTransaction transaction, Fragment fragment) {
        this.transaction = transaction;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // commit throws IllegalStateException if the host has already saved its state when the
        // animation ends.
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // no-op
    }
}
