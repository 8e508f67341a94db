/*
 * Builds BackEvent objects and reads their properties through one shared instance. Each getter
 * first rejects a null event with Checks, then returns the matching platform property.
 * createBackEvent passes its four values to the platform constructor in the same order.
 */
package app.backnav;

import android.window.BackEvent;

import intrinsics.Checks;

public final class BackEventHelper {

    /**
     * The class has no state, so every caller can share this single instance.
     */
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Checks.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Checks.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Checks.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Checks.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
