// Stand-in for Lottie's LottieCompositionFactory task cache (private in Lottie); only named by
// SwitchRunnable's library kind 6, which the app never runs.
package loader;

import java.util.HashMap;

/** The running loading tasks, by cache key. */
public final class LoaderRegistry {
    public static final HashMap cache = new HashMap();

    private LoaderRegistry() {
    }
}
