/*
 * Fills the analytics, sessionVariables and activeRepository fields of an existing
 * DiscoverWelfareViewModel. injectMembers reads each of the three providers once and hands the
 * values to static setters. DiscoverWelfareViewModel_Factory also calls those setters directly
 * after it constructs an instance.
 */
package com.ralvivel.consumer.main.presentation.welfare;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.MainAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DiscoverWelfareViewModel_MembersInjector implements MembersInjector<DiscoverWelfareViewModel> {
  private final Provider<MainAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private DiscoverWelfareViewModel_MembersInjector(Provider<MainAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  /**
   * Each provider is read once per call. Calling this again on the same instance overwrites all
   * three fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(
      DiscoverWelfareViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<DiscoverWelfareViewModel> create(
      Provider<MainAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new DiscoverWelfareViewModel_MembersInjector(analyticsProvider, sessionVariablesProvider, activeRepositoryProvider);
  }

  /**
   * The setter writes the field directly, so the field cannot be private to the view model. No
   * null check is made, and a null argument is stored as is.
   */
  public static void injectAnalytics(
      DiscoverWelfareViewModel instance, MainAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(
      DiscoverWelfareViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(
      DiscoverWelfareViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
