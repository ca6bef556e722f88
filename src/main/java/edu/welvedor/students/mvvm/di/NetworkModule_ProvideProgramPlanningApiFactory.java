/*
 * Maps a Retrofit to a ProgramPlanningApi: get() resolves the provider, and the static provide
 * method calls NetworkModule with that Retrofit and rejects null.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.programplanning.ProgramPlanningApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies ProgramPlanningApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideProgramPlanningApiFactory implements Factory<ProgramPlanningApi> {
  /**
   * Read on every get(), so which Retrofit is supplied depends on how this provider is bound, not
   * on this class.
   */
  private final Provider<Retrofit> programPlanningClientProvider;

  public NetworkModule_ProvideProgramPlanningApiFactory(Provider<Retrofit> programPlanningClientProvider) {
    this.programPlanningClientProvider = programPlanningClientProvider;
  }

  @Override
  public ProgramPlanningApi get() {
    return provideProgramPlanningApi(programPlanningClientProvider.get());
  }

  public static NetworkModule_ProvideProgramPlanningApiFactory create(Provider<Retrofit> programPlanningClientProvider) {
    return new NetworkModule_ProvideProgramPlanningApiFactory(programPlanningClientProvider);
  }

  /**
   * Callable directly with an existing Retrofit; the module's result is returned unchanged once it
   * passes the null check.
   */
  public static ProgramPlanningApi provideProgramPlanningApi(Retrofit programPlanningClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProgramPlanningApi(programPlanningClient));
  }
}
