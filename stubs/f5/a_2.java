// Stand-in for Google Mobile Ads' AdError (not served here), under the obfuscated name the app
// uses: field a is the code, b the message.
package f5;

/** An ad error. */
public class a_2 {
    public final String b;

    public a_2(int code, String message) {
        this.b = message;
    }
}
