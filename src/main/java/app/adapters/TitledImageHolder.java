package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image and a title. Both stay null until the creating code assigns them.
 */
public final class TitledImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public TitledImageHolder(View v) {
        super(v);
    }
}
