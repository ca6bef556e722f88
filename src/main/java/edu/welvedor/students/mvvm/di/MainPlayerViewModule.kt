/*
 * Binds MainVideoPlayerView to MainVideoPlayerViewImpl inside the ViewModel component, so a
 * ViewModel that injects the view interface receives the implementation.
 */
package edu.welvedor.students.mvvm.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Binds
import dagger.Module
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer.MainVideoPlayerView
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVidepPlayerImpl.MainVideoPlayerViewImpl

@Module
@InstallIn(ViewModelComponent::class)
interface MainPlayerViewModule {
    /**
     * Being an interface module, Dagger generates the binding. No scope is applied here, so
     * sharing depends on MainVideoPlayerViewImpl's own annotations.
     */
    @Binds
    fun bindsMainPlayer(mainVideoPlayerViewImpl: MainVideoPlayerViewImpl): MainVideoPlayerView
}
