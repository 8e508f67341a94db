/*
 * Forwards animator callbacks to an EditorAnimationCallback and tracks whether the current run was
 * cancelled, so completion fires only after an end that was not cancelled.
 */
package app.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SheetAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final EditorAnimationCallback owner;

    public SheetAnimatorListener(final EditorAnimationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Set before notifying, because onAnimationEnd follows a cancel and must then skip
        // onCompleted.
        this.cancelled = true;
        this.owner.onCancelled();
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.onEnded();
        // Completion runs only when the animation was not cancelled
        if (!this.cancelled) {
            this.owner.onCompleted();
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.owner.onStarted(animator);
        // Reset on every start, so a listener reused for a new run does not keep an earlier
        // cancel.
        this.cancelled = false;
    }
}
