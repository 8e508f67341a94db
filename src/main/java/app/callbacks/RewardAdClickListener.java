/*
 * Handles a tap that offers a rewarded ad. It closes the offering dialog, and it stops early for
 * users flagged as having an in-app purchase or once the stored reward count reaches 4. Otherwise
 * it shows a full-screen, non-cancellable waiting dialog and starts loading a rewarded ad.
 * HighRewardedAdCallback receives the waiting dialog, a RewardedAdScreenCallback built around
 * rewardListener, a DispatchCallback built from requestInfo and placement, and resultCallback, so
 * what happens after the load is decided there.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import rewards.AdShownListener;
import rewards.RewardListener;
import rewards.RewardEarnedListener;

import app.main.callback.DispatchCallback;

public final class RewardAdClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;
    public final AdShownListener resultCallback;
    public final RewardListener rewardListener;
    public final RewardEarnedListener requestInfo;
    public final String placement;

    public RewardAdClickListener(Dialog dialog, FragmentActivity activity, RewardListener rewardListener,
                                  AdShownListener resultCallback, RewardEarnedListener requestInfo,
                                  String placement) {
        this.dialog = dialog;
        this.activity = activity;
        this.rewardListener = rewardListener;
        this.resultCallback = resultCallback;
        this.requestInfo = requestInfo;
        this.placement = placement;
    }

    @Override
    public final void onClick(View view) {
        AdShownListener resultCallback = this.resultCallback;
        // The offering dialog is dismissed before either early return, so it closes even when no
        // ad is loaded.
        dialog.dismiss();
        Activity activity = this.activity;
        MainActivity ma = (MainActivity) activity;
        DispatchCallback dispatch = new DispatchCallback(requestInfo, 25, placement);
        if (AppControllerGgl.isInAppPurchased) {
            return;
        }
        // Example: a stored count of 3 passes and the ad loads; 4 or any higher value shows the
        // limit toast and stops.
        int rewards = ma.rewardCountPrefs.getInt(1, "rw_count_key");
        if (rewards >= 4) {
            ma.showToast("You have reached max rewards limit try on next day");
            return;
        }
        Dialog adDialog = new Dialog(activity);
        adDialog.setContentView(R.layout.layout_interstitial_ad_dialog);
        // Neither the back button nor a touch outside closes the waiting dialog, so only code
        // holding adDialog, such as the load callback it is handed to, can close it.
        adDialog.setCancelable(false);
        adDialog.setCanceledOnTouchOutside(false);
        if (adDialog.getWindow() != null) {
            // The transparent background removes the default window frame.
            adDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        adDialog.show();
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.config.timeoutMillis = 5000;
        AdRequest adRequest = new AdRequest(builder);
        RewardedAdScreenCallback adCallback = new RewardedAdScreenCallback(ma, rewardListener);
        RewardedAd.load(activity, activity.getString(R.string.rewarded_ads_id_hf), adRequest,
                new HighRewardedAdCallback(activity, adRequest, adDialog, adCallback, dispatch, resultCallback));
    }
}
