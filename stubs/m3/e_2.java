// Stand-in for Play Billing's BillingFlowParams (and its builder's fields), renamed m3.e_2 in this
// build; the fields TextOptionListener's inlined launchBillingFlow sets and reads.
package m3;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.f_2;

/** What to buy, and the optional purchase parameters. */
public class e_2 {
    /** Obfuscated account id, obfuscated profile id. */
    public String b;
    public String c;
    /** The first product names a package. */
    public boolean d;
    /** The offer is personalised by the developer. */
    public boolean e;
    /** Subscription update parameters. */
    public d_2 f;
    /** The product details list (empty when SKUs are bought). */
    public f_2 g;
    /** The SKUs to buy. */
    public ArrayList h;

    public e_2(int unused) {
    }

    /** The obfuscated account id. */
    public final String a() {
        return b;
    }
}
