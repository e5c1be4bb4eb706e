/*
 * Sets the ConfigRepository field of a DhHelpViewModel. create stores one Provider, and
 * injectMembers takes a value from it and passes it to a static setter that assigns the field
 * directly.
 */
package com.ralvivel.consumer.login.presentation.dh.help;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhHelpViewModel_MembersInjector implements MembersInjector<DhHelpViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private DhHelpViewModel_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<DhHelpViewModel> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DhHelpViewModel_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(DhHelpViewModel instance) {
    // Each call fetches a value from the provider again. A null provider passed to create
    // therefore fails here rather than when the injector is built.
    injectConfigRepository(instance, this.configRepositoryProvider.get());
  }

  public static void injectConfigRepository(DhHelpViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
