/*
 * Shows one slide per drawable id in imageIds, inflating row_card_slider and sending each row's
 * click to a PositionClickListener with the bound position and code 0. View type and item id both
 * equal the position, so each slide gets its own holder pool. onAttachedToRecyclerView does
 * nothing, and registerAdapterDataObserver only defers to super.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.za.profilephoto.framemaker.editorapp.R;

public final class ImageSliderAdapter extends RecyclerView.Adapter<SliderHolder> {
    public final Activity activity;
    /**
     * Drawable resource ids; the array length sets the item count and the ad-label threshold.
     */
    public final Integer[] imageIds;

    public ImageSliderAdapter(DashboardActivity activity, Integer[] imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;
    }

    @NonNull
    public final SliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_card_slider, parent, false);
        SliderHolder holder = new SliderHolder(v);
        holder.image = (ImageView) v.findViewById(R.id.iv_rcs);
        holder.ad = (TextView) v.findViewById(R.id.tv_ad);
        return holder;
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public final void onBindViewHolder(@NonNull SliderHolder holder, int position) {
        // Unboxing the Integer throws NullPointerException if the array holds a null at this
        // position.
        final int imgId = imageIds[position];
        holder.image.setImageResource(imgId);

        // The ad label is only shown when there are more than two slides
        View tvAd = holder.ad;
        // The test uses the array length, not the position, so all slides agree: 3 ids show the
        // label everywhere, 2 ids show it nowhere.
        if (imageIds.length > 2) {
            tvAd.setVisibility(View.VISIBLE);
        } else {
            tvAd.setVisibility(View.GONE);
        }

        // The click listener captures the position at bind time, along with code 0.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 0));
    }

    @Override
    public final void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public final int getItemCount() {
        return imageIds.length;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

}
