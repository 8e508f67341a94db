/*
 * Click handler for the all-frames screen: action 0 runs the activity's back handling, and any
 * other action value, negatives included, calls handleActionClick.
 */
package app.ui;

import android.view.View;

import com.renvilin.profilephotomaker.Activities.AllFramesActivity;

public final class AllFramesClickListener implements View.OnClickListener{
    public final int action;
    public final AllFramesActivity activity;
    public AllFramesClickListener(AllFramesActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.handleActionClick();
        }
    }
}
