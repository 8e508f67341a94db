package app.adapters;

import java.util.List;

import pager.FragmentAdapterBase;

public final class FragmentPageAdapter extends FragmentAdapterBase {
    /**
     * Starts as null and must be set before the pager asks for the item count.
     */
    public List fragments;

    public FragmentPageAdapter(androidx.fragment.app.f0_2 host) {
        super(host);
    }

    public final int getItemCount() {
        return this.fragments.size();
    }

}
