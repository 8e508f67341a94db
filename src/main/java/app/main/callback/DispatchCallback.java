/*
 * Routes list item clicks and rewarded-ad callbacks for several screens through one class, where
 * the kind fixed at construction picks the branch and how first and second are cast. Kinds 18 and
 * 19 open an editor activity for the clicked image path and pass a post-incremented counter to the
 * activity's prefs. Kinds 21, 22 and any other value first hand the position, layout manager and
 * recycler view to the MainActivity host's attachScrollListener, then load a filtered image,
 * overlay or frame into the fragment through Glide and BitmapTargetCallback. A reward callback
 * ignores kind and forwards the rewarded path to a RewardEarnedListener held in first.
 */
package app.main.callback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.adjust.FiltersFragment;
import app.adjust.OverlaysFragment;
import app.adjust.ProfileFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4EditActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;

import filters.FilterRenderState;

import java.util.List;

import rewards.AdShownListener;
import rewards.FrameUnlockListener;
import listeners.ItemClickCallback;
import rewards.RewardListener;
import rewards.RewardEarnedListener;

import models.BackgroundItem;
import models.FilterItem;
import models.FrameItem;

import app.ui.BitmapTargetCallback;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #first} and {@link #second}
 * hold the objects that kind works on.
 */
public final class DispatchCallback implements ItemClickCallback, OnUserEarnedRewardListener {
    /**
     * Selects the branch in onItemClick: 18, 19, 21 and 22 have their own cases, and every other
     * value falls to the default case, which casts first to ProfileFragment; a kind paired with
     * the wrong objects fails with ClassCastException on the first click.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, kind, second, which differs from the field order.
     */
    public DispatchCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(int viewPosition) {
        switch (kind) {
            case 18:
                SelectImg4EditActivity selectImg4EditActivity = (SelectImg4EditActivity) first;
                List list = (List) second;
                // A null list makes the click do nothing; a null path skips the launch but still
                // logs the list size.
                if (list != null) {
                    String editPath = ((BackgroundItem) list.get(viewPosition)).path;
                    if (editPath != null) {
                        selectImg4EditActivity.startActivity(new Intent(selectImg4EditActivity.selfRef, EditPhotoActivity.class).putExtra("imagePath", editPath).putExtra("isFromEditImg", true));
                        // The post-increment passes the count before it grows: with launchCount at
                        // 3 the call receives 3 and the field becomes 4.
                        selectImg4EditActivity.prefs.putInt(selectImg4EditActivity.launchCount++, "pr2");
                    }
                    System.out.println("bbbbbbbbbbbbnm001-=" + list.size());
                    return;
                }
                return;
            case 19:
                SelectImg4InstaActivity selectImg4InstaActivity = (SelectImg4InstaActivity) first;
                List instaList = (List) second;
                // No null checks here, so the list must be non-null and the position within its
                // size, or the click throws.
                String instaPath = ((BackgroundItem) instaList.get(viewPosition)).path;
                selectImg4InstaActivity.startActivity(new Intent(selectImg4InstaActivity.activityRef, InstGridMakerActivity.class).putExtra("imagePath", instaPath));
                // Same post-increment as kind 18: a promptCounter of 0 passes 0 and leaves the
                // field at 1.
                selectImg4InstaActivity.countPrefs.putInt(selectImg4InstaActivity.promptCounter++, "pr2");
                System.out.println("bbbbbbbbbbbbnm001-=" + instaList.size());
                return;
            case 21:
                FiltersFragment filtersFragment = (FiltersFragment) first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) second;
                ((MainActivity) filtersFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager, filtersFragment.recyclerView);
                // Without a copy of the image nothing is filtered, though the scroll listener has
                // already been attached.
                Bitmap bitmap = filtersFragment.imageCopy;
                if (bitmap != null) {
                    FilterItem filterItem = (FilterItem) filtersFragment.filters.get(viewPosition);
                    Context fragmentContext = filtersFragment.requireContext();
                    String filterName = filterItem.name;
                    FilterRenderState filterRenderState = filtersFragment.filterSource;
                    // Filtering starts from the fragment's unfiltered copy each time, so picking
                    // filters one after another does not stack their effects.
                    Bitmap filtered = MainActivity.applyFilter(fragmentContext, filterRenderState, bitmap, filterName);
                    RequestBuilder filteredRequest = Glide.with(filtersFragment.context).asBitmap().load(filtered);
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                    // Requests full disk caching and an encode quality of 70 on Glide's 0 to 100
                    // scale for the filtered bitmap.
                    RequestBuilder qualityRequest = (RequestBuilder) filteredRequest.apply(new RequestOptions().diskCacheStrategy(cacheStrategy)).encodeQuality(70);
                    // The integer given to BitmapTargetCallback differs per source (3 filters, 4
                    // overlays, 5 frames) so the target can tell which fragment's result arrived.
                    qualityRequest.into(new BitmapTargetCallback(filtersFragment, 3));
                    return;
                }
                return;
            case 22:
                OverlaysFragment overlaysFragment = (OverlaysFragment) first;
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) second;
                ((MainActivity) overlaysFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager2, overlaysFragment.recyclerView);
                String overlayPath = (String) overlaysFragment.overlays.get(viewPosition);
                // Position 0 shows the fragment's original bitmap directly and loads nothing; if
                // either the bitmap or the target view is null the click does nothing further.
                if (viewPosition == 0) {
                    Bitmap originalBitmap = overlaysFragment.bitmap;
                    if (originalBitmap != null) {
                        ImageView imageView = overlaysFragment.targetImage;
                        if (imageView != null) {
                            imageView.setImageBitmap(originalBitmap);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Every other position loads the overlay path at that index asynchronously; the
                // fragment sees the result only through the callback.
                RequestBuilder overlayRequest = Glide.with(overlaysFragment.context).asBitmap().load(overlayPath);
                overlayRequest.into(new BitmapTargetCallback(overlaysFragment, 4));
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) first;
                LinearLayoutManager linearLayoutManager3 = (LinearLayoutManager) second;
                ((MainActivity) profileFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager3, profileFragment.recyclerView);
                // Entries may be null; a null entry or a null path ends the click after the scroll
                // listener is attached.
                FrameItem frameItem = (FrameItem) profileFragment.list.get(viewPosition);
                if (frameItem != null) {
                    String framePath = frameItem.path;
                    if (framePath != null) {
                        // Type 1 entries are links opened outside the app.
                        if (frameItem.type != 1) {
                            // Only a frame the user may use becomes the host's frame (the preview
                            // shows it); a locked one becomes it when its reward unlocks it.
                            FrameUnlockListener selectionHost = profileFragment.unlockListener;
                            // The unlock listener is cast to ProfileMakerActivity, so a host of
                            // any other type makes this line throw.
                            if (selectionHost != null && !frameItem.locked) {
                                ((ProfileMakerActivity) selectionHost).imagePath = framePath;
                            }
                            if (frameItem.locked) {
                                // A locked frame with the purchase flag set does nothing in this
                                // branch: it is neither loaded nor shown in a dialog.
                                if (!AppControllerGgl.isInAppPurchased) {
                                    FragmentActivity hostActivity = profileFragment.requireActivity();
                                    String lockedPath = frameItem.path;
                                    RewardEarnedListener rewardRequestInfo = profileFragment.requestInfo;
                                    AdShownListener adShownListener = profileFragment.shownListener;
                                    RewardListener rewardListener = profileFragment.rewardListener;
                                    // The dialog gets the frame's path together with the
                                    // fragment's three reward listeners, so an earned reward can
                                    // later report which frame to unlock.
                                    MainActivity.showLockedItemDialog(hostActivity, lockedPath, rewardRequestInfo, adShownListener, rewardListener);
                                }
                            } else {
                                RequestBuilder frameRequest = Glide.with(profileFragment.context).asBitmap().load(frameItem.path);
                                frameRequest.into(new BitmapTargetCallback(profileFragment, 5));
                            }
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // The link branch reads url, not path, although path must still be
                            // non-null to reach here.
                            intent.setData(Uri.parse(frameItem.url));
                            profileFragment.startActivity(intent);
                        }
                        System.out.println("ppppppppppppppppqrstu001-=" + frameItem.type);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Casts without checking kind, so this callback works only when built with a
        // RewardEarnedListener as first and the locked item's path as second.
        RewardEarnedListener rewardRequestInfo = (RewardEarnedListener) this.first;
        String rewardedPath = (String) this.second;
        int amount = rewardItem.getAmount();
        Log.e("onUserEarnedReward", "rewardEarned-=" + rewardItem.getType() + ":" + amount);
        // Only the path is forwarded; the reward type and amount are merely logged.
        rewardRequestInfo.onUserEarnedReward(rewardedPath);
    }
}
