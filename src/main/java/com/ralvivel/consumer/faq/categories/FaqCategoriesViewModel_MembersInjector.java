/*
 * Fills the repository, analytics and configRepository fields of a FaqCategoriesViewModel from
 * three Dagger providers, in that order. create wraps the providers in an injector, and
 * injectMembers reads one value from each and passes it to the static setter for that field.
 * Callers can also use a setter alone to set a single field.
 */
package com.ralvivel.consumer.faq.categories;

import com.ralvivel.consumer.faq.FaqAnalytics;
import com.ralvivel.consumer.faq.data.FaqRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqCategoriesViewModel_MembersInjector implements MembersInjector<FaqCategoriesViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  private final Provider<FaqAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency until injectMembers runs.
   */
  private FaqCategoriesViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider,
      Provider<FaqAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<FaqCategoriesViewModel> create(
      Provider<FaqRepository> repositoryProvider, Provider<FaqAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new FaqCategoriesViewModel_MembersInjector(repositoryProvider, analyticsProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(FaqCategoriesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectRepository(FaqCategoriesViewModel instance, FaqRepository repository) {
    instance.repository = repository;
  }

  /**
   * Plain field assignment with no check, so passing null leaves the analytics field null.
   */
  public static void injectAnalytics(FaqCategoriesViewModel instance, FaqAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(FaqCategoriesViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
