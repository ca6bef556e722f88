/*
 * Dagger factory for the FileUtils value from RepositoryModule.providesSaveFileUtils, which throws
 * a NullPointerException if the module returns null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.utils.FileUtils;

public final class RepositoryModule_ProvidesSaveFileUtilsFactory implements Factory<FileUtils> {
  @Override
  public FileUtils get() {
    return providesSaveFileUtils();
  }

  public static RepositoryModule_ProvidesSaveFileUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUtils providesSaveFileUtils() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesSaveFileUtils());
  }

  /**
   * The instance is created lazily on the first create() call and shared afterwards, since the
   * factory holds no state.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesSaveFileUtilsFactory INSTANCE = new RepositoryModule_ProvidesSaveFileUtilsFactory();
  }
}
