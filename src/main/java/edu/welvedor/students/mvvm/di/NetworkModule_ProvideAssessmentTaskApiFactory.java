/*
 * Bridges NetworkModule.provideAssessmentTaskApi: a Retrofit from clientProvider goes to the
 * module, and a null API from it throws rather than reaching the class it is injected into.
 */
package edu.welvedor.students.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies AssessmentTaskApi from NetworkModule, built on each get() from the Retrofit provider.
 */
public final class NetworkModule_ProvideAssessmentTaskApiFactory implements Factory<AssessmentTaskApi> {
  /**
   * Consulted on each get(); no client or API is stored here.
   */
  private final Provider<Retrofit> clientProvider;

  public NetworkModule_ProvideAssessmentTaskApiFactory(Provider<Retrofit> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AssessmentTaskApi get() {
    return provideAssessmentTaskApi(clientProvider.get());
  }

  public static NetworkModule_ProvideAssessmentTaskApiFactory create(Provider<Retrofit> clientProvider) {
    return new NetworkModule_ProvideAssessmentTaskApiFactory(clientProvider);
  }

  /**
   * Usable directly with a Retrofit already built; the module result still passes the null check.
   */
  public static AssessmentTaskApi provideAssessmentTaskApi(Retrofit client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAssessmentTaskApi(client));
  }
}
