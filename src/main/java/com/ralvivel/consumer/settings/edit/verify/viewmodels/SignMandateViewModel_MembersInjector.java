/*
 * Writes the repository, analytics tracker and session variables into an already constructed
 * SignMandateViewModel. The view model factory calls the static setters right after construction.
 * injectMembers serves any other existing instance and pulls one value from each stored provider
 * per call. The setters assign the view model's fields directly from this class, so those fields
 * cannot be private.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignMandateViewModel_MembersInjector implements MembersInjector<SignMandateViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private SignMandateViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Calling this again fetches from each provider anew and overwrites all three fields in the same
   * fixed order.
   */
  @Override
  public void injectMembers(SignMandateViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<SignMandateViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SignMandateViewModel_MembersInjector(repositoryProvider, analyticsTrackerProvider, sessionVariablesProvider);
  }

  /**
   * A plain field assignment with no null check: a null repository is stored as null, and any
   * earlier value is replaced.
   */
  public static void injectRepository(SignMandateViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalyticsTracker(SignMandateViewModel instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectSessionVariables(SignMandateViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
