/*
 * Gives a span of 3 to periodic grid positions and a span of 1 to all others, for use as a
 * GridLayoutManager span lookup.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * 0 selects a period of 15; any other value selects 9.
     */
    public final int mode;

    public GridSpanSizeLookup(int lookupMode) {
        this.mode = lookupMode;
    }

    // Every 15th (mode 0) or 9th (other modes) position after the first spans three columns
    @Override
    public final int getSpanSize(int position) {
        boolean fullRow;
        // Starts at the full-row value and is lowered to 1 unless the position qualifies.
        int spanSize = 3;
        switch (this.mode) {
            case 0:
                // Position 0 gives 1 because of the position <= 0 test, 14 gives 1, and 15 and 30
                // give 3; negative positions also give 1.
                if (position <= 0 || position % 15 != 0) {
                    fullRow = false;
                } else {
                    fullRow = true;
                }
                if (!fullRow) {
                    spanSize = 1;
                    break;
                }
                break;
            default:
                // With period 9, positions 9 and 18 give 3 and 10 gives 1.
                if (position <= 0 || position % 9 != 0) {
                    fullRow = false;
                } else {
                    fullRow = true;
                }
                if (!fullRow) {
                    spanSize = 1;
                    break;
                }
                break;
        }
        return spanSize;
    }
}
