// Stand-in for Google Mobile Ads' RewardItem (not served here), under the obfuscated name the app
// uses: the amount and type of a reward.
package com.google.android.gms.internal.ads;

/** A reward: amount and type. */
public class kk0 {
    private final int amount;
    private final String type;

    public kk0(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
