/*
 * Gives an activity a single-thread background executor and a LiveData of save results watched by
 * SaveStatusObserver, both tied to the activity's lifecycle. Results posted to mediator reach the
 * observer only while the activity is active, and the executor is shut down on destroy.
 */
package com.renvilin.profilephotomaker.EditorPlugin;

import listeners.SaveStatusObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;

import callbacks.FileSaveCallback;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileSaveHelper implements LifecycleObserver {

    public final ExecutorService executor;
    public FileSaveCallback callback;
    public final MutableLiveData<FileMeta> mediator;
    public final Context context;

    public FileSaveHelper(AppCompatActivity activity) {
        // Keeps only the application context, not the activity.
        context = activity.getApplicationContext();
        SaveStatusObserver statusObserver = new SaveStatusObserver(this);
        // There is one worker thread, so save tasks run one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
        mediator = new MutableLiveData<>();
        // LiveData removes this observer itself when the activity is destroyed.
        mediator.observe(activity, statusObserver);
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (executor != null) {
            // Interrupts a running task and discards queued ones, and no new work is accepted
            // afterwards.
            executor.shutdownNow();
        }
    }

    /** Result of creating the image file of a save (see tasks.ExportTask). */
    public static class FileMeta {
        public final boolean created;
        public final String filePath;
        public final String error;
        public final Uri uri;

        public FileMeta(boolean created, String filePath, String error, Uri uri) {
            this.created = created;
            this.filePath = filePath;
            this.error = error;
            this.uri = uri;
        }
    }
}
