// Stand-in for Google Mobile Ads' request data (not served here), under the obfuscated name the
// app uses: the settings of a built request.
package l5;

/** Data of a built ad request. */
public class c2 {

    public c2(b2_2 settings) {
    }
}
