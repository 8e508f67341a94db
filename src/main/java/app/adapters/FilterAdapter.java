/*
 * Binds filter entries to rows that show a name, a preview image and a bottom line marking the
 * selected row. Row 0 is drawn as a plain black tile with the disable icon and never loads a
 * bitmap. Each other row loads its item's bitmap through Glide onto a transparent background.
 * selectedPosition decides which row's bottom line is visible. Each row's click goes to a
 * ClickHandler built from the adapter, code 9 and the holder.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import listeners.ItemClickCallback;
import app.main.callback.DispatchCallback;
import models.FilterItem;
import app.snackbar.ClickHandler;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    public final ItemClickCallback listener;
    public final Activity activity;
    public int selectedPosition = RecyclerView.NO_POSITION;
    public final List<FilterItem> items;

    /**
     * The DispatchCallback argument is stored in an ItemClickCallback field, so DispatchCallback
     * has to be a subtype of ItemClickCallback for this assignment to compile.
     */
    public FilterAdapter(FragmentActivity activity, List<FilterItem> items, DispatchCallback listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem filterModel = this.items.get(position);
        // A null item skips all view updates but still receives a click handler below. The holder
        // then keeps whatever an earlier binding showed.
        if (filterModel != null) {
            holder.nameText.setText(filterModel.name);
            ImageView disableIcon = holder.disableIcon;
            AppCompatImageView filterImageView = holder.filterImage;

            if (position == 0) {
                disableIcon.setVisibility(View.VISIBLE);
                filterImageView.setBackgroundResource(R.color.black);
            } else {
                disableIcon.setVisibility(View.GONE);
                filterImageView.setBackgroundResource(android.R.color.transparent);
                // When the bitmap is null no load is started, so the image view is left as it was.
                if (filterModel.bitmap != null) {
                    // Glide.with(activity) ties the load to the activity's lifecycle.
                    // DiskCacheStrategy.ALL caches both the source and the transformed result.
                    // encodeQuality(30) sets the quality Glide uses when it encodes the bitmap for
                    // its cache.
                    Glide.with(this.activity).asBitmap().load(filterModel.bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).encodeQuality(30).into(filterImageView);
                }
            }

            View bottomLine = holder.bottomLine;
            if (this.selectedPosition == position) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so a row's height does not
                // change as the selection moves.
                bottomLine.setVisibility(View.INVISIBLE);
            }
        }

        holder.itemView.setOnClickListener(new ClickHandler(this, 9, holder));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_filters_fragment, viewGroup, false);
        FilterViewHolder holder = new FilterViewHolder(inflate);
        holder.disableIcon = inflate.findViewById(R.id.iv_disable);
        holder.filterImage = inflate.findViewById(R.id.iv_filters_frag);
        holder.nameText = inflate.findViewById(R.id.tv_filters_frag);
        holder.bottomLine = inflate.findViewById(R.id.bottom_line);
        return holder;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // The position is returned as the view type, so each holder is only recycled for its own
        // position.
        return i;
    }
}
