package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer

import android.net.Uri

import androidx.media3.exoplayer.ExoPlayer

/**
 * Contract for a single video player: live position, duration and playing state read from the
 * exposed ExoPlayer, plus playback control, media loading, local-file lookup and cookies for
 * remote requests.
 */
interface MainVideoPlayerView {

    val videoCurrentPosition: Long

    val videoDuration: Long

    val isVideoPlaying: Boolean
    val mainPlayer: ExoPlayer

    fun playVideo()
    fun pauseVideo()
    fun savePlayWhenReady()
    fun seekToAndPlay(progress: Long)
    fun setMediaSource(video:Uri, isLocal: Boolean)
    fun resetVideo()
    fun resumePlayVideo()
    fun getVideoLocally(videoID: String): Uri
    fun setCookies(cookies: String)
}
