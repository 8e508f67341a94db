// Stand-in for top.defaults' ColorPickerPopup (colorpicker, not served here), under the obfuscated
// name the app uses: b(anchor, observer) opens a PopupWindow (field b) with colour swatches and the
// builder's Cancel / OK titles; OK hands the chosen colour to observer.b(color).
package cf;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import top.defaults.colorpicker.ColorPickerView;

/**
 * A small colour picker: a grid of swatches (the initial colour first), Cancel and OK. Brightness
 * and alpha sliders are not offered; with alpha disabled the colour handed on is opaque.
 */
public class h_2 {
    private final f_2 options;
    public PopupWindow b;

    public h_2(f_2 options) {
        this.options = options;
    }

    public void b(View anchor, g_2 observer) {
        Context context = options.a;
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        ColorPickerView picker = new ColorPickerView(context);
        picker.setShowIndicator(options.g);
        picker.setInitialColor(options.b);

        Button cancel = new Button(context);
        cancel.setText(options.f);
        Button ok = new Button(context);
        ok.setText(options.e);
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

        b = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cancel.setOnClickListener(v -> b.dismiss());
        ok.setOnClickListener(v -> {
            b.dismiss();
            if (observer != null) {
                observer.b(options.d ? picker.getColor() : picker.getColor() | 0xFF000000);
            }
        });
        b.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
