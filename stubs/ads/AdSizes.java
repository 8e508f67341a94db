// Stand-in for Google Mobile Ads' AdSize (not served here), under the name the dashboard uses for
// the standard 320x50 banner.
package ads;

import f5.AdSize;

/** Same as f5.AdSize. */
public class AdSizes extends AdSize {
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public AdSizes(int width, int height) {
        super(width, height);
    }
}
