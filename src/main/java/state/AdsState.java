package state;

/** Ad state shared by the screens. */
public final class AdsState {
    /** A full-screen ad, or a screen outside the app, is in front: no app-open ad is shown then. */
    public static boolean isFullScreenAdShowing;

    private AdsState() {
    }
}
