/*
 * Shows stickers from a list of path strings, one row each, loading every image through Glide as
 * an 80 by 80 bitmap. Each row click goes to a ClickHandler built from the adapter, code 8 and the
 * holder. The listener field keeps the ItemClickCallback for that handling.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import listeners.ItemClickCallback;
import app.snackbar.ClickHandler;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    public final ItemClickCallback listener;
    public final Activity activity;
    public final List<String> items;

    public StickerAdapter(Activity activity, List<String> items, ItemClickCallback listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {
        String path = this.items.get(position);
        // A null path returns before loading or setting a listener, so a recycled holder keeps its
        // earlier image and click handler.
        if (path == null) {
            return;
        }
        // override(80, 80) decodes a small thumbnail whatever the size of the source file, which
        // keeps the memory used per row low.
        Glide.with(this.activity).asBitmap().override(80, 80).load(path).into(stickerViewHolder.imageView);
        stickerViewHolder.itemView.setOnClickListener(new ClickHandler(this, 8, stickerViewHolder));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_stickers, viewGroup, false);
        StickerViewHolder stickerViewHolder = new StickerViewHolder(inflate);
        stickerViewHolder.imageView = inflate.findViewById(R.id.iv_stickers);
        return stickerViewHolder;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // The position is returned as the view type, so holders are never shared between
        // positions.
        return i;
    }
}
