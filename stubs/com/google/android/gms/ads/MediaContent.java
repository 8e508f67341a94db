// Stand-in for Google Mobile Ads' MediaContent (not served here): the media of a native ad. The
// app's inlined code asks the SDK's delegate (a field with no public name) for the aspect ratio.
package com.google.android.gms.ads;

import android.os.RemoteException;

/** Media of a native ad. */
public class MediaContent {
    public final Content delegate;

    public MediaContent(float aspectRatio) {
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
