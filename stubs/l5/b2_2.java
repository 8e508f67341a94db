// Stand-in for Google Mobile Ads' request settings that a builder fills in (not served here),
// under the obfuscated name the app uses: j is the HTTP timeout in ms (-1 unset).
package l5;

/** Settings of an ad request under construction; the app's other settings names extend it. */
public class b2_2 {
    public int j = -1;
}
