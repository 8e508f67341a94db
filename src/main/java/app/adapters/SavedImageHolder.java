package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row for one saved image. checkBox is visible only in selection mode.
 */
public final class SavedImageHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView image;

    public SavedImageHolder(View v) {
        super(v);
    }
}
