package state;

/** Ad state shared by the screens. */
public final class AdsState {
    /**
     * True while a full-screen ad (interstitial or rewarded) is showing: no app-open ad is shown
     * then. The screens that leave the app (store page, picker, billing, save) write it false
     * before leaving, so an app-open ad may show on the way back.
     */
    public static boolean isFullScreenAdShowing;

    private AdsState() {
    }
}
