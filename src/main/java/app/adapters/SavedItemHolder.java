/*
 * Row holder for SavedItemsAdapter: image, file-name title, delete and share buttons, and
 * itemLayout, which the adapter hides on unselected rows.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedItemHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public RelativeLayout itemLayout;
    public TextView titleText;
    public TextView deleteButton;
    public TextView shareButton;

    public SavedItemHolder(View v) {
        super(v);
    }
}
