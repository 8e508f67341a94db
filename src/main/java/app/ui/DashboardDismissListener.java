package app.ui;

import android.content.DialogInterface;
import android.os.Handler;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;

import app.backnav.SwitchRunnable;

public final class DashboardDismissListener implements DialogInterface.OnDismissListener {
    public final DashboardActivity activity;

    public DashboardDismissListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DashboardActivity dashboardActivity = this.activity;
        // Runs a SwitchRunnable task for the activity 1500 ms (1.5 s) after the dialog closes, on the
        // current thread's looper.
        new Handler().postDelayed(new SwitchRunnable(dashboardActivity, 25), 1500L);
    }
}
