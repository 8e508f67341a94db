package app.callbacks;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.ArrayList;

import dialogs.OptionDialog;
import editor.TextTarget;

/**
 * The app's own loader of the text colour dialog. It reads the colour list on the executor thread
 * and posts AsyncLoadRunnable mode 3, which binds the list and shows the dialog on the main thread.
 */
public final class TextColorDialogLoader implements Runnable {

    public final FragmentActivity activity;
    public final Handler handler;
    public final FloatingActionButton scrollTopButton;
    public final TextTarget target;
    public final RecyclerView recyclerView;
    public final OptionDialog dialog;

    public TextColorDialogLoader(MainActivity mainActivity, FragmentActivity activity, Handler handler, FloatingActionButton scrollTopButton,
               TextTarget target, RecyclerView recyclerView, OptionDialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.scrollTopButton = scrollTopButton;
        this.target = target;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ArrayList list = MainActivity.loadColorItems(activity);
        handler.post(new AsyncLoadRunnable(activity, list, scrollTopButton, target, recyclerView, dialog));
    }
}
