package app.adapters;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    /**
     * Starts as null and must be set before the pager asks for the item count.
     */
    public List fragments;

    public FragmentPageAdapter(FragmentActivity host) {
        super(host);
    }

    public final int getItemCount() {
        return this.fragments.size();
    }

    /** The pages are built by the host; the pager gets them by position. */
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

}
