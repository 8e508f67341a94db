/*
 * Links one click handler per grid maker option to the activity's selectQualityOption, passing all
 * five labels and the container on every call so the activity can update every option at once.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;

/**
 * Click handler for one option of the grid maker. The mode picks the option index passed to
 * selectQualityOption: modes 0..2 give 1..3 and any other mode gives 4.
 */
public final class InstGridTabClickListener implements View.OnClickListener {
    /**
     * The labels and container are stored only to be forwarded, in the same order, to
     * selectQualityOption.
     */
    public final InstGridMakerActivity activity;
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;
    public final TextView tabFour;
    public final TextView tabFive;
    public final LinearLayout tabContainer;
    public final int mode;

    public InstGridTabClickListener(InstGridMakerActivity instGridMakerActivity, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, LinearLayout container, int clickMode) {
        this.mode = clickMode;
        this.activity = instGridMakerActivity;
        this.tabOne = first;
        this.tabTwo = second;
        this.tabThree = third;
        this.tabFour = fourth;
        this.tabFive = fifth;
        this.tabContainer = container;
    }

    /**
     * The clicked view is ignored; the option comes only from the mode fixed at construction, so
     * each option needs its own instance.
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
        InstGridMakerActivity instGridMakerActivity = this.activity;
        switch (clickMode) {
            case 0: {
                instGridMakerActivity.selectQualityOption(1, first, second, third, fourth, fifth, container);
                return;
            }
            case 1: {
                instGridMakerActivity.selectQualityOption(2, first, second, third, fourth, fifth, container);
                return;
            }
            case 2: {
                instGridMakerActivity.selectQualityOption(3, first, second, third, fourth, fifth, container);
                return;
            }
            // Mode 3 and any unexpected value, such as -1 or 7, all select index 4.
            default: {
                instGridMakerActivity.selectQualityOption(4, first, second, third, fourth, fifth, container);
                return;
            }
        }
    }
}
