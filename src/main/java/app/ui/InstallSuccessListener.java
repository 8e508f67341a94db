package app.ui;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;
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
        h8.a_2 appUpdateInfo = (h8.a_2) object;
        int i2 = DashboardActivity.initialPage;
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.getClass();
        // When a is 2 and an intent exists for the default h8.m_2 options, the flow is started
        // with request code 123. Flag i is set before launching, so a repeated callback cannot
        // start it twice.
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(h8.m_2.a()) != null) {
            try {
                h8.d_2 appUpdateManager = dashboardActivity.appUpdateManager;
                c.n_2 selfActivity = dashboardActivity.selfActivity;
                appUpdateManager.getClass();
                h8.m_2 appUpdateOptions = h8.m_2.a();
                if (selfActivity != null && appUpdateInfo.a(appUpdateOptions) != null && !appUpdateInfo.i) {
                    appUpdateInfo.i = true;
                    selfActivity.startIntentSenderForResult(appUpdateInfo.a(appUpdateOptions).getIntentSender(), 123, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failure to send the intent is only logged.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.b == 11) {
            b8.p_2 snackbar = b8.p_2.f(dashboardActivity.findViewById(android.R.id.content).getRootView(), "New app is ready!", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.g("Install", new com.applovin.mediation.nativeAds.a_2(dashboardActivity, 5));
            int color = dashboardActivity.getResources().getColor(R.color.purple_500);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.h();
        }
    }
}
