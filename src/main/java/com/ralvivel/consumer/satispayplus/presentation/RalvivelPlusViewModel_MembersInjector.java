/*
 * Fills a RalvivelPlusViewModel's five injected fields from five providers. create stores them,
 * and injectMembers fetches each one in turn and writes it through a static setter.
 * DaggerRalvivelPlusComponent calls those same setters directly, so both injection paths write the
 * fields the same way. An instance has to exist before injection, since its fields are only set
 * afterwards.
 */
package com.ralvivel.consumer.satispayplus.presentation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.satispayplus.domain.RalvivelPlusAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.auth.OldAuthLocalDataSource;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Field injector for RalvivelPlusViewModel. The view model is filled after construction rather
 * than through its constructor.
 */
public final class RalvivelPlusViewModel_MembersInjector implements MembersInjector<RalvivelPlusViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private final Provider<OldAuthLocalDataSource> authLocalDataSourceProvider;

  /**
   * Whether each injection gets a new analytics object depends on this provider;
   * DaggerRalvivelPlusComponent builds a new one for every view model it injects.
   */
  private final Provider<RalvivelPlusAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so create is the only way to build an injector. The providers are stored as given,
   * with no null checks.
   */
  private RalvivelPlusViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<OldAuthLocalDataSource> authLocalDataSourceProvider,
      Provider<RalvivelPlusAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(RalvivelPlusViewModel instance) {
    // Sets the five fields in a fixed order and touches no superclass fields. A provider that
    // throws leaves the fields after it unset.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectRalvivelPlusRepository(instance, ralvivelPlusRepositoryProvider.get());
    injectAuthLocalDataSource(instance, authLocalDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Each of the five parameters has a distinct type, so a misplaced argument fails to compile. All
   * are passed unchanged to the constructor.
   */
  public static MembersInjector<RalvivelPlusViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<OldAuthLocalDataSource> authLocalDataSourceProvider,
      Provider<RalvivelPlusAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new RalvivelPlusViewModel_MembersInjector(activeRepositoryProvider, ralvivelPlusRepositoryProvider, authLocalDataSourceProvider, analyticsProvider, sessionVariablesProvider);
  }

  /**
   * Each setter assigns the field directly, so the view model's fields must be visible from this
   * package. A null value is stored without a check.
   */
  public static void injectActiveRepository(RalvivelPlusViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectRalvivelPlusRepository(RalvivelPlusViewModel instance,
      RalvivelPlusRepository ralvivelPlusRepository) {
    instance.ralvivelPlusRepository = ralvivelPlusRepository;
  }

  public static void injectAuthLocalDataSource(RalvivelPlusViewModel instance,
      OldAuthLocalDataSource authLocalDataSource) {
    instance.authLocalDataSource = authLocalDataSource;
  }

  /**
   * Stores the given analytics object, replacing any earlier one on the same view model.
   */
  public static void injectAnalytics(RalvivelPlusViewModel instance,
      RalvivelPlusAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The view model receives the same sessionVariables binding that the activity base class gets
   * from the component.
   */
  public static void injectSessionVariables(RalvivelPlusViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
