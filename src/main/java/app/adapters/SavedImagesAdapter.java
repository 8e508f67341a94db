/*
 * Grid of saved images with a multi-select mode. selectionMode shows or hides every row's
 * checkbox, and selectedCount tracks how many items are marked; SavedLongClickListener, for one,
 * changes both from outside. Each bind reapplies the item's selected flag and reattaches the
 * listeners for the shared select-all checkbox and the two buttons, using SelectionButtonListener
 * codes 0, 1 and 2. Row checkbox clicks go to TextOptionListener with code 5, image taps to
 * PositionClickListener with code 1, and long presses to SavedLongClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

import models.SavedItem;

public final class SavedImagesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final RelativeLayout deleteLayout;
    public final List items;
    /**
     * Also serves as the selection label, reading "Select All" or "Selected N".
     */
    public final CheckBox selectAllCheck;
    public final Button leftButton;
    public final Button rightButton;

    public boolean selectionMode = false;
    /**
     * Number of items whose selected flag is set; the label is reset only when it is 0.
     */
    public int selectedCount = 0;

    public SavedImagesAdapter(Activity activity, List list, RelativeLayout deleteLayout, Button leftButton, Button rightButton, CheckBox selectAllCheck) {
        this.activity = activity;
        this.items = list;
        this.deleteLayout = deleteLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.selectAllCheck = selectAllCheck;
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_saved_images, parent, false);
        SavedImageHolder holder = new SavedImageHolder(v);
        holder.image = v.findViewById(R.id.iv_row_saved_quotes);
        holder.checkBox = v.findViewById(R.id.checkbox_row_saved);
        return holder;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SavedImageHolder savedImageHolder = (SavedImageHolder) holder;
        SavedItem savedItem = (SavedItem) this.items.get(position);
        if (savedItem != null) {
            // Visibility is set both ways so a reused holder matches the current mode.
            if (this.selectionMode) {
                savedImageHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                savedImageHolder.checkBox.setVisibility(View.GONE);
            }

            // Checked state comes from the model, so it survives scrolling and redraws.
            savedImageHolder.checkBox.setChecked(savedItem.selected);

            // Reattaching the shared views on every row is harmless, since these listeners hold
            // only the adapter and a code, not the row.
            SelectionButtonListener selectAllCheckListener = new SelectionButtonListener(this, 0);
            this.selectAllCheck.setOnClickListener(selectAllCheckListener);

            // With a nonzero count the label is left as set elsewhere, for example "Selected 3".
            if (this.selectedCount == 0) {
                this.selectAllCheck.setText("Select All");
            }

            TextOptionListener checkBoxListener = new TextOptionListener(this, savedImageHolder, savedItem, 5);
            savedImageHolder.checkBox.setOnClickListener(checkBoxListener);

            Glide.with(this.activity).load(savedItem.path).into(savedImageHolder.image);

            // Both image listeners capture the bind-time position, so a refresh is needed after
            // rows move.
            savedImageHolder.image.setOnClickListener(new PositionClickListener(this, position, 1));
            savedImageHolder.image.setOnLongClickListener(new SavedLongClickListener(this, position));

            SelectionButtonListener leftButtonListener = new SelectionButtonListener(this, 1);
            this.leftButton.setOnClickListener(leftButtonListener);

            SelectionButtonListener rightButtonListener = new SelectionButtonListener(this, 2);
            this.rightButton.setOnClickListener(rightButtonListener);
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position, so holders are pooled per row.
     */
    public final int getItemViewType(int position) {
        return position;
    }
}
