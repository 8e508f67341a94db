// Stand-in for Google Mobile Ads' AdSize (not served here): a banner's width and height in dp.
// i, q and d are SDK fields without a public name that the app's inlined adaptive-banner code
// reads: i the size it starts from, q the fixed size it falls back to, d "anchored adaptive".
package com.google.android.gms.ads;

/** Banner size in dp. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize i = new AdSize(0, 0);
    public static final AdSize q = new AdSize(320, 50);

    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
