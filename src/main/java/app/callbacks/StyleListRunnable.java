/*
 * Binds an EffectListAdapter to the RecyclerView and shows the option dialog; AsyncLoadRunnable
 * posts it to a Handler after loading the list. The mode picks the effect name passed to the
 * adapter: 0 gives "shadow", 1 gives "neon", and any other value gives "stroke". The loaded list
 * and the target pass through unchanged.
 */
package app.callbacks;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.EffectListAdapter;

import dialogs.OptionDialog;

import editor.TextTarget;

public final class StyleListRunnable implements Runnable {

    public final int mode;
    public final Activity activity;
    public final List data;
    public final TextTarget target;
    public final RecyclerView recyclerView;
    public final OptionDialog dialog;

    public StyleListRunnable(Activity activity, ArrayList data, TextTarget target,
                              RecyclerView recyclerView, OptionDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
        this.target = target;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                EffectListAdapter adapter = new EffectListAdapter(activity, target, "shadow", data);
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                // The isShowing check keeps show from being called on a dialog that is already
                // open, so a second run only swaps the adapter.
                if (!dialog.isShowing()) dialog.show();
                break;
            case 1:
                EffectListAdapter adapter1 = new EffectListAdapter(activity, target, "neon", data);
                if (recyclerView != null) recyclerView.setAdapter(adapter1);
                if (!dialog.isShowing()) dialog.show();
                break;
            default:
                EffectListAdapter adapter2 = new EffectListAdapter(activity, target, "stroke", data);
                if (recyclerView != null) recyclerView.setAdapter(adapter2);
                if (!dialog.isShowing()) dialog.show();
                break;
        }
    }
}
