package edu.welvedor.students.mvvm.di

import dagger.Binds
import dagger.Module
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer.MainVideoPlayerView
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVidepPlayerImpl.MainVideoPlayerViewImpl

@Module
interface MainPlayerViewModule {
    /**
     * Injecting MainVideoPlayerView yields MainVideoPlayerViewImpl, which Dagger must itself be
     * able to provide.
     */
    @Binds
    fun bindsMainPlayer(mainVideoPlayerViewImpl: MainVideoPlayerViewImpl): MainVideoPlayerView
}
