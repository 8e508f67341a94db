// Stand-in for top.defaults' ColorPickerView (colorpicker, not served here): here a grid of colour
// swatches; a tap chooses a colour, getColor() returns it.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Swatches in rows of six; the chosen one is outlined when the indicator is on. */
public class ColorPickerView extends LinearLayout {
    /**
     * Only these twelve fixed colours and the initial one can be chosen here, unlike top.defaults'
     * ColorPickerView, which picks any hue and saturation from a colour wheel.
     */
    private static final int[] SWATCHES = {
            Color.BLACK, Color.WHITE, Color.GRAY, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63};
    private static final int PER_ROW = 6;

    private final List<View> swatchViews = new ArrayList<>();
    private final List<Integer> swatchColors = new ArrayList<>();
    private boolean showIndicator = true;
    private int color = Color.BLACK;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getColor() {
        return color;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        refresh();
    }

    /** Chooses initialColor and shows it as the first swatch, before the fixed ones. */
    public void setInitialColor(int initialColor) {
        removeAllViews();
        swatchViews.clear();
        swatchColors.clear();
        swatchColors.add(initialColor);
        for (int swatch : SWATCHES) {
            if (swatch != initialColor) {
                swatchColors.add(swatch);
            }
        }
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        LinearLayout row = null;
        for (int i = 0; i < swatchColors.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            int swatchColor = swatchColors.get(i);
            View swatch = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> {
                color = swatchColor;
                refresh();
            });
            row.addView(swatch, params);
            swatchViews.add(swatch);
        }
        color = initialColor;
        refresh();
    }

    private void refresh() {
        int stroke = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < swatchViews.size(); i++) {
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(swatchColors.get(i));
            boolean chosen = showIndicator && swatchColors.get(i) == color;
            fill.setStroke(chosen ? stroke : 1, chosen ? 0xFF00897B : Color.LTGRAY);
            swatchViews.get(i).setBackground(fill);
        }
    }
}
