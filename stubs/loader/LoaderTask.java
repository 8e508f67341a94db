// Stand-in for Lottie's LottieTask (its members are private in Lottie); only named by SwitchRunnable's
// library kind 7, which the app never runs.
package loader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A loading task whose result is handed to its listeners on the main thread. */
public final class LoaderTask {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public void dispatchResult() {
    }
}
