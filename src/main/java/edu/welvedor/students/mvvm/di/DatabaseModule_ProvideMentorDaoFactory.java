/*
 * Supplies a MentorDao to Dagger. get() resolves the database through its provider and delegates
 * to DatabaseModule.provideMentorDao for the DAO.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.MentorDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMentorDaoFactory implements Factory<MentorDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideMentorDaoFactory(Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public MentorDao get() {
    return provideMentorDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMentorDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideMentorDaoFactory(wguDatabaseProvider);
  }

  public static MentorDao provideMentorDao(WGUDatabase wguDatabase) {
    // Throws a NullPointerException when the module returns null, so injected MentorDao fields are
    // never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMentorDao(wguDatabase));
  }
}
