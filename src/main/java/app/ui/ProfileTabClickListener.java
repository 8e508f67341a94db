/*
 * Links one click handler per profile maker tab to the activity's selectQualityOption, passing all
 * five labels and the container on every call so the activity can restyle every tab together.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;

/**
 * Click handler for one tab of the profile maker. Modes 0..2 select tab index 1..3 in
 * selectQualityOption, and any other mode selects 4.
 */
public final class ProfileTabClickListener implements View.OnClickListener {
    /**
     * The labels and container are stored only to be forwarded, in the same order, to
     * selectQualityOption.
     */
    public final ProfileMakerActivity activity;
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;
    public final TextView tabFour;
    public final TextView tabFive;
    public final LinearLayout tabContainer;
    public final int mode;

    public ProfileTabClickListener(ProfileMakerActivity profileMakerActivity, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, LinearLayout container, int clickMode) {
        this.mode = clickMode;
        this.activity = profileMakerActivity;
        this.tabOne = first;
        this.tabTwo = second;
        this.tabThree = third;
        this.tabFour = fourth;
        this.tabFive = fifth;
        this.tabContainer = container;
    }

    /**
     * The clicked view is ignored; the index comes only from the mode fixed at construction, so
     * each tab needs its own instance.
     */
    @Override
    public final void onClick(View view) {
        // Fields are copied to locals and passed unchanged; this listener keeps no state of its
        // own between clicks.
        TextView first = this.tabOne;
        LinearLayout container = this.tabContainer;
        TextView fifth = this.tabFive;
        TextView fourth = this.tabFour;
        TextView third = this.tabThree;
        TextView second = this.tabTwo;
        int clickMode = this.mode;
        ProfileMakerActivity profileMakerActivity = this.activity;
        switch (clickMode) {
            case 0: {
                profileMakerActivity.selectQualityOption(1, first, second, third, fourth, fifth, container);
                return;
            }
            case 1: {
                profileMakerActivity.selectQualityOption(2, first, second, third, fourth, fifth, container);
                return;
            }
            case 2: {
                profileMakerActivity.selectQualityOption(3, first, second, third, fourth, fifth, container);
                return;
            }
            // Mode 3 and any unexpected value, such as -1 or 9, all give index 4.
            default: {
                profileMakerActivity.selectQualityOption(4, first, second, third, fourth, fifth, container);
                return;
            }
        }
    }
}
