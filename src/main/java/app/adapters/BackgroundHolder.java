/*
 * Row holder for FrameListAdapter's background rows; the image and overlay fields stay null until
 * onCreateViewHolder assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView transparentIcon;

    public BackgroundHolder(View v) {
        super(v);
    }
}
