/*
 * Holds a filter row's image, name text, selection line and disable icon;
 * FilterAdapter.onCreateViewHolder assigns them after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.EditorPlugin.FilterImageView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public FilterImageView filterImage;
    public TextView nameText;
    public View bottomLine;
    public ImageView disableIcon;

    public FilterViewHolder(View view) {
        super(view);
    }
}
