/*
 * When the media player is prepared, turns looping on and starts the VideoView, so the clip
 * replays continuously.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        videoView.start();
    }
}
