/*
 * Wraps the true marker from CourseVideosViewModel_HiltModules.KeyModule in a Dagger Factory of
 * Boolean. create() hands out one shared instance, and get() boxes what the static provide()
 * forwards.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos;

import dagger.internal.Factory;

public final class CourseVideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseVideosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseVideosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder on the first create() call, which gives lazy, thread-safe creation
   * of the shared instance.
   */
  private static final class InstanceHolder {
    private static final CourseVideosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseVideosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
