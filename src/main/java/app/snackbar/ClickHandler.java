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
    public final Object extra;
    public final Object owner;

    /**
     * The constructor does not check anything. Passing owner or extra of the wrong type for
     * actionType only fails in onClick, with a ClassCastException.
     */
    public ClickHandler(Object owner, int actionType, Object extra) {
        this.actionType=actionType;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view)  {
        switch (actionType) {
            case 1: EditPhotoActivity editActivity=(EditPhotoActivity) owner;
                Dialog dialog=(Dialog) extra;
                int defaultValue=EditPhotoActivity.defaultValue;
                try {
                    Bitmap.CompressFormat _format= editActivity.compressFormat;
                    int _quality= editActivity.quality;
                    // Only the edit screen clears AdsState.shown before saving. The profile case
                    // below leaves it as it is.
                    AdsState.isFullScreenAdShowing = false;
                    // On API 29 and later the image is saved straight away. On older versions
                    // Dexter first asks for WRITE_EXTERNAL_STORAGE, and PermissionResultListener
                    // receives the format and quality read here. Its last argument is 0 here and 1
                    // in the profile case.
                    if (Build.VERSION.SDK_INT >= 29) {
                        editActivity.saveImage(_format, _quality);
                    } else {
                        Dexter.withContext(editActivity.hostActivity)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionResultListener(editActivity, _format, _quality, 0))
                                .check();
                    }
                    // The dialog is dismissed only if saving or the permission request threw
                    // nothing. If something throws, the stack trace is printed and the dialog
                    // stays open.
                    dialog.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }return;
            case 2: InstGridMakerActivity gridActivity=(InstGridMakerActivity) owner;
                Dialog dialog1=(Dialog) extra;
                // The watermark is made visible before the progress dialog appears. SwitchRunnable
                // then runs 1500 ms later on the current thread's looper.
                gridActivity.waterMarkLayout.setVisibility(View.VISIBLE);
                dialog1.dismiss();
                gridActivity.progressDialog.show();
                new Handler().postDelayed(new SwitchRunnable(gridActivity,26), 1500);return;
            case 3: ProfileMakerActivity profileActivity=(ProfileMakerActivity) owner;
                Dialog dialog2=(Dialog) extra;
                int defaultValue2=ProfileMakerActivity.DEFAULT_MODE;
                try {
                    Bitmap.CompressFormat _format= profileActivity.saveFormat;
                    int _quality= profileActivity.saveQuality;
                    if (Build.VERSION.SDK_INT >= 29) {
                        profileActivity.saveImage(_format, _quality);
                    } else {
                        Dexter.withContext(profileActivity.thisActivity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionResultListener(profileActivity, _format, _quality, 1))
                                .check();
                    }
                    dialog2.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }return;
            case 4: NativeAdAdapter nativeAdAdapter=(NativeAdAdapter) owner;
                SelectImageHolder holder=(SelectImageHolder) extra;
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the item is
                // pending removal. That value is passed to the listener unchanged.
                nativeAdAdapter.listener.onItemClick(holder.getAdapterPosition());return;
            case 5: SavedItemsAdapter savedAdapter=(SavedItemsAdapter) owner;
                SavedItemHolder holder1=(SavedItemHolder) extra;
                // selected is one flag for the whole adapter, not one per row. The next click on
                // any row hides that row's layout and clears the flag. selectedPosition is not
                // reset when the layout is hidden.
                if (!savedAdapter.selected) {
                    savedAdapter.selected=true;
                    savedAdapter.selectedPosition=holder1.getAdapterPosition();
                    holder1.itemLayout.setVisibility(View.VISIBLE);
                    holder1.itemLayout.startAnimation(AnimationUtils.loadAnimation(savedAdapter.activity,R.anim.fade_in_anim));
                }
                else {
                    holder1.itemLayout.startAnimation(AnimationUtils.loadAnimation(savedAdapter.activity,R.anim.fade_out_anim));
                    holder1.itemLayout.setVisibility(View.INVISIBLE);
                    savedAdapter.selected=false;
                }return;
            case 6: SavedItemsAdapter itemsAdapter=(SavedItemsAdapter) owner;
                SavedItem item3=(SavedItem) extra;
                Uri uri=Uri.parse(item3.uri);
                String _url=itemsAdapter.activity.getResources().getString(R.string.app_url);
                String title=itemsAdapter.activity.getResources().getString(com.karumi.dexter.R.string.app_name);
                Intent i=new Intent(Intent.ACTION_SEND);
                // The app link is added as text only when isInAppPurchased is false.
                if (!AppControllerGgl.isInAppPurchased) {
                    i.putExtra(Intent.EXTRA_TEXT,_url);
                }
                // The type is always image/png, whatever the stored file is.
                i.setType("image/png");
                i.putExtra(Intent.EXTRA_STREAM,uri);
                itemsAdapter.activity.startActivity(Intent.createChooser(i,title));return;
            case 7: FontAdapter fontAdapter=(FontAdapter) owner;
                FontItem _item=(FontItem) extra;
                try {
                    // Fonts load from the assets path "data/fonts/" plus fileName. If the file is
                    // missing, the exception is caught and the current typeface stays.
                    Typeface typeface=Typeface.createFromAsset(fontAdapter.context.getAssets(),"data/fonts/"+ _item.fileName);
                    fontAdapter.magicTextView.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                } return;
            case 8: StickerAdapter stickerAdapter=(StickerAdapter) owner;
                StickerViewHolder holder2=(StickerViewHolder) extra;
                stickerAdapter.listener.onItemClick(holder2.getAdapterPosition());return;
            case 9: FilterAdapter filterAdapter=(FilterAdapter) owner;
                FilterViewHolder holder3=(FilterViewHolder) extra;
                int filterPos=holder3.getAdapterPosition();
                filterAdapter.listener.onItemClick(filterPos);
                filterAdapter.selectedPosition=holder3.getAdapterPosition();
                // Every row is rebound so that the old and new selected rows both redraw.
                filterAdapter.notifyDataSetChanged();return;
            case 10: ShareAdapter shareAdapter=(ShareAdapter) owner;
                ShareViewHolder holder4=(ShareViewHolder) extra;
                // Share rows map to fixed targets by position: 0 is shareTo(null), 1 to 5 are
                // fixed package names, and 6 is a mail-style chooser. Any other position does
                // nothing, so the row order in ShareAdapter must match.
                switch (holder4.getAdapterPosition()) {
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
                            // Row 6 checks that the package is installed, then builds its own
                            // chooser instead of calling shareTo.
                            Intent i1=new Intent(Intent.ACTION_SEND);
                            i1.setType("image/jpeg");
                            String[] emails= new String[]{""};
                            i1.putExtra(Intent.EXTRA_EMAIL,emails);
                            i1.putExtra(Intent.EXTRA_SUBJECT,"Invitation for TextOnPhoto App");
                            i1.putExtra(Intent.EXTRA_TEXT,"Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                            i1.putExtra(Intent.EXTRA_STREAM, shareAdapter.shareUri);
                            Intent chooser=Intent.createChooser(i1, "Sharing Options");
                            shareAdapter.activity.startActivity(chooser);
                        }
                        else {
                            shareAdapter.showToast("Failed! Gmail app not installed");
                        }break;
                }return;
            // Here owner and extra are reversed compared with the default case. extra must be a
            // MainActivity or the cast below throws.
            case 11: Dialog dialog3=(Dialog) owner;
                Activity hostActivity=(Activity) extra;
                int _DEFAULT_VALUE=MainActivity.DEFAULT_VALUE;
                dialog3.dismiss();
                ((MainActivity) hostActivity).reshowPurchaseDialog();return;
            // Every actionType not matched above lands here.
            default: MainActivity mainActivity=(MainActivity) owner;
                Dialog dialog4=(Dialog) extra;
                int defaultValue3=MainActivity.DEFAULT_VALUE;
                dialog4.dismiss();
                mainActivity.reshowPurchaseDialog();return;
        }
    }

}
