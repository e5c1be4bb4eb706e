/*
 * Sets the repository and configRepository fields of a FaqArticlesViewModel from two Dagger
 * providers. create builds the injector, and each injectMembers call takes one value from each
 * provider and passes it to the matching static setter.
 */
package com.ralvivel.consumer.faq.articles;

import com.ralvivel.consumer.faq.data.FaqRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqArticlesViewModel_MembersInjector implements MembersInjector<FaqArticlesViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private FaqArticlesViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<FaqArticlesViewModel> create(
      Provider<FaqRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new FaqArticlesViewModel_MembersInjector(repositoryProvider, configRepositoryProvider);
  }

  /**
   * Calls get() on each provider at injection time, not at construction, so the fields receive
   * whatever the providers return at that moment. The setters assign without checks, so a null
   * from a provider ends up in the field as is.
   */
  @Override
  public void injectMembers(FaqArticlesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectRepository(FaqArticlesViewModel instance, FaqRepository repository) {
    instance.repository = repository;
  }

  public static void injectConfigRepository(FaqArticlesViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
