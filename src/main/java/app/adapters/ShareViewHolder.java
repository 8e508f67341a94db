/*
 * Holds a share row's icon, title and background view; ShareAdapter.onCreateViewHolder fills them
 * after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;
    public View backgroundView;

    public ShareViewHolder(View view) {
        super(view);
    }
}
