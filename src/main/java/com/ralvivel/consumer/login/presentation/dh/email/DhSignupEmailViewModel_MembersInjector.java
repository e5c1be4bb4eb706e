/*
 * Sets the three service fields of a DhSignupEmailViewModel after the object has been built,
 * taking each value from its own Provider. create stores the providers. injectMembers then asks
 * each provider for a value and hands it to a static setter that writes the matching field
 * directly. The setters are public and static, so the same assignments can be made without an
 * injector instance.
 */
package com.ralvivel.consumer.login.presentation.dh.email;

import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.auth.AuthAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhSignupEmailViewModel_MembersInjector implements MembersInjector<DhSignupEmailViewModel> {
  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build an injector. The providers are
   * stored without checks, so a null one fails with a NullPointerException only when injectMembers
   * calls get on it.
   */
  private DhSignupEmailViewModel_MembersInjector(Provider<AuthAnalytics> analyticsProvider,
      Provider<DhRepository> dhRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<DhSignupEmailViewModel> create(
      Provider<AuthAnalytics> analyticsProvider, Provider<DhRepository> dhRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider) {
    return new DhSignupEmailViewModel_MembersInjector(analyticsProvider, dhRepositoryProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(DhSignupEmailViewModel instance) {
    injectAnalytics(instance, this.analyticsProvider.get());
    injectDhRepository(instance, this.dhRepositoryProvider.get());
    injectAuthRepository(instance, this.authRepositoryProvider.get());
  }

  public static void injectAnalytics(DhSignupEmailViewModel instance, AuthAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDhRepository(DhSignupEmailViewModel instance,
      DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }

  public static void injectAuthRepository(DhSignupEmailViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
