package rewards;

/** Told that a rewarded ad is on screen. */
public interface AdShownListener {
    void onAdShown();
}
