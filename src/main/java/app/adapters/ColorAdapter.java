/*
 * Feeds a list of color swatches to a RecyclerView, one row per item, with the first row kept as a
 * black swatch showing a picker icon. Every other row is painted in its item's own color. The
 * adapter holds selectedPosition, and only the row whose position matches it shows the selection
 * card. Each row's background view gets a TextOptionListener built from the adapter, the holder,
 * the item and code 3, so clicks are handled there; the listener field keeps the TextTarget for
 * that handling.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import editor.TextTarget;
import models.ColorItem;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder>
{
    public final TextTarget listener;
    public final Activity activity;
    public int selectedPosition;
    public final List<ColorItem> items;

    {
        // Starting at NO_POSITION means no row shows the selection card until selectedPosition is
        // set to a real index.
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    public ColorAdapter(final Activity activity, final List<ColorItem> items, final TextTarget listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id points to a different color if the list is
        // reordered.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Giving each position its own view type means a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ColorViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_text_colors, viewGroup, false);
        final ColorViewHolder colorViewHolder = new ColorViewHolder(inflate);
        colorViewHolder.backgroundView = inflate.findViewById(R.id.button_id_row_rv1);
        colorViewHolder.selectedCard = (CardView)inflate.findViewById(R.id.slv_icon);
        colorViewHolder.pickerImage = (ImageView)inflate.findViewById(R.id.iv_picker);
        return colorViewHolder;
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder colorViewHolder, final int position) {
        final ColorItem colorItem = this.items.get(position);
        // Position 0 ignores its item's color and is always drawn black with the picker icon
        // visible. The other rows must hide the icon again, because a holder might otherwise keep
        // a previous binding's state.
        if (position == 0) {
            colorViewHolder.backgroundView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            colorViewHolder.pickerImage.setVisibility(View.VISIBLE);
        }
        else {
            colorViewHolder.pickerImage.setVisibility(View.GONE);
            colorViewHolder.backgroundView.setBackgroundColor(colorItem.color);
        }
        // Both branches set the visibility, so a rebound holder never keeps a selection card from
        // an earlier binding.
        if (this.selectedPosition == position) {
            colorViewHolder.selectedCard.setVisibility(View.VISIBLE);
        }
        else {
            colorViewHolder.selectedCard.setVisibility(View.GONE);
        }
        colorViewHolder.backgroundView.setOnClickListener(new TextOptionListener(this, colorViewHolder, colorItem, 3));
    }
}
