package app.ui;

import android.app.Activity;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;

/**
 * An app click listener. Mode 5: install the downloaded update (Dashboard's snackbar). Mode 18: the
 * Dashboard exit sheet's Exit closes the app. Other modes (11 to 17 and 19, toolbar navigation): go
 * back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5:
                ((DashboardActivity) activity).appUpdateManager.completeUpdate();
                return;
            case 18:
                ((DashboardActivity) activity).secondaryDialog.dismiss();
                activity.finishAffinity();
                return;
            default:
                activity.onBackPressed();
        }
    }
}
