// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here), under the
// obfuscated name the app uses: b() dismissed, c(AdError) failed to show, d() shown.
package f5;

/** Callbacks of a full-screen ad; all empty unless overridden. */
public abstract class v_2 {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad could not be shown. */
    public void c(a_2 error) {
    }

    /** The ad was shown. */
    public void d() {
    }
}
