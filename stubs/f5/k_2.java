// Stand-in for Google Mobile Ads' LoadAdError (not served here), under the obfuscated name the app
// uses. The stand-in ads always load, so nothing reports one; it is the type the callbacks take.
package f5;

/** An ad load error. */
public class k_2 extends a_2 {

    public k_2(int code, String message) {
        super(code, message);
    }
}
