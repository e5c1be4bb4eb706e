/*
 * Sets the profile repository and analytics fields on an existing ExportTransactionsViewModel.
 * injectMembers reads both providers on every call. Each static inject method writes a single
 * field, and ExportTransactionsViewModel_Factory also calls them right after it constructs a view
 * model.
 */
package com.ralvivel.consumer.transactions.presentation.export;

import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExportTransactionsViewModel_MembersInjector implements MembersInjector<ExportTransactionsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  private ExportTransactionsViewModel_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ExportTransactionsViewModel instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ExportTransactionsViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    return new ExportTransactionsViewModel_MembersInjector(profileRepositoryProvider, analyticsProvider);
  }

  /**
   * Assigns the field directly, so profileRepository must not be private in
   * ExportTransactionsViewModel. Renaming that field or making it private breaks both this
   * injector and the factory that calls this method.
   */
  public static void injectProfileRepository(ExportTransactionsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectAnalytics(ExportTransactionsViewModel instance,
      TransactionsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
