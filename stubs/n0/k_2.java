// Stand-in for Google Mobile Ads' request builder base (not served here), under the obfuscated
// name the app uses: it holds the request settings (field c) and takes the network extras (f(Bundle)).
package n0;

import android.os.Bundle;

import l5.b2_2;

/**
 * Base of every ad request builder: the settings object that callers fill in.
 */
public abstract class k_2 {
    /** Request settings; callers cast it to the settings type of their builder. */
    public final b2_2 c;

    protected k_2(b2_2 settings) {
        this.c = settings;
    }

    /** Takes network extras (e.g. the collapsible-banner position); no ad server reads them here. */
    public k_2 f(Bundle networkExtras) {
        return this;
    }
}
