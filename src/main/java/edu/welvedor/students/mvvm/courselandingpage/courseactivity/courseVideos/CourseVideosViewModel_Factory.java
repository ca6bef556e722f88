/*
 * Creates CourseVideosViewModel instances for Dagger from six providers: an Android Context, a
 * CourseVideosRepository, a SavedStateHandle, a MainVideoPlayerView, an AcademicActivityService
 * and a NetworkConnectivity. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and passes them to newInstance,
 * so every call yields a new view model built from what the providers return at that moment.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer.MainVideoPlayerView;
import edu.welvedor.students.mvvm.network.NetworkConnectivity;
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService;
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository;

import javax.inject.Provider;

public final class CourseVideosViewModel_Factory implements Factory<CourseVideosViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CourseVideosRepository> courseVideosRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed by the MainVideoPlayerView type rather than a concrete class, so the view model receives
   * whatever object the graph binds to that type.
   */
  private final Provider<MainVideoPlayerView> mainViewPlayerProvider;

  private final Provider<AcademicActivityService> academicActivityServiceProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public CourseVideosViewModel_Factory(Provider<Context> contextProvider,
      Provider<CourseVideosRepository> courseVideosRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainVideoPlayerView> mainViewPlayerProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.contextProvider = contextProvider;
    this.courseVideosRepositoryProvider = courseVideosRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mainViewPlayerProvider = mainViewPlayerProvider;
    this.academicActivityServiceProvider = academicActivityServiceProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public CourseVideosViewModel get() {
    // Each provider is resolved once per call, in constructor order. If any provider throws,
    // creation stops before a view model exists, and providers already queried are not undone.
    return newInstance(contextProvider.get(), courseVideosRepositoryProvider.get(), savedStateHandleProvider.get(), mainViewPlayerProvider.get(), academicActivityServiceProvider.get(), networkConnectivityProvider.get());
  }

  public static CourseVideosViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CourseVideosRepository> courseVideosRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MainVideoPlayerView> mainViewPlayerProvider,
      Provider<AcademicActivityService> academicActivityServiceProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new CourseVideosViewModel_Factory(contextProvider, courseVideosRepositoryProvider, savedStateHandleProvider, mainViewPlayerProvider, academicActivityServiceProvider, networkConnectivityProvider);
  }

  /**
   * Static, so code that already holds all six dependencies can build the view model without
   * providers. It adds no checks, so null arguments pass straight through to the constructor.
   */
  public static CourseVideosViewModel newInstance(Context context,
      CourseVideosRepository courseVideosRepository, SavedStateHandle savedStateHandle,
      MainVideoPlayerView mainViewPlayer, AcademicActivityService academicActivityService,
      NetworkConnectivity networkConnectivity) {
    return new CourseVideosViewModel(context, courseVideosRepository, savedStateHandle, mainViewPlayer, academicActivityService, networkConnectivity);
  }
}
