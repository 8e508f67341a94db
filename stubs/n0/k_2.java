// Stand-in for Google Mobile Ads' request builder base (not served here), under the obfuscated
// name the app uses: it holds the request settings (field c) and the network extras (f(Bundle)).
package n0;

import android.os.Bundle;

import l5.b2_2;

/**
 * Base of every ad request builder: the settings object that callers fill in, and the extras.
 */
public abstract class k_2 {
    /** Request settings; callers cast it to the settings type of their builder. */
    public final b2_2 c;
    public final Bundle extras = new Bundle();

    protected k_2(b2_2 settings) {
        this.c = settings;
    }

    /** Adds network extras (e.g. the collapsible-banner position). */
    public k_2 f(Bundle networkExtras) {
        extras.putAll(networkExtras);
        return this;
    }
}
