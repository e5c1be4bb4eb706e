/*
 * Fills the flexbenRepository and analytics fields of an existing FringeConversionViewModel from
 * two stored providers. injectMembers reads each provider once and passes the value to the
 * matching static setter. The setters can also be called directly with values that are already
 * resolved.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeConversionViewModel_MembersInjector implements MembersInjector<FringeConversionViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FringeConversionViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FringeConversionViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FringeConversionViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * The repository is set before analytics. Repeating the call fetches both values again and
   * overwrites the previous ones.
   */
  @Override
  public void injectMembers(FringeConversionViewModel instance) {
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so the field must stay visible to this
   * package.
   */
  public static void injectFlexbenRepository(FringeConversionViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FringeConversionViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
