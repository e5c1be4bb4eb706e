/*
 * Injects a FlexbenRepository and a FlexbenAnalytics object into an existing
 * PensionFundSearchViewModel. The two providers are kept from create. injectMembers reads them in
 * a fixed order, repository first and then analytics, and hands each value to a public static
 * setter that assigns the view model's field directly. Because of that assignment, the fields
 * cannot be private in the view model.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PensionFundSearchViewModel_MembersInjector implements MembersInjector<PensionFundSearchViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private PensionFundSearchViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PensionFundSearchViewModel instance) {
    // If the repository provider throws, the analytics provider is never asked and the analytics
    // field keeps its previous value.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<PensionFundSearchViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new PensionFundSearchViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(PensionFundSearchViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(PensionFundSearchViewModel instance,
      FlexbenAnalytics analytics) {
    // The value is stored exactly as given, and nothing here rejects null.
    instance.analytics = analytics;
  }
}
