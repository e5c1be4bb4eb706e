/*
 * Fills the three field-injected dependencies of an existing AddIbanViewModel: its repository,
 * session variables and analytics. injectMembers resolves one value from each provider and hands
 * it to a public static setter. AddIbanViewModel_Factory calls those same setters directly after
 * construction.
 */
package com.ralvivel.consumer.settings.iban.add;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddIbanViewModel_MembersInjector implements MembersInjector<AddIbanViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private AddIbanViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each provider is resolved once per call; a repeated call replaces the three fields with newly
   * resolved values.
   */
  @Override
  public void injectMembers(AddIbanViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Wraps the providers only; resolution waits for injectMembers.
   */
  public static MembersInjector<AddIbanViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new AddIbanViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Direct assignment with no check, so null is stored as passed; the analytics and session
   * setters behave the same way.
   */
  public static void injectRepository(AddIbanViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(AddIbanViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(AddIbanViewModel instance, SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
