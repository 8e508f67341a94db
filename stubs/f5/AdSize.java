// Stand-in for Google Mobile Ads' AdSize (not served here): a banner's width and height in dp.
package f5;

/**
 * Banner size in dp. i is the "invalid" size that callers replace, q the fixed fallback banner.
 */
public class AdSize {
    public static final AdSize i = new AdSize(0, 0);
    public static final AdSize q = new AdSize(320, 50);

    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
