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

/**
 * Colour swatches of the stroke, neon and shadow panels; type names the effect a tapped colour
 * gets. Row 0 opens the colour picker, the other rows show fixed colours. A tap goes to
 * TextOptionListener mode 4.
 */
public final class EffectListAdapter extends RecyclerView.Adapter<ColorViewHolder>
{
    public final Activity activity;
    public final TextTarget textTarget;
    public final String type;
    public final List<ColorItem> items;
    // -1 means no swatch is marked as selected.
    public int selectedPosition = -1;
    // The shadow last applied by a swatch, kept between taps.
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public EffectListAdapter(final Activity activity, final TextTarget textTarget, final String type, final List<ColorItem> items) {
        this.activity = activity;
        this.textTarget = textTarget;
        this.type = type;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ColorViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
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
        // Row 0 shows the picker icon on black instead of its own colour.
        if (position == 0) {
            colorViewHolder.backgroundView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            colorViewHolder.pickerImage.setVisibility(View.VISIBLE);
        }
        else {
            colorViewHolder.pickerImage.setVisibility(View.GONE);
            colorViewHolder.backgroundView.setBackgroundColor(colorItem.color);
        }
        colorViewHolder.selectedCard.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        colorViewHolder.backgroundView.setOnClickListener(new TextOptionListener(this, colorViewHolder, colorItem, 4));
    }
}
