/*
 * Wraps one ExoPlayer and keeps its resume state in a SavedStateHandle so it survives recreation:
 * the current URI, whether the first seek is pending, and playWhenReady. Cookies from setCookies
 * are attached to the shared HTTP factory, so they must be set before setMediaSource loads a
 * remote video. resetVideo re-arms the first seek and clears playWhenReady, and seekToAndPlay and
 * resumePlayVideo then read those values.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVidepPlayerImpl

import android.content.Context
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import dagger.hilt.android.qualifiers.ApplicationContext

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer.MainVideoPlayerView
import edu.welvedor.students.mvvm.utils.Commons

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

class MainVideoPlayerViewImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context
) : MainVideoPlayerView {
    override val mainPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    private val videoUri: StateFlow<Uri> =
        savedStateHandle.getStateFlow("videoUri", Uri.parse(""))
    private val firstPlay: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("firstPlay", true)

    /**
     * Defaults to the player's playWhenReady at construction, until savePlayWhenReady or
     * resetVideo writes the key.
     */
    private val playWhenReady: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("playWhenReady", mainPlayer.playWhenReady)
    private val factory = DefaultHttpDataSource.Factory()

    private lateinit var cookies: String

    override fun setCookies(cookies: String) {
        this.cookies = cookies
        // Request properties on the factory apply to data sources it creates afterwards, so remote
        // media loaded after this call sends the cookie header.
        factory.setDefaultRequestProperties(
            mapOf("Cookie" to cookies)
        ).setAllowCrossProtocolRedirects(true)
    }

    override val isVideoPlaying: Boolean
        get() {
            return mainPlayer.isPlaying
        }

    override val videoCurrentPosition: Long
        get() = mainPlayer.currentPosition

    /**
     * ExoPlayer reports C.TIME_UNSET while the duration is unknown.
     */
    override val videoDuration: Long
        get() = mainPlayer.duration


    override fun playVideo() {
        mainPlayer.play()
    }

    override fun seekToAndPlay(progress: Long) {
        // Only the first call after construction or resetVideo seeks. For example,
        // seekToAndPlay(30000) then seekToAndPlay(5000) starts at 30 s, and the second call just
        // resumes from the current position.
        if (firstPlay.value) {
            savedStateHandle["firstPlay"] = false
            mainPlayer.seekTo(progress)
            mainPlayer.play()
        } else mainPlayer.play()
    }

    override fun pauseVideo() {
        mainPlayer.pause()
    }

    override fun setMediaSource(video: Uri, isLocal: Boolean) {
        // Written first so that videoUri, read back below, holds this URI.
        savedStateHandle["videoUri"] = video
        val source = ProgressiveMediaSource
            .Factory(factory)
            .createMediaSource(MediaItem.fromUri(videoUri.value))
        mainPlayer.prepare()
        if (isLocal)
            mainPlayer.setMediaItem(MediaItem.fromUri(videoUri.value))
        else mainPlayer.setMediaSource(source)
    }

    override fun resetVideo() {
        savedStateHandle["playWhenReady"] = false
        savedStateHandle["firstPlay"] = true
        mainPlayer.stop()
    }

    override fun savePlayWhenReady() {
        savedStateHandle["playWhenReady"] = mainPlayer.playWhenReady
    }

    override fun resumePlayVideo() {
        mainPlayer.seekTo(0)
        mainPlayer.playWhenReady = playWhenReady.value
    }

    override fun getVideoLocally(videoID: String): Uri {
        val videoFileStorageDir =
            Commons.getVideoStorageDir(WGUMobileApplication.appContext)
        val savedVideo = File(videoFileStorageDir, "$videoID.mp4")
        // A downloaded copy named after the id with .mp4 wins; otherwise a remote download URL is
        // built from the id.
        return if (savedVideo.exists())
            Uri.fromFile(savedVideo)
        else
            Uri.parse(
                "https://media-host.example/Panopto/Podcast/Download/" +
                        videoID +
                        ".mp4?mediaTargetType=videoPodcast"
            )
    }
}
