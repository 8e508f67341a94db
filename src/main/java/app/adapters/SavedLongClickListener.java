package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import com.renvilin.profilephotomaker.Activities.SavedActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import models.SavedItem;

/**
 * A long press starts selection mode, or stays in it, and adds the pressed item to the selection.
 */
public final class SavedLongClickListener implements View.OnLongClickListener {
    public final SavedImagesAdapter holder;
    public final int position;

    public SavedLongClickListener(SavedImagesAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        holder.selectionMode = true;
        holder.selectedCount += ((SavedItem) holder.items.get(position)).selected ? 0 : 1;
        ((SavedItem) holder.items.get(position)).selected = true;
        (new SavedActivity().deleteLayout = (RelativeLayout) holder.activity.findViewById(R.id.layout_del_saved)).setVisibility(View.VISIBLE);
        // Every row is rebound so that each checkbox appears now that selectionMode is true.
        holder.notifyDataSetChanged();
        String str = "Selected " + holder.selectedCount;
        holder.selectAllCheck.setText(str);
        // Returning true consumes the long press, so the image's click listener does not also
        // fire.
        return true;
    }
}
