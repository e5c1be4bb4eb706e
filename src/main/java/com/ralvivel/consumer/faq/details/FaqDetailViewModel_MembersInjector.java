/*
 * Supplies a FaqDetailViewModel with its FaqRepository and ConfigRepository through Dagger's
 * MembersInjector. The create method stores the two providers, and each injectMembers call takes
 * one value from each and assigns it through the static setters, repository first.
 */
package com.ralvivel.consumer.faq.details;

import com.ralvivel.consumer.faq.data.FaqRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqDetailViewModel_MembersInjector implements MembersInjector<FaqDetailViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private FaqDetailViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(FaqDetailViewModel instance) {
    // Both providers are asked again on every call. If the repository provider's get throws, the
    // config field is left untouched.
    injectRepository(instance, repositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static MembersInjector<FaqDetailViewModel> create(
      Provider<FaqRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new FaqDetailViewModel_MembersInjector(repositoryProvider, configRepositoryProvider);
  }

  public static void injectRepository(FaqDetailViewModel instance, FaqRepository repository) {
    instance.repository = repository;
  }

  public static void injectConfigRepository(FaqDetailViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
