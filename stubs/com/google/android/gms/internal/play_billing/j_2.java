// Stand-in for Play Billing's internal empty immutable list constant (renamed
// com.google.android.gms.internal.play_billing.j_2 in this build).
package com.google.android.gms.internal.play_billing;

/** Holds the empty list. */
public final class j_2 {
    public static final f_2 g = new f_2();

    private j_2() {
    }
}
