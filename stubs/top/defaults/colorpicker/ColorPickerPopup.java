// Stand-in for top.defaults' ColorPickerPopup (colorpicker, not served here): show(anchor, observer)
// opens a PopupWindow (field popupWindow, public here because the OK-click branch that the build merged
// into TextOptionListener reads it) with colour swatches and the builder's Cancel / OK titles; OK hands
// the chosen colour to observer.onColorPicked(color).
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A small colour picker: a grid of swatches (the initial colour first), Cancel and OK. Brightness
 * and alpha sliders are not offered; with alpha disabled the colour handed on is opaque.
 */
public class ColorPickerPopup {
    private final Builder options;
    public PopupWindow popupWindow;

    private ColorPickerPopup(Builder options) {
        this.options = options;
    }

    public void show(View anchor, ColorPickerObserver observer) {
        Context context = options.context;
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        ColorPickerView picker = new ColorPickerView(context);
        picker.setShowIndicator(options.showIndicator);
        picker.setInitialColor(options.initialColor);

        Button cancel = new Button(context);
        cancel.setText(options.cancelTitle);
        Button ok = new Button(context);
        ok.setText(options.okTitle);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancel);
        buttons.addView(ok);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        content.addView(picker);
        content.addView(buttons);

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        ok.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (observer != null) {
                observer.onColorPicked(options.enableAlpha ? picker.getColor() : picker.getColor() | 0xFF000000);
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** Told the colour chosen with OK; the running colour (onColor) is not passed on. */
    public abstract static class ColorPickerObserver implements ColorObserver {
        public abstract void onColorPicked(int color);

        @Override
        public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        }
    }

    /** Options of a colour-picker popup. */
    public static class Builder {
        private final Context context;
        private int initialColor = Color.BLACK;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        /** No brightness slider is offered here. */
        public Builder enableBrightness(boolean enable) {
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        /** No colour value is shown here. */
        public Builder showValue(boolean show) {
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
