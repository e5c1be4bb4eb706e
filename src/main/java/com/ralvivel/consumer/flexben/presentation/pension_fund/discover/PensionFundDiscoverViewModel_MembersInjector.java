/*
 * Fills the two injectable fields of an already constructed PensionFundDiscoverViewModel: the
 * FlexbenRepository and the FlexbenAnalytics object. create stores one Dagger Provider for each
 * dependency. injectMembers asks each provider for a value and passes it to the matching public
 * static setter, which writes straight into the view model's field, so those fields must stay
 * visible to this package. Other code can call a static setter alone to fill a single field
 * without building an injector.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PensionFundDiscoverViewModel_MembersInjector implements MembersInjector<PensionFundDiscoverViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private PensionFundDiscoverViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PensionFundDiscoverViewModel instance) {
    // The providers are queried on every call, so injecting the same view model twice replaces
    // both fields with whatever the providers return the second time.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<PensionFundDiscoverViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new PensionFundDiscoverViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(PensionFundDiscoverViewModel instance,
      FlexbenRepository flexbenRepository) {
    // This is a plain field write with no null check, so a null argument leaves the field null.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(PensionFundDiscoverViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
