// Stand-in for Google Mobile Ads' AdSize (not served here): a banner's width and height in dp.
// The app's inlined adaptive-banner code starts from INVALID and reads two SDK fields without a
// public name: q the fixed size it falls back to, and isAnchoredAdaptive.
package com.google.android.gms.ads;

/** Banner size in dp. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize q = new AdSize(320, 50);

    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean isAnchoredAdaptive;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
