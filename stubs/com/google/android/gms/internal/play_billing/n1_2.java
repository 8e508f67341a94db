// Stand-in for an R8 leftover of Play Billing (com.google.android.gms.internal.play_billing.n1_2.s):
// a call that only hands a value on and has no effect. Library code that casts the value to a type
// this build does not have throws right after it.
package com.google.android.gms.internal.play_billing;

/** Takes a value and does nothing with it. */
public final class n1_2 {
    private n1_2() {
    }

    public static void s(Object value) {
    }
}
