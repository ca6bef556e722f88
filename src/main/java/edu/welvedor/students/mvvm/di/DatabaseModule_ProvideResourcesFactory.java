/*
 * Supplies ResourceDao by taking the WGUDatabase from its provider and passing it to
 * DatabaseModule.provideResources.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.ResourceDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideResourcesFactory implements Factory<ResourceDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideResourcesFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public ResourceDao get() {
    return provideResources(wguDatabaseProvider.get());
  }

  /**
   * Equivalent to the constructor; create only wraps the same provider.
   */
  public static DatabaseModule_ProvideResourcesFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideResourcesFactory(wguDatabaseProvider);
  }

  /**
   * Null-checked module call; a null ResourceDao becomes an exception here instead of reaching the
   * class it is injected into.
   */
  public static ResourceDao provideResources(WGUDatabase wguDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideResources(wguDatabase));
  }
}
