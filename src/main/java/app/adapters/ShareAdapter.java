/*
 * Shows share targets as rows built from three parallel arrays (names, icon ids and background
 * ids) indexed by the same position. Each row click is handed to a ClickHandler built from the
 * adapter, code 10 and the holder. shareTo sends shareUri as a PNG image through a system chooser
 * and can limit it to one package. It also adds the app URL as text unless the in-app purchase
 * flag is set. isInstalled checks whether a package is present, and showToast shows a short
 * message that is cancelled after 1.5 seconds.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.snackbar.ClickHandler;
import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.za.profilephoto.framemaker.editorapp.R;

public final class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder>
{
    public final Activity activity;
    public final Uri shareUri;
    public final String[] names;
    public final int[] iconIds;
    public final int[] backgroundIds;

    public ShareAdapter(final SavedPreviewActivity activity, final String[] names, final int[] iconIds, final int[] backgroundIds, final Uri shareUri) {
        this.activity = activity;
        this.names = names;
        this.iconIds = iconIds;
        this.backgroundIds = backgroundIds;
        this.shareUri = shareUri;
    }

    /**
     * Returns true when the package manager resolves the package; a NameNotFoundException is
     * turned into false instead of being thrown.
     */
    public final boolean isInstalled(final String packageName) {
        final PackageManager packageManager = this.activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    public final void shareTo(final String packageName) {
        final Activity activity = this.activity;
        final String string = activity.getResources().getString(R.string.app_url);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // A null packageName leaves the intent unrestricted, so the chooser offers every app that
        // accepts an image/png send.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // This static flag is read on every call, so a purchase made during the session takes
        // effect on the next share.
        if (!AppControllerGgl.isInAppPurchased) {
            intent.putExtra(Intent.EXTRA_TEXT, string);
        }
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
        // The intent is wrapped in a chooser even when a package is set, and the chooser is titled
        // "Share to".
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    public final void showToast(String msg) {
        final Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        // The cancel is scheduled before show and fires 1500 ms later, cutting a LENGTH_SHORT
        // toast short. new Handler() binds to the calling thread's Looper, so this has to run on a
        // looper thread such as the main thread. Action type 0 selects the first cancel branch.
        new Handler().postDelayed(new ToastCanceller(toast, 0), 1500L);
        if (toast != null) {
            toast.show();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone.
        return this.names.length;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_share_options, viewGroup, false);
        final ShareViewHolder shareViewHolder = new ShareViewHolder(inflate);
        shareViewHolder.titleText = (TextView)inflate.findViewById(R.id.tv_title);
        shareViewHolder.backgroundView = inflate.findViewById(R.id.bg_view);
        shareViewHolder.iconImage = (ImageView)inflate.findViewById(R.id.iv_icon);
        return shareViewHolder;
    }

    @Override
    public void onBindViewHolder(final ShareViewHolder shareViewHolder, final int position) {
        // iconIds and backgroundIds must hold at least names.length entries. A shorter array
        // throws ArrayIndexOutOfBoundsException at that position.
        final String name = this.names[position];
        final int iconId = this.iconIds[position];
        final int backgroundId = this.backgroundIds[position];
        shareViewHolder.titleText.setText(name);
        shareViewHolder.iconImage.setImageResource(iconId);
        shareViewHolder.backgroundView.setBackgroundResource(backgroundId);
        shareViewHolder.itemView.setOnClickListener(new ClickHandler(this, 10, shareViewHolder));
    }
}
