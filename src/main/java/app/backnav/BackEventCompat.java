/*
 * Holds a fixed copy of an Android BackEvent: the constructor reads touch position, progress and
 * swipe edge once through BackEventHelper, so these fields never change afterwards.
 */
package app.backnav;

import android.window.BackEvent;

import intrinsics.Checks;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {

        // A null event is rejected here before any getter runs.
        Checks.checkNotNullParameter(backEvent, "backEvent");
        BackEventHelper helper = BackEventHelper.INSTANCE;

        this.touchX = helper.getTouchX(backEvent);

        this.touchY = helper.getTouchY(backEvent);

        this.progress = helper.getProgress(backEvent);

        this.swipeEdge = helper.getSwipeEdge(backEvent);
    }

    @Override
    public String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
