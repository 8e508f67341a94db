// Stand-in for Crashlytics' report controller (not served here); only named by EditorWrapper's
// library role then(Object), which the app never runs.
package reports;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Queues report work, sends reports and tells when sending has started. */
public final class ReportController {
    public final WorkerQueue workerQueue = new WorkerQueue();
    public final ReportSender reportSender = new ReportSender();
    public final TaskCompletionSource resultSource = new TaskCompletionSource();

    public static void prepare(ReportController controller) {
    }

    /** Runs queued work. */
    public static final class WorkerQueue {
        public Task submit(Callable work) {
            try {
                return Tasks.forResult(work.call());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    /** Sends the stored reports; there is no report server here, so nothing is sent. */
    public static final class ReportSender {
        public void send(Object settings, Executor executor) {
        }
    }
}
