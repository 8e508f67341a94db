/*
 * Click listener for the edit screen's option tabs. It turns its action into an option number and
 * passes that, with the tabs and container, to selectQualityOption. Action 0 gives 1, action 1
 * gives 2, action 2 gives 3, and any other value gives 4.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;

public final class EditTabClickListener implements View.OnClickListener{
    public final EditPhotoActivity activity;
    public final TextView fifthTab;
    public final TextView firstTab;
    public final TextView fourthTab;
    public final LinearLayout tabContainer;
    /**
     * Fixed per listener, so each instance always selects the same option number.
     */
    public final int action;
    public final TextView secondTab;
    public final TextView thirdTab;
    /**
     * All five tabs and the container are passed unchanged to selectQualityOption on every click.
     */
    public EditTabClickListener(EditPhotoActivity activity, TextView firstTab, TextView secondTab, TextView thirdTab, TextView fourthTab, TextView fifthTab, LinearLayout tabContainer, int action) {
        this.action = action;
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
        this.tabContainer = tabContainer;
    }

    @Override
    public final void onClick(View view) {
        // The number is action + 1 for actions 0 to 2 and is 4 for all the rest. For example,
        // action 3, 7 or -1 each select option 4, and option 5 is never passed.
        switch(this.action) {
            case 0:
                this.activity.selectQualityOption(1, this.firstTab, this.secondTab, this.thirdTab, this.fourthTab, this.fifthTab, this.tabContainer);
                break;
            case 1:
                this.activity.selectQualityOption(2, this.firstTab, this.secondTab, this.thirdTab, this.fourthTab, this.fifthTab, this.tabContainer);
                break;
            case 2:
                this.activity.selectQualityOption(3, this.firstTab, this.secondTab, this.thirdTab, this.fourthTab, this.fifthTab, this.tabContainer);
                break;
            default:
                this.activity.selectQualityOption(4, this.firstTab, this.secondTab, this.thirdTab, this.fourthTab, this.fifthTab, this.tabContainer);
        }

    }
}
