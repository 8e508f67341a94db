package app.adapters;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.SavedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.SavedItem;

/**
 * The selection bar of the saved-images grid: mode 0 is the select-all box, 1 the cancel button
 * and 2 the delete button, which deletes every selected file.
 */
public final class SelectionButtonListener implements View.OnClickListener {
    public final SavedImagesAdapter adapter;
    public final int mode;

    public SelectionButtonListener(SavedImagesAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                selectAll(adapter.selectAllCheck.isChecked());
                adapter.notifyDataSetChanged();
                return;
            case 1:
                leaveSelection();
                return;
            default:
                deleteSelected();
        }
    }

    /** Ticks or clears every row; the label shows the count, or "Select All" at 0 on rebind. */
    private void selectAll(boolean checked) {
        List items = adapter.items;
        for (Object item : items) {
            ((SavedItem) item).selected = checked;
        }
        adapter.selectedCount = checked ? items.size() : 0;
        adapter.selectAllCheck.setChecked(checked);
        if (checked) {
            adapter.selectAllCheck.setText("Selected " + adapter.selectedCount);
        }
    }

    private void leaveSelection() {
        selectAll(false);
        adapter.selectionMode = false;
        adapter.deleteLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Deletes the selected files, rescans their paths and drops their rows. */
    private void deleteSelected() {
        List items = adapter.items;
        List<SavedItem> deleted = new ArrayList<>();
        for (Object o : items) {
            SavedItem item = (SavedItem) o;
            if (item.selected && new File(item.path).delete()) {
                MediaScannerConnection.scanFile(adapter.activity, new String[]{item.path}, null, new ScanCompletedListener(0));
                deleted.add(item);
            } else if (item.selected) {
                Log.e("-->", "file not Deleted :" + item.path);
            }
        }
        items.removeAll(deleted);
        if (!deleted.isEmpty()) {
            ((SavedActivity) adapter.activity).showToast("Deleted");
        }
        leaveSelection();
        if (items.isEmpty()) {
            ((SavedActivity) adapter.activity).bindViews(adapter.activity);
        }
    }
}
