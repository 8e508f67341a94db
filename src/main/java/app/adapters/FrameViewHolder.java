package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * lockIcon marks locked frames. transparentIcon marks the selected frame in mode 2.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView lockIcon;
    public ImageView transparentIcon;

    public FrameViewHolder(View v) {
        super(v);
    }
}
