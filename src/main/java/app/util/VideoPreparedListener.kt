/*
 * Starts the view once the media is ready and sets the player to loop, so playback repeats.
 */
package app.util

import android.media.MediaPlayer
import android.widget.VideoView

internal class VideoPreparedListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        videoView.start()
        mediaPlayer!!.isLooping = true
    }
}
