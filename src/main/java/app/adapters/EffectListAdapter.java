package app.adapters;

import android.app.Activity;

import editor.TextTarget;
import models.ColorItem;

import java.util.List;

/**
 * Colour swatches of the stroke, neon and shadow panels: the text colour list, whose taps go to
 * TextOptionListener mode 4, which gives the colour the effect that type names.
 */
public final class EffectListAdapter extends ColorAdapter
{
    public final String type;
    // The shadow last applied by a swatch, kept between taps.
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public EffectListAdapter(final Activity activity, final TextTarget textTarget, final String type, final List<ColorItem> items) {
        super(activity, items, textTarget);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder colorViewHolder, final int position) {
        super.onBindViewHolder(colorViewHolder, position);
        colorViewHolder.backgroundView.setOnClickListener(new TextOptionListener(this, colorViewHolder, this.items.get(position), 4));
    }
}
