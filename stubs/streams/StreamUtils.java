// Stand-in for the stream helper as the build renamed it (streams.StreamUtils); it hands on to Lottie's
// public com.airbnb.lottie.utils.Utils.closeQuietly. Only SwitchRunnable's library kind 6 uses it.
package streams;

import com.airbnb.lottie.utils.Utils;

import java.io.Closeable;

/** Stream helpers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        Utils.closeQuietly(closeable);
    }
}
