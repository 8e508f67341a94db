/*
 * When a saved grid image is tapped, checks that a specific app package is installed; if it is,
 * loads the tapped item's path as a bitmap with Glide and passes it to a BitmapTarget with mode 2
 * and the same path. If the package is missing, it shows a failure toast and loads nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvilin.profilephotomaker.Activities.InstaGridSavedPreActivity;

public final class SavedItemClickListener implements AdapterView.OnItemClickListener {
    public final InstaGridSavedPreActivity activity;

    public SavedItemClickListener(InstaGridSavedPreActivity instaGridSavedPreActivity) {
        this.activity = instaGridSavedPreActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        InstaGridSavedPreActivity instaGridSavedPreActivity = this.activity;
        Context context = instaGridSavedPreActivity.contextRef;
        try {
            // getPackageInfo throws NameNotFoundException when no package with that name can be
            // found, and that exception is the only signal used here.
            context.getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            instaGridSavedPreActivity.showToast("Failed! Instagram app not installed");
            return;
        }
        // The position indexes the activity's list directly, so the list's entries must be String
        // paths in the same order as the adapter's items.
        String path = (String) instaGridSavedPreActivity.imageList.get(position);
        // encodeQuality sets the compression quality Glide uses if it encodes this bitmap; the
        // decoded result goes to the target.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(path).encodeQuality(75);
        request.into(new BitmapTarget(instaGridSavedPreActivity, 2, path));
    }
}
