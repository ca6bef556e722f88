/*
 * Fills WebViewComponentActivity's webLogIn field. injectMembers asks the stored provider for a
 * WebLogin at injection time and passes it to the static setter, which can also be called alone
 * with an existing WebLogin.
 */
package edu.welvedor.students.android.controllers.activities;

import dagger.MembersInjector;

import edu.welvedor.students.mvvm.login.WebLogin;

import javax.inject.Provider;

public final class WebViewComponentActivity_MembersInjector implements MembersInjector<WebViewComponentActivity> {
  private final Provider<WebLogin> webLogInProvider;

  public WebViewComponentActivity_MembersInjector(Provider<WebLogin> webLogInProvider) {
    this.webLogInProvider = webLogInProvider;
  }

  public static MembersInjector<WebViewComponentActivity> create(
      Provider<WebLogin> webLogInProvider) {
    return new WebViewComponentActivity_MembersInjector(webLogInProvider);
  }

  @Override
  public void injectMembers(WebViewComponentActivity instance) {
    injectWebLogIn(instance, webLogInProvider.get());
  }

  public static void injectWebLogIn(WebViewComponentActivity instance, WebLogin webLogIn) {
    // The assignment is direct, so webLogIn must be visible from this package and not private.
    instance.webLogIn = webLogIn;
  }
}
