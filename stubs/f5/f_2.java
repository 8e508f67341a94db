// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here), under the obfuscated name
// the app uses.
package f5;

import l5.b2_2;
import n0.k_2;

/**
 * Ad request builder. The int is the kind number that the merged class took; it changes nothing.
 */
public class f_2 extends k_2 {

    public f_2(int kind) {
        super(new b2_2());
    }

    /** For the builders that the app names otherwise, each with its own settings type. */
    protected f_2(b2_2 settings) {
        super(settings);
    }
}
