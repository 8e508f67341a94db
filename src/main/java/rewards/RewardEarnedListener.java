package rewards;

/** Told that the user earned the reward of a rewarded ad shown to unlock the frame at path. */
public interface RewardEarnedListener {
    void onUserEarnedReward(String path);
}
