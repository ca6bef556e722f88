/*
 * Builds a PersonRepository from a PersonApi and a PersonDao through
 * RepositoryModule.INSTANCE.providePersonRepository. Its result is one of the inputs the email
 * repository factory needs.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.db.dao.PersonDao;
import edu.welvedor.students.mvvm.repository.person.PersonRepository;
import edu.welvedor.students.network.person.PersonApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePersonRepositoryFactory implements Factory<PersonRepository> {
  private final Provider<PersonApi> personApiProvider;

  private final Provider<PersonDao> personDaoProvider;

  public RepositoryModule_ProvidePersonRepositoryFactory(Provider<PersonApi> personApiProvider,
      Provider<PersonDao> personDaoProvider) {
    this.personApiProvider = personApiProvider;
    this.personDaoProvider = personDaoProvider;
  }

  @Override
  public PersonRepository get() {
    // Both providers are resolved again on each call, API first, and there is no caching.
    return providePersonRepository(personApiProvider.get(), personDaoProvider.get());
  }

  public static RepositoryModule_ProvidePersonRepositoryFactory create(Provider<PersonApi> personApiProvider,
      Provider<PersonDao> personDaoProvider) {
    return new RepositoryModule_ProvidePersonRepositoryFactory(personApiProvider, personDaoProvider);
  }

  public static PersonRepository providePersonRepository(PersonApi personApi, PersonDao personDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePersonRepository(personApi, personDao));
  }
}
