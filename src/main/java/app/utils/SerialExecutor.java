/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Each Runnable is
 * queued inside an n.TaskWrapper that also holds this executor, and only the head of the queue is
 * passed on, as active. A new task is started only while active is null.
 */
package app.utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Executor executor;
    public final ArrayDeque tasks;
    public volatile Runnable active;
    public final Object lock;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final boolean hasPending() {
        boolean isEmpty;
        synchronized (this.lock) {
            isEmpty = this.tasks.isEmpty();
        }
        return !isEmpty;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // poll returns null on an empty queue, and that is the only way active becomes null
            // again. So scheduleNext has to be called after each task finishes, or queued tasks
            // never start.
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        synchronized (this.lock) {
            // Adding and checking active under the same lock keeps two callers from both seeing
            // active as null and starting two tasks at once.
            this.tasks.add(new n.TaskWrapper(this, r, 9));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
