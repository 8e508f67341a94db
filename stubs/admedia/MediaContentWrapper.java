// Stand-in for Google Mobile Ads' MediaContent (not served here), under the name the app uses: the
// media of a native ad, whose delegate reports the aspect ratio.
package admedia;

import android.os.RemoteException;

/** Media of a native ad. */
public class MediaContentWrapper {
    public final Content delegate;

    public MediaContentWrapper(float aspectRatio) {
        this.delegate = new Content(aspectRatio);
    }

    /** The media's properties. */
    public static final class Content {
        private final float aspectRatio;

        Content(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        /** Width / height of the media. */
        public float getAspectRatio() throws RemoteException {
            return aspectRatio;
        }
    }
}
