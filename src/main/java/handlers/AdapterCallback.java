package handlers;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.List;

import app.adjust.BackgroundsFragment;
import app.adjust.FramesListFragment;
import app.adjust.StickersFragment;
import app.ui.BitmapTargetCallback;
import editor.EditorController;
import listeners.ItemClickCallback;
import models.BackgroundItem;
import models.FrameItem;

/**
 * Row taps of three panels, by kind. 9: a background (owner BackgroundsFragment, then its
 * RecyclerView and layout manager) replaces the editor's image. 10: a frame of the all-frames
 * gallery (owner FramesListFragment, then its frames and activity) opens the profile maker, or the
 * locked-frame dialog. 11: a sticker (owner StickersFragment, then its layout manager and list) is
 * added to the editor.
 */
public final class AdapterCallback implements ItemClickCallback {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public AdapterCallback(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position) {
        switch (kind) {
            case 9: {
                BackgroundsFragment fragment = (BackgroundsFragment) owner;
                ((MainActivity) fragment.requireActivity()).attachScrollListener(position, (LinearLayoutManager) second, (RecyclerView) first);
                // No host hands the panel its image view: it is the editor's source image.
                if (fragment.image == null && fragment.helper != null) {
                    fragment.image = ((EditorController) fragment.helper).photoEditorView.getSource();
                }
                String path = ((BackgroundItem) fragment.items.get(position)).path;
                Glide.with(fragment.requireContext()).asBitmap().load(path).into(new BitmapTargetCallback(fragment, 2));
                return;
            }
            case 10: {
                FramesListFragment fragment = (FramesListFragment) owner;
                FragmentActivity activity = (FragmentActivity) second;
                FrameItem frame = (FrameItem) ((List) first).get(position);
                // The same gate as the profile maker's frames panel: a locked frame offers the
                // purchase or a rewarded ad instead.
                if (frame.locked && !AppControllerGgl.isInAppPurchased) {
                    MainActivity.showLockedItemDialog(activity, frame.path, fragment.requestInfo, fragment.shownListener, fragment.rewardListener);
                    return;
                }
                if (fragment.settings != null) {
                    fragment.settings.putInt(++fragment.selectedIndex, "pr2");
                }
                Intent intent = new Intent(activity, ProfileMakerActivity.class);
                intent.putExtra("showAd", true);
                intent.putExtra("categoryToLoad", fragment.category);
                intent.putExtra("imagePath", frame.path);
                activity.startActivity(intent);
                return;
            }
            default: {
                StickersFragment fragment = (StickersFragment) owner;
                ((MainActivity) fragment.requireActivity()).attachScrollListener(position, (LinearLayoutManager) first, fragment.recyclerView);
                String path = (String) ((List) second).get(position);
                Glide.with(fragment.requireContext()).asBitmap().load(path).into(new BitmapTargetCallback(fragment, 6));
            }
        }
    }
}
