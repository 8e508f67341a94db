/*
 * Handles clicks for many screens through one listener. The constructor stores an owner, an action
 * code and an extra object, and onClick casts both objects to the types that code implies and then
 * acts on them. Save codes write an image at once on Android 10 and later, and on older versions
 * they first request storage permission through Dexter. Adapter codes pass the clicked holder's
 * position to the adapter's listener, and share codes build ACTION_SEND intents. Owner and extra
 * must match the code, since a mismatch only shows up as a ClassCastException on click.
 */
package app.snackbar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.karumi.dexter.Dexter;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.adapters.FilterAdapter;
import app.adapters.FilterViewHolder;
import app.adapters.FontAdapter;
import app.adapters.NativeAdAdapter;
import app.adapters.SavedItemHolder;
import app.adapters.SavedItemsAdapter;
import app.adapters.SelectImageHolder;
import app.adapters.ShareAdapter;
import app.adapters.ShareViewHolder;
import app.adapters.StickerAdapter;
import app.adapters.StickerViewHolder;
import state.AdsState;
import app.backnav.SwitchRunnable;
import models.FontItem;
import models.SavedItem;
import app.ui.PermissionResultListener;

// Click listener shared by several screens; actionType selects what owner and extra are.
public final class ClickHandler implements View.OnClickListener {
    /**
     * actionType fixes the types of owner and extra: 1 and 3 save screens, 4,
     * 8 and 9 adapter item clicks, 5 and 6 saved items, 7 font, 10 share row, 11 dialog then
     * activity. Any other value means a MainActivity and a Dialog.
     */
    public final int actionType;
    /**
     * Read according to actionType: the save dialog for codes 1 to 3, the view holder for 4, 8 and
     * 9, a SavedItem for 6, a FontItem for 7, the host Activity for 11, and a Dialog for the
     * default case.
     */
    public final Object extra;
    /**
     * The screen activity for codes 1 to 3, the adapter for codes 4 to 10, and a Dialog for code
     * 11.
     */
    public final Object owner;

    /**
     * No type checks happen here; the pairing with actionType is only tested when onClick casts
     * the objects.
     */
    public ClickHandler(Object owner, int actionType, Object extra) {
        this.actionType=actionType;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view)  {
        // Every case ends with its own return, so no case falls through into the next.
        switch (actionType) {
            case 1: EditPhotoActivity editActivity=(EditPhotoActivity) owner;
                Dialog saveDialog=(Dialog) extra;
                try {
                    // Format and quality are read from the activity at click time, so whatever
                    // values it holds at that moment are used.
                    Bitmap.CompressFormat format= editActivity.compressFormat;
                    int quality= editActivity.quality;
                    // Only the edit screen clears AdsState.isFullScreenAdShowing before saving. The profile case
                    // below leaves it as it is.
                    AdsState.isFullScreenAdShowing = false;
                    // From Android 10 the image is saved straight away. Earlier versions send a
                    // WRITE_EXTERNAL_STORAGE request, and PermissionResultListener gets the
                    // format, the quality and code 0 (the profile case passes 1).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        editActivity.saveImage(format, quality);
                    } else {
                        Dexter.withContext(editActivity.hostActivity)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionResultListener(editActivity, format, quality, 0))
                                .check();
                    }
                    // The dialog closes as soon as the save or the request has started, because
                    // Dexter reports the permission result later through the listener.
                    saveDialog.dismiss();
                }
                catch (Exception e) {
                    // If any step before dismiss throws, the exception is printed and the dialog
                    // stays open.
                    e.printStackTrace();
                }return;
            case 2: InstGridMakerActivity gridActivity=(InstGridMakerActivity) owner;
                Dialog gridSaveDialog=(Dialog) extra;
                // The watermark is shown and the progress dialog opened before SwitchRunnable with
                // code 26 is posted. It runs 1500 ms later on a Handler bound to the calling
                // thread's looper.
                gridActivity.waterMarkLayout.setVisibility(View.VISIBLE);
                gridSaveDialog.dismiss();
                gridActivity.progressDialog.show();
                new Handler().postDelayed(new SwitchRunnable(gridActivity,26), 1500);return;
            case 3: ProfileMakerActivity profileActivity=(ProfileMakerActivity) owner;
                Dialog profileSaveDialog=(Dialog) extra;
                try {
                    Bitmap.CompressFormat format= profileActivity.saveFormat;
                    int quality= profileActivity.saveQuality;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        profileActivity.saveImage(format, quality);
                    } else {
                        Dexter.withContext(profileActivity.thisActivity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionResultListener(profileActivity, format, quality, 1))
                                .check();
                    }
                    profileSaveDialog.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }return;
            case 4: NativeAdAdapter nativeAdAdapter=(NativeAdAdapter) owner;
                SelectImageHolder imageHolder=(SelectImageHolder) extra;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is
                // being removed, and that value reaches the listener unchanged.
                nativeAdAdapter.listener.onItemClick(imageHolder.getAdapterPosition());return;
            case 5: SavedItemsAdapter savedAdapter=(SavedItemsAdapter) owner;
                SavedItemHolder savedItemHolder=(SavedItemHolder) extra;
                // The flag is shared across the adapter. For example, clicking item 3 sets
                // selected to true and selectedPosition to 3 and fades the overlay in; the next
                // click fades it out and sets selected back to false, leaving selectedPosition at
                // 3.
                if (!savedAdapter.selected) {
                    savedAdapter.selected=true;
                    savedAdapter.selectedPosition=savedItemHolder.getAdapterPosition();
                    savedItemHolder.itemLayout.setVisibility(View.VISIBLE);
                    savedItemHolder.itemLayout.startAnimation(AnimationUtils.loadAnimation(savedAdapter.activity,R.anim.fade_in_anim));
                }
                else {
                    savedItemHolder.itemLayout.startAnimation(AnimationUtils.loadAnimation(savedAdapter.activity,R.anim.fade_out_anim));
                    savedItemHolder.itemLayout.setVisibility(View.INVISIBLE);
                    savedAdapter.selected=false;
                }return;
            case 6: SavedItemsAdapter itemsAdapter=(SavedItemsAdapter) owner;
                SavedItem savedItem=(SavedItem) extra;
                Uri uri=Uri.parse(savedItem.uri);
                String appUrl=itemsAdapter.activity.getResources().getString(R.string.app_url);
                String title=itemsAdapter.activity.getResources().getString(R.string.app_name);
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                // The app link is added as text only when no in-app purchase is recorded;
                // otherwise only the image stream is shared.
                if (!AppControllerGgl.isInAppPurchased) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT,appUrl);
                }
                // The MIME type is always image/png, whatever the stored file's format.
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
                itemsAdapter.activity.startActivity(Intent.createChooser(shareIntent,title));return;
            case 7: FontAdapter fontAdapter=(FontAdapter) owner;
                FontItem fontItem=(FontItem) extra;
                try {
                    // The font is loaded from assets under data/fonts; a fileName of a.ttf gives
                    // data/fonts/a.ttf. If the asset is missing, the throw is caught and the text
                    // view keeps its current typeface.
                    Typeface typeface=Typeface.createFromAsset(fontAdapter.context.getAssets(),"data/fonts/"+ fontItem.fileName);
                    fontAdapter.magicTextView.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                } return;
            case 8: StickerAdapter stickerAdapter=(StickerAdapter) owner;
                StickerViewHolder stickerHolder=(StickerViewHolder) extra;
                stickerAdapter.listener.onItemClick(stickerHolder.getAdapterPosition());return;
            case 9: FilterAdapter filterAdapter=(FilterAdapter) owner;
                FilterViewHolder filterHolder=(FilterViewHolder) extra;
                // The listener is told first; then selectedPosition is set and
                // notifyDataSetChanged rebinds every row so the highlight moves.
                int filterPos=filterHolder.getAdapterPosition();
                filterAdapter.listener.onItemClick(filterPos);
                filterAdapter.selectedPosition=filterHolder.getAdapterPosition();
                filterAdapter.notifyDataSetChanged();return;
            case 10: ShareAdapter shareAdapter=(ShareAdapter) owner;
                ShareViewHolder shareHolder=(ShareViewHolder) extra;
                // Row 0 calls shareTo with null, rows 1 to 5 each check one fixed package before
                // sharing to it or showing a toast, and row 6 builds a mail intent. Any other
                // position does nothing.
                switch (shareHolder.getAdapterPosition()) {
                    case 0:
                        shareAdapter.shareTo(null);break;
                    case 1:
                        if (shareAdapter.isInstalled("com.instagram.android")) {
                            shareAdapter.shareTo("com.instagram.android");
                        }
                        else {
                            shareAdapter.showToast("Failed! Instagram app not installed");
                        }break;
                    case 2:
                        if (shareAdapter.isInstalled("com.whatsapp")) {
                            shareAdapter.shareTo("com.whatsapp");
                        }
                        else {
                            shareAdapter.showToast("Failed! Whatsapp app not installed");
                        }break;
                    case 3:
                        if (shareAdapter.isInstalled("com.facebook.katana")) {
                            shareAdapter.shareTo("com.facebook.katana");
                        }
                        else {
                            shareAdapter.showToast("Failed! Facebook app not installed");
                        }break;
                    case 4:
                        if (shareAdapter.isInstalled("com.facebook.orca")) {
                            shareAdapter.shareTo("com.facebook.orca");
                        }
                        else {
                            shareAdapter.showToast("Failed! Messenger app not installed");
                        }break;
                    case 5:
                        if (shareAdapter.isInstalled("com.twitter.android")) {
                            shareAdapter.shareTo("com.twitter.android");
                        }
                        else {
                            shareAdapter.showToast("Failed! Twitter app not installed");
                        }break;
                    case 6:
                        if (shareAdapter.isInstalled("com.google.android.gm")) {
                            // Unlike the other rows, this sends an image/jpeg intent with shareUri
                            // through a chooser rather than to the checked package, so the install
                            // check only decides whether the chooser opens.
                            Intent mailIntent=new Intent(Intent.ACTION_SEND);
                            mailIntent.setType("image/jpeg");
                            String[] emails= new String[]{""};
                            mailIntent.putExtra(Intent.EXTRA_EMAIL,emails);
                            mailIntent.putExtra(Intent.EXTRA_SUBJECT,"Invitation for TextOnPhoto App");
                            mailIntent.putExtra(Intent.EXTRA_TEXT,"Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                            mailIntent.putExtra(Intent.EXTRA_STREAM, shareAdapter.shareUri);
                            Intent chooser=Intent.createChooser(mailIntent, "Sharing Options");
                            shareAdapter.activity.startActivity(chooser);
                        }
                        else {
                            shareAdapter.showToast("Failed! Gmail app not installed");
                        }break;
                }return;
            // Here the roles are reversed: the dialog is the owner and the activity is the extra.
            // The activity must be a MainActivity for the cast below to succeed.
            case 11: Dialog lockedItemDialog=(Dialog) owner;
                Activity hostActivity=(Activity) extra;
                lockedItemDialog.dismiss();
                ((MainActivity) hostActivity).reshowPurchaseDialog();return;
            // Covers every code not listed above.
            default: MainActivity mainActivity=(MainActivity) owner;
                Dialog unlockedDialog=(Dialog) extra;
                unlockedDialog.dismiss();
                mainActivity.reshowPurchaseDialog();return;
        }
    }

}
