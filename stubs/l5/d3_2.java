// Stand-in for Google Mobile Ads' request parcel (not served here), under the obfuscated name the
// app uses: what the ad loader's service takes.
package l5;

import android.content.Context;

/** An ad request as handed to the loader. */
public final class d3_2 {

    private d3_2() {
    }

    public static d3_2 a(Context context, c2 request) {
        return new d3_2();
    }
}
