/*
 * Handles the delete button of a saved-item row. It takes the SavedImagesAdapter and Dialog
 * carried in the DispatchCallback's first and second slots and deletes the file at the item's
 * path. On success it updates the media store, shows a short toast, closes the dialog and removes
 * the row at the position captured when the listener was built. A failed delete shows an "Error"
 * toast and leaves the dialog and list as they are, and a missing file changes nothing at all.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.renvilin.profilephotomaker.Activities.SavedActivity;

import java.io.File;
import java.util.List;

import app.main.callback.DispatchCallback;
import models.SavedItem;

public final class DeleteClickListener implements View.OnClickListener {
    public final SavedItemHolder holder;
    public final DispatchCallback pair;
    public final SavedItem item;
    /**
     * Adapter position at bind time, used as a list index on delete, so it must still point at
     * this item when the click arrives.
     */
    public final int position;

    public DeleteClickListener(SavedItemHolder holder, DispatchCallback callback, SavedItem item, int position) {
        this.holder = holder;
        this.pair = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SavedImagesAdapter savedAdapter = (SavedImagesAdapter) pair.first;
        SavedItem item = this.item;
        Dialog dialog = (Dialog) pair.second;

        System.out.println("gggggggghq6679--=false==" + position);
        File file = new File(item.path);
        if (file.exists()) {
            if (file.delete()) {
                String path = item.path;
                Activity activity = savedAdapter.activity;
                Log.e("-->", "file Deleted :" + path);
                Log.e("-->", " >= 14");
                // Asks the media scanner to rescan the now-missing path so the deleted image drops
                // out of the media store.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ScanCompletedListener(0));
                Toast toast = Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT);
                // Schedules a ToastCanceller holding the toast for 1500 ms later, on a Handler
                // bound to the calling thread's looper.
                new Handler().postDelayed(new ToastCanceller(toast, 1), 1500);
                if (toast != null) {
                    toast.show();
                }
                dialog.dismiss();

                List list = savedAdapter.items;
                // position is an int, so List.remove(int) removes by index, not by object.
                list.remove(position);
                savedAdapter.notifyItemRemoved(position);
                // Rebinds the rows from position onward so their listeners are rebuilt with the
                // shifted positions.
                savedAdapter.notifyItemRangeChanged(position, list.size());
                if (list.size() == 0) {
                    new SavedActivity().bindViews(activity);
                }
            } else {
                String path = item.path;
                Activity activity = savedAdapter.activity;
                Log.e("-->", "file not Deleted :" + path);
                Toast toast = Toast.makeText(activity, "Error", Toast.LENGTH_SHORT);
                new Handler().postDelayed(new ToastCanceller(toast, 1), 1500);
                if (toast != null) {
                    toast.show();
                }
            }
        }
    }
}
