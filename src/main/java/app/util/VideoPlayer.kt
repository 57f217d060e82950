/*
 * playVideo points a VideoView at a raw resource by name and starts it looping once it is
 * prepared. playSound plays a raw sound once and then releases its player.
 */
package app.util

import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import com.pelvenex.pos.pelvenex.base.HFApplication

object VideoPlayer {
    fun playVideo(videoView: VideoView, videoName: String) {
        videoView.setVideoURI(Uri.parse("android.resource://" + HFApplication.instance.packageName + "/raw/" + videoName))
        videoView.setOnPreparedListener(VideoPreparedListener(videoView))
    }

    fun playSound(id: Int) {
        val mediaPlayer = MediaPlayer.create(HFApplication.instance, id)
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    }
}
