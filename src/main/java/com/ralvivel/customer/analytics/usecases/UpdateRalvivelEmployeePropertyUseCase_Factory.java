/*
 * Creates UpdateRalvivelEmployeePropertyUseCase for Dagger, wiring it with a ConfigRepository and
 * an AnalyticsTracker. The two providers are kept as fields and read only when get is called, so
 * building the factory does not itself create either dependency.
 */
package com.ralvivel.customer.analytics.usecases;

import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRalvivelEmployeePropertyUseCase_Factory implements Factory<UpdateRalvivelEmployeePropertyUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private UpdateRalvivelEmployeePropertyUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public UpdateRalvivelEmployeePropertyUseCase get() {
    // Argument order matches the use case constructor, config repository first and tracker second;
    // because the two types differ, swapping the providers would not compile.
    return newInstance(configRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static UpdateRalvivelEmployeePropertyUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new UpdateRalvivelEmployeePropertyUseCase_Factory(configRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Shared by get and by any caller that already holds both dependencies.
   */
  public static UpdateRalvivelEmployeePropertyUseCase newInstance(
      ConfigRepository configRepository, AnalyticsTracker analyticsTracker) {
    return new UpdateRalvivelEmployeePropertyUseCase(configRepository, analyticsTracker);
  }
}
