package rewards;

/** Told how a rewarded ad ended. */
public interface RewardListener {
    void onAdDismissed();

    default void onAdFailedToShow() {
    }

    default void onRewardVideoEnded() {
    }
}
