package com.renvilin.profilephotomaker.EditorPlugin;

import listeners.SaveStatusObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.z_2;

import callbacks.FileSaveCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileSaveHelper implements LifecycleObserver {

    public final ExecutorService executor;
    public FileSaveCallback callback;
    public final z_2 mediator;

    public FileSaveHelper(base.BaseActivity activity) {
        activity.getContentResolver();
        SaveStatusObserver mStatusObserver = new SaveStatusObserver(this);
        // One thread, so saves run one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
        mediator = new z_2();
        // The observer is tied to the activity's lifecycle.
        mediator.d(activity, mStatusObserver);
        activity.lifecycleRegistry.a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (executor != null) {
            // Interrupts a running save and drops queued ones when the activity is destroyed.
            executor.shutdownNow();
        }
    }
}
