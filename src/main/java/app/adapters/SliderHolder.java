package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One dashboard slide: the picture and its "Ad" label. ImageSliderAdapter assigns both.
 */
public final class SliderHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView ad;

    public SliderHolder(View v) {
        super(v);
    }
}
