/*
 * Sets the analytics and flexbenRepository fields of an existing PreviewFileViewModel. It does
 * this either through injectMembers with the stored providers, or through the static setters that
 * PreviewFileViewModel_Factory calls directly after construction.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreviewFileViewModel_MembersInjector implements MembersInjector<PreviewFileViewModel> {
  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private PreviewFileViewModel_MembersInjector(Provider<FlexbenAnalytics> analyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public void injectMembers(PreviewFileViewModel instance) {
    // Each call asks both providers again and overwrites the values the two fields held, so
    // calling injectMembers twice replaces the earlier values.
    injectAnalytics(instance, analyticsProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
  }

  public static MembersInjector<PreviewFileViewModel> create(
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new PreviewFileViewModel_MembersInjector(analyticsProvider, flexbenRepositoryProvider);
  }

  /**
   * Writes the field directly, so analytics must stay visible to this package; the given value is
   * stored as is, null included.
   */
  public static void injectAnalytics(PreviewFileViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFlexbenRepository(PreviewFileViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }
}
