/*
 * Feeds a RecyclerView from one list whose element class is fixed by type. The same type picks the
 * holder in onCreateViewHolder and the cast in onBindViewHolder, so the list contents and type
 * must agree or the casts fail. Frame rows load a 128x128 bitmap through a BitmapTarget and show a
 * lock badge, while background rows load straight into their image view. Row clicks go to a
 * TextOptionListener built with the adapter, the holder, the item and a code: 0 for frames, 2 for
 * backgrounds.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

import listeners.ItemClickCallback;
import models.BackgroundItem;
import models.FrameItem;
import app.ui.BitmapTarget;

// Type 0 lists frames, any other type lists backgrounds
public final class FrameListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public final ItemClickCallback listener;
    /**
     * A value of 2 picks the horizontal frame layout and turns on the frame selection overlay; any
     * other value uses the default layout and leaves a frame's overlay as inflated.
     */
    public final int mode;
    /**
     * Rows whose position equals this show the overlay icon; it starts at NO_POSITION, so no row
     * matches, and it is only read in this class.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public final int type;

    public FrameListAdapter(Context context, List list, int mode, ItemClickCallback itemClickCallback, int type) {
        this.type = type;
        this.context = context;
        this.items = list;
        this.mode = mode;
        this.listener = itemClickCallback;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int i = type;
        Context context = this.context;
        final List items = this.items;
        switch (i) {
            case 0:
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                FrameItem frameItem = (FrameItem) items.get(position);
                // A null entry returns without binding, so the holder keeps whatever it last
                // showed.
                if (frameItem != null) {
                    RequestBuilder frameRequest = (RequestBuilder) Glide.with(context).asBitmap().load(frameItem.path).override(128, 128);
                    // The bitmap goes to a BitmapTarget holding this adapter and the holder, not
                    // straight into the ImageView.
                    frameRequest.into(new BitmapTarget(this, 5, frameViewHolder));
                    if (this.mode == 2) {
                        // Both branches are set because holders can be reused; without the GONE
                        // branch an old overlay would stay visible.
                        if (selectedPosition == position) {
                            frameViewHolder.transparentIcon.setVisibility(View.VISIBLE);
                        } else {
                            frameViewHolder.transparentIcon.setVisibility(View.GONE);
                        }
                    }
                    // The lock badge follows the item's locked flag and is reset both ways for the
                    // same reason.
                    if (frameItem.locked) {
                        frameViewHolder.lockIcon.setVisibility(View.VISIBLE);
                    } else {
                        frameViewHolder.lockIcon.setVisibility(View.GONE);
                    }

                    TextOptionListener frameClickListener = new TextOptionListener(this, frameViewHolder, frameItem, 0);
                    frameViewHolder.itemView.setOnClickListener(frameClickListener);
                    return;
                }
                return;
            default:
                BackgroundHolder bgViewHolder = (BackgroundHolder) holder;
                BackgroundItem bgItem = (BackgroundItem) items.get(position);
                if (bgItem != null) {
                    ((RequestBuilder) Glide.with(context).asBitmap().encodeQuality(50)).load(bgItem.path).into(bgViewHolder.image);
                    // Background rows always apply the overlay check, whatever the mode.
                    if (selectedPosition == position) {
                        bgViewHolder.transparentIcon.setVisibility(View.VISIBLE);
                    } else {
                        bgViewHolder.transparentIcon.setVisibility(View.GONE);
                    }

                    TextOptionListener backgroundClickListener = new TextOptionListener(this, bgViewHolder, bgItem, 2);
                    bgViewHolder.itemView.setOnClickListener(backgroundClickListener);
                    return;
                }
                return;
        }
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (type) {
            case 0:
                // The mode only changes the inflated layout; every frame layout must still contain
                // iv_icon, iv_trp and iv_lock.
                if (mode != 2) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_frames_list, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_frames_list_hori, parent, false);
                }
                FrameViewHolder hold = new FrameViewHolder(view);
                hold.image = view.findViewById(R.id.iv_icon);
                hold.transparentIcon = view.findViewById(R.id.iv_trp);
                hold.lockIcon = view.findViewById(R.id.iv_lock);
                return hold;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_dialog_backgrounds, parent, false);
                BackgroundHolder holder = new BackgroundHolder(view);
                holder.image = view.findViewById(R.id.iv_icon);
                holder.transparentIcon = view.findViewById(R.id.iv_trp);
                return holder;
        }
    }

    /**
     * For frames a null or empty list gives 0; the background branch reads size directly, so items
     * must be non-null there.
     */
    public final int getItemCount() {
        switch (type) {
            case 0:
                List list = items;
                if (list == null) {
                    return 0;
                } else if (list.size() > 0) {
                    return items.size();
                } else {
                    return 0;
                }
            default:
                return items.size();
        }
    }

    /**
     * Frames report their index as a stable-looking id; background rows report NO_ID.
     */
    public final long getItemId(int index) {
        switch (type) {
            case 0:
                return index;
            default:
                return RecyclerView.NO_ID;
        }
    }

    /**
     * Frames return the index as the view type, so RecyclerView pools each frame holder under its
     * own position; background rows share type 0 and reuse holders freely, and onCreateViewHolder
     * ignores viewType either way.
     */
    public final int getItemViewType(int index) {
        switch (type) {
            case 0:
                return index;
            default:
                return 0;
        }
    }
}
