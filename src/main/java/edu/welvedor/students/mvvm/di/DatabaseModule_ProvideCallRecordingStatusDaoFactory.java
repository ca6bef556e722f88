/*
 * Supplies a CallRecordingStatusDao to Dagger. get() fetches the database from its provider on
 * each call and passes it to DatabaseModule. The static provideCallRecordingStatusDao can also be
 * called directly with a database already in hand.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.WGUDatabase;
import edu.welvedor.students.mvvm.db.dao.CallRecordingStatusDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCallRecordingStatusDaoFactory implements Factory<CallRecordingStatusDao> {
  private final Provider<WGUDatabase> wguDatabaseProvider;

  public DatabaseModule_ProvideCallRecordingStatusDaoFactory(
      Provider<WGUDatabase> wguDatabaseProvider) {
    this.wguDatabaseProvider = wguDatabaseProvider;
  }

  @Override
  public CallRecordingStatusDao get() {
    return provideCallRecordingStatusDao(wguDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCallRecordingStatusDaoFactory create(
      Provider<WGUDatabase> wguDatabaseProvider) {
    return new DatabaseModule_ProvideCallRecordingStatusDaoFactory(wguDatabaseProvider);
  }

  public static CallRecordingStatusDao provideCallRecordingStatusDao(WGUDatabase wguDatabase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCallRecordingStatusDao(wguDatabase));
  }
}
