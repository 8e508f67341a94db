// Stand-in for Play Billing's internal immutable list (renamed
// com.google.android.gms.internal.play_billing.f_2 in this build), the type of the product-details
// list in the purchase parameters.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** A fixed list. */
public final class f_2 extends AbstractList<Object> {
    private final Object[] items;

    public f_2(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
