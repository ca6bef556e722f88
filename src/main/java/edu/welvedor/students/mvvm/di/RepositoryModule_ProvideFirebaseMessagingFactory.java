/*
 * Supplies FirebaseMessaging through RepositoryModule.INSTANCE.provideFirebaseMessaging. With no
 * inputs, one shared factory object serves all callers.
 */
package edu.welvedor.students.mvvm.di;

import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static RepositoryModule_ProvideFirebaseMessagingFactory create() {
    // This hands out the single holder instance instead of constructing a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFirebaseMessaging());
  }

  /**
   * Class initialization of this holder builds INSTANCE exactly once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideFirebaseMessagingFactory INSTANCE = new RepositoryModule_ProvideFirebaseMessagingFactory();
  }
}
