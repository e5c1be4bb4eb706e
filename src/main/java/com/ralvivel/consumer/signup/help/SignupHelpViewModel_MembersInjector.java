/*
 * Sets a SignupHelpViewModel's ConfigRepository. create wraps one provider, and injectMembers
 * reads it once per call and assigns the result through injectConfigRepository.
 */
package com.ralvivel.consumer.signup.help;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupHelpViewModel_MembersInjector implements MembersInjector<SignupHelpViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private SignupHelpViewModel_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<SignupHelpViewModel> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SignupHelpViewModel_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(SignupHelpViewModel instance) {
    // The provider is read here, not in create, so each injection sees what the provider returns
    // at that moment.
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Usable on its own to give the view model a specific repository without a provider.
   */
  public static void injectConfigRepository(SignupHelpViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
