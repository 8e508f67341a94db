/*
 * Lists saved files, one row each, showing the image through Glide and the file name cut from its
 * path. Delete clicks go to a DeleteClickListener built with the holder, the shared
 * DispatchCallback, the item and its bind-time position. Row taps and share taps go to
 * ClickHandler with codes 5 and 6. selectedPosition and the single selected flag decide whether a
 * row's itemLayout stays visible.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

import app.main.callback.DispatchCallback;
import app.snackbar.ClickHandler;
import models.SavedItem;

public final class SavedItemsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final DispatchCallback callback;
    public final List items;

    /**
     * Position of the row allowed to keep itemLayout visible; it starts at the first row.
     */
    public int selectedPosition = 0;
    public boolean selected;

    public SavedItemsAdapter(Activity activity, List list, DispatchCallback dispatchCallback) {
        this.activity = activity;
        this.items = list;
        this.callback = dispatchCallback;
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SavedItemHolder savedItemHolder = (SavedItemHolder) holder;
        SavedItem savedItem = (SavedItem) this.items.get(position);

        DispatchCallback callback = this.callback;

        // The delete listener is created with the bind-time position, which DeleteClickListener
        // uses as the list index to remove.
        DeleteClickListener deleteClickListener = new DeleteClickListener(savedItemHolder, callback, savedItem, position);
        savedItemHolder.deleteButton.setOnClickListener(deleteClickListener);

        if (savedItem != null) {
            Glide.with(this.activity).load(savedItem.path).into(savedItemHolder.image);

            // Keeps the text after the last slash: "dir/img_1.png" gives "img_1.png"; a path with
            // no slash gives -1 + 1 = 0, so the whole path is kept.
            String processedTitle = savedItem.path.substring(savedItem.path.lastIndexOf("/") + 1);
            savedItemHolder.titleText.setText(processedTitle);

            // Binding any row other than selectedPosition clears the shared flag, so it ends up
            // reflecting the most recent bind.
            if (this.selectedPosition != position) {
                this.selected = false;
            }

            // This method only hides itemLayout; INVISIBLE keeps the space it takes in the row.
            if (!this.selected) {
                savedItemHolder.itemLayout.setVisibility(View.INVISIBLE);
            }

            savedItemHolder.itemView.setOnClickListener(new ClickHandler(this, 5, savedItemHolder));

            ClickHandler shareButtonListener = new ClickHandler(this, 6, savedItem);
            savedItemHolder.shareButton.setOnClickListener(shareButtonListener);
        }
    }

    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.rv_row_img_slider, parent, false);
        SavedItemHolder holder = new SavedItemHolder(v);

        holder.image = v.findViewById(R.id.iv_img_slider);
        holder.titleText = v.findViewById(R.id.tv_title_sq_iv);
        holder.deleteButton = v.findViewById(R.id.btn_delete);
        holder.shareButton = v.findViewById(R.id.btn_share);
        holder.itemLayout = v.findViewById(R.id.rel_items_saved);
        return holder;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * View type and id both equal the index, so each row gets its own holder pool.
     */
    public final int getItemViewType(int index) {
        return index;
    }

    public final long getItemId(int index) {
        return index;
    }
}
