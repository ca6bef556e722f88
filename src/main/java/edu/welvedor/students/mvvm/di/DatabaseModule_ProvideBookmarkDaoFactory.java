/*
 * Supplies a BookmarkDao to Dagger. It takes the database from its provider on each get() and lets
 * DatabaseModule.provideBookmarkDao produce the DAO from it.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.BookmarkDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideBookmarkDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public BookmarkDao get() {
    return provideBookmarkDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookmarkDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideBookmarkDaoFactory(wguDatabaseProvider);
  }

  public static BookmarkDao provideBookmarkDao(WGUDatabase wguDatabase) {
    // A null result from the module stops here with a NullPointerException, so callers can rely on
    // a non-null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookmarkDao(wguDatabase));
  }
}
