/*
 * Builds MainVideoPlayerViewImpl objects for Dagger from a SavedStateHandle provider and a Context
 * provider. It resolves both on each get() and passes them to the constructor, in that order,
 * through newInstance.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVidepPlayerImpl;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVideoPlayerViewImpl_Factory implements Factory<MainVideoPlayerViewImpl> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  public MainVideoPlayerViewImpl_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainVideoPlayerViewImpl get() {
    // A new player object is constructed on every call, because the factory itself caches nothing;
    // any reuse must come from outside this class.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get());
  }

  public static MainVideoPlayerViewImpl_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    return new MainVideoPlayerViewImpl_Factory(savedStateHandleProvider, contextProvider);
  }

  public static MainVideoPlayerViewImpl newInstance(SavedStateHandle savedStateHandle,
      Context context) {
    return new MainVideoPlayerViewImpl(savedStateHandle, context);
  }
}
