/*
 * Pressing switches the adapter into selection mode and marks the pressed item. It then shows the
 * delete bar found as layout_del_saved in the adapter's activity, redraws all rows and writes the
 * new count into the select-all checkbox label.
 */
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
    public final SavedImagesAdapter adapter;
    public final int position;

    public SavedLongClickListener(SavedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.selectionMode = true;
        // The count grows only if the item was not already marked: long-pressing the same item
        // twice leaves it at 1.
        adapter.selectedCount += ((SavedItem) adapter.items.get(position)).selected ? 0 : 1;
        ((SavedItem) adapter.items.get(position)).selected = true;
        (new SavedActivity().deleteLayout = (RelativeLayout) adapter.activity.findViewById(R.id.layout_del_saved)).setVisibility(View.VISIBLE);
        // A full redraw makes every row's checkbox visible now that selectionMode is on.
        adapter.notifyDataSetChanged();
        String str = "Selected " + adapter.selectedCount;
        adapter.selectAllCheck.setText(str);
        return true;
    }
}
