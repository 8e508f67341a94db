/*
 * Fills a RecyclerView inside an option dialog with one of several lists and then shows the
 * dialog. With the first constructor and modes 0 to 2, run loads colour items through
 * MainActivity.loadColorItems and posts a StyleListRunnable with the same mode to the given
 * Handler, so the adapter is built on that Handler's thread. The second constructor always sets
 * mode 3. That mode falls to the default branch, which binds an already built list with a
 * ColorAdapter and wires a scroll-to-top button. The handler and data fields are typed Object
 * because what they hold depends on which constructor was used.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ColorAdapter;

import dialogs.OptionDialog;

import editor.TextTarget;

public final class AsyncLoadRunnable implements Runnable {

    public final int mode;
    public final Activity activity;
    public final OptionDialog dialog;
    public final TextTarget target;
    public final RecyclerView recyclerView;
    /**
     * Holds the Handler in modes 0 to 2 and the FloatingActionButton in mode 3; run casts it
     * according to the mode.
     */
    public final Object handler;
    /**
     * Holds the MainActivity from the first constructor or the list to show from the second; only
     * the default branch reads it, cast to a List.
     */
    public final Object data;

    public AsyncLoadRunnable(MainActivity mainActivity, FragmentActivity activity, Handler mainHandler, TextTarget target, RecyclerView recyclerView, OptionDialog dialog, int mode) {
        this.mode = mode;
        this.data = mainActivity;
        this.activity = activity;
        this.handler = mainHandler;
        this.target = target;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    /**
     * Always sets mode 3, so run takes the default branch. The button may be null, and then no
     * scroll listener is attached.
     */
    public AsyncLoadRunnable(Activity activity, ArrayList list, FloatingActionButton handler, TextTarget target, RecyclerView rv, OptionDialog dialog) {
        this.mode = 3;
        this.activity = activity;
        this.data = list;
        this.handler = handler;
        this.target = target;
        this.recyclerView = rv;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Object handler = this.handler;
        Object data = this.data;

        switch (mode) {
            case 0:
                {
                    Handler mainHandler = (Handler) handler;
                    TextTarget target = this.target;
                    RecyclerView rv = this.recyclerView;
                    OptionDialog dialog = this.dialog;
                    // The three cases differ only in the mode passed on to StyleListRunnable,
                    // which picks the effect list shown.
                    ArrayList list = MainActivity.loadColorItems(activity);
                    mainHandler.post(new StyleListRunnable(activity, list, target, rv, dialog, 0));
                    break;
                }
            case 1:
                {
                    Handler mainHandler = (Handler) handler;
                    TextTarget target = this.target;
                    RecyclerView rv = this.recyclerView;
                    OptionDialog dialog = this.dialog;
                    ArrayList list = MainActivity.loadColorItems(activity);
                    mainHandler.post(new StyleListRunnable(activity, list, target, rv, dialog, 1));
                    break;
                }
            case 2:
                {
                    Handler mainHandler = (Handler) handler;
                    TextTarget target = this.target;
                    RecyclerView rv = this.recyclerView;
                    OptionDialog dialog = this.dialog;
                    ArrayList list = MainActivity.loadColorItems(activity);
                    mainHandler.post(new StyleListRunnable(activity, list, target, rv, dialog, 2));
                    break;
                }
            default:
                {
                    List list = (List) data;
                    ColorAdapter adapter = new ColorAdapter(activity, list, this.target);
                    RecyclerView rv = this.recyclerView;
                    if (rv != null) rv.setAdapter(adapter);
                    // The scroll-top button brings the list back to its first row.
                    if (handler != null && rv != null) ((FloatingActionButton) handler).setOnClickListener(v -> rv.smoothScrollToPosition(0));
                    Dialog dialog = this.dialog;
                    // The dialog must be non-null here; show is skipped when it is already open.
                    if (!dialog.isShowing()) dialog.show();
                    break;
                }
        }
    }
}
