/*
 * Supplies an EmailRepository built from a PersonRepository, a ProfileApi and a WGUDispatchers.
 * get resolves the three providers and passes them to
 * RepositoryModule.INSTANCE.provideEmailRepository. Because a repository is one of the inputs, the
 * person repository must be obtainable first.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.mvvm.repository.email.EmailRepository;
import edu.welvedor.students.mvvm.repository.person.PersonRepository;
import edu.welvedor.students.network.WGUDispatchers;
import edu.welvedor.students.network.profile.ProfileApi;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEmailRepositoryFactory implements Factory<EmailRepository> {
  /**
   * RepositoryModule_ProvidePersonRepositoryFactory is a Factory and so a Provider, which lets it
   * be passed here directly.
   */
  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<WGUDispatchers> wguDispatchersProvider;

  public RepositoryModule_ProvideEmailRepositoryFactory(Provider<PersonRepository> personRepositoryProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<WGUDispatchers> wguDispatchersProvider) {
    this.personRepositoryProvider = personRepositoryProvider;
    this.profileApiProvider = profileApiProvider;
    this.wguDispatchersProvider = wguDispatchersProvider;
  }

  @Override
  public EmailRepository get() {
    // Each call fetches a PersonRepository, a ProfileApi and a WGUDispatchers again, in that
    // order, then runs the module method. There is no caching here.
    return provideEmailRepository(personRepositoryProvider.get(), profileApiProvider.get(), wguDispatchersProvider.get());
  }

  public static RepositoryModule_ProvideEmailRepositoryFactory create(Provider<PersonRepository> personRepositoryProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<WGUDispatchers> wguDispatchersProvider) {
    return new RepositoryModule_ProvideEmailRepositoryFactory(personRepositoryProvider, profileApiProvider, wguDispatchersProvider);
  }

  public static EmailRepository provideEmailRepository(PersonRepository personRepository, ProfileApi profileApi, WGUDispatchers wguDispatchers) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmailRepository(personRepository, profileApi, wguDispatchers));
  }
}
