package views;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.za.profilephoto.framemaker.editorapp.R;

/**
 * Posted by MainActivity.animatePremiumButton: kind 1 starts the premium (buy) button's pulse,
 * the same animation the purchase buttons of the dialogs use.
 */
public final class PremiumButtonAnimator implements Runnable {
    public final View view;
    public final int kind;

    public PremiumButtonAnimator(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.purchase_button_animation));
    }
}
