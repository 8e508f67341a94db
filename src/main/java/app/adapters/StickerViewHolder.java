/*
 * Holds a sticker row's image view; StickerAdapter.onCreateViewHolder assigns it after
 * construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder
{
    public ImageView imageView;

    public StickerViewHolder(final View view) {
        super(view);
    }
}
