/*
 * Holds the three views of a color row; ColorAdapter.onCreateViewHolder fills these fields after
 * construction, not this constructor.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder
{
    public CardView selectedCard;
    public ImageView pickerImage;
    public View backgroundView;

    public ColorViewHolder(final View view) {
        super(view);
    }
}
