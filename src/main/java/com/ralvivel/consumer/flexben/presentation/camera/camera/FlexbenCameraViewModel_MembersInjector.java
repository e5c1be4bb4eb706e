/*
 * Sets the flexbenRepository and analytics fields on an existing FlexbenCameraViewModel.
 * injectMembers fetches one value from each stored provider and passes it to the matching static
 * helper. FlexbenCameraViewModel_Factory calls those same helpers directly after construction
 * instead of using an instance of this class.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenCameraViewModel_MembersInjector implements MembersInjector<FlexbenCameraViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FlexbenCameraViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FlexbenCameraViewModel instance) {
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<FlexbenCameraViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FlexbenCameraViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Assigns the field directly, so it must stay visible from this package. The factory depends on
   * this method as well, so changing its signature affects both classes.
   */
  public static void injectFlexbenRepository(FlexbenCameraViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FlexbenCameraViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
