/*
 * Sets the OldAuthRepository and ConfigRepository fields of a ForgotPinViewModel. create keeps one
 * Provider for each, and injectMembers fetches both values and writes them through static setters,
 * auth repository first.
 */
package com.ralvivel.consumer.login.presentation.forgotpin;

import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForgotPinViewModel_MembersInjector implements MembersInjector<ForgotPinViewModel> {
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The constructor is private, so create is the only way in. Both providers are kept as given, so
   * a null one surfaces as a NullPointerException only when injectMembers runs.
   */
  private ForgotPinViewModel_MembersInjector(Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<ForgotPinViewModel> create(
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ForgotPinViewModel_MembersInjector(authRepositoryProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgotPinViewModel instance) {
    // Each call asks both providers again. If the auth repository provider throws,
    // configRepository is left unset.
    injectAuthRepository(instance, this.authRepositoryProvider.get());
    injectConfigRepository(instance, this.configRepositoryProvider.get());
  }

  public static void injectAuthRepository(ForgotPinViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectConfigRepository(ForgotPinViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
