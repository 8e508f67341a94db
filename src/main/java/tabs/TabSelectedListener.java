/*
 * Switches what a tab strip shows, by the kind given at construction: kinds 1 and 2 turn a pager
 * to the selected tab's index, kind 3 does nothing, kinds 4 and 6 build a new StickerAdapter over
 * another list and set it on the owner's RecyclerView, and kind 5 asks the profile fragment to
 * refresh. The owner is held as an Object and cast on each selection, so it must be the type its
 * kind expects.
 */
package tabs;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.Activities.AllFramesActivity;
import com.renvilin.profilephotomaker.Activities.ProfilePreviewActivity;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.ArrayList;

import app.adapters.StickerAdapter;
import app.adjust.OverlaysFragment;
import app.adjust.ProfileFragment;
import app.adjust.StickersFragment;
import app.main.callback.DispatchCallback;
import handlers.AdapterCallback;

/**
 * Tab changes, by kind of owner: 1 all-frames gallery and 2 profile preview (show that page),
 * 3 filters (one list for every tab: nothing to swap), 4 overlays (list the tab's overlay folder),
 * 5 profile frames (list the tab's category), 6 stickers (tab 0 stickers, tab 1 typography).
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Only a change of tab acts; re-selecting the current tab goes to onTabReselected, which does
     * nothing, so the list is not rebuilt then.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (kind) {
            case 1:
                ((AllFramesActivity) owner).viewPager.setCurrentItem(position);
                return;
            case 2:
                ((ProfilePreviewActivity) owner).pager.setCurrentItem(position);
                return;
            case 3:
                return;
            // The selected index picks one of the four folder fields, so this strip must have
            // exactly four tabs; a fifth would throw ArrayIndexOutOfBoundsException. The folder is
            // listed afresh on each selection.
            case 4: {
                OverlaysFragment fragment = (OverlaysFragment) owner;
                // The "Overlays" tabs are in the order leaks, bokeh, gradients, particles.
                String[] folders = {fragment.leaksCategory, fragment.bokehCategory, fragment.gradientsCategory, fragment.particlesCategory};
                fragment.overlays = MainActivity.listAssetFiles(fragment.activity, folders[position]);
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
                // The adapter is replaced rather than refilled, and the existing layout manager is
                // handed to the callback rather than a new one being made.
                fragment.adapter = new StickerAdapter(fragment.activity, fragment.overlays, new DispatchCallback(fragment, 22, layoutManager));
                fragment.recyclerView.setAdapter(fragment.adapter);
                return;
            }
            case 5:
                ((ProfileFragment) owner).refreshItems();
                return;
            // Any kind other than 1 to 5 lands here and casts the owner to StickersFragment. Index
            // 0 shows the stickers and every other index shows the typography files.
            default: {
                StickersFragment fragment = (StickersFragment) owner;
                ArrayList list = position == 0 ? fragment.stickers : fragment.typographyFiles;
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
                fragment.adapter = new StickerAdapter(fragment.activity, list, new AdapterCallback(fragment, layoutManager, list, 11));
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
