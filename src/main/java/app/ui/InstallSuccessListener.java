/*
 * Handles a successful update-info lookup for the dashboard. If an update is available and the
 * flexible type is allowed, it starts the flexible update flow from the activity's selfActivity.
 * Otherwise, if the update has already been downloaded, it shows an indefinite snackbar whose
 * Install action is an ActivityClickListener with action 5. In any other state nothing happens.
 */
package app.ui;

import android.content.IntentSender;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.za.profilephoto.framemaker.editorapp.R;

public final class InstallSuccessListener implements OnSuccessListener {
    public final DashboardActivity activity;

    public InstallSuccessListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        // The task's result must be an AppUpdateInfo, or this cast throws.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
        DashboardActivity dashboardActivity = this.activity;
        // When an update is available and a flexible update is allowed, the flow is started with
        // request code 123.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                AppUpdateManager appUpdateManager = dashboardActivity.appUpdateManager;
                DashboardActivity selfActivity = dashboardActivity.selfActivity;
                AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                // With no selfActivity, the flow is skipped silently.
                if (selfActivity != null) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, selfActivity, appUpdateOptions, 123);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is used.
            // It attaches to the root of the content view.
            Snackbar snackbar = Snackbar.make(dashboardActivity.findViewById(android.R.id.content).getRootView(), "New app is ready!", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("Install", new ActivityClickListener(dashboardActivity, 5));
            int color = dashboardActivity.getResources().getColor(R.color.purple_500);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
            snackbar.show();
        }
    }
}
