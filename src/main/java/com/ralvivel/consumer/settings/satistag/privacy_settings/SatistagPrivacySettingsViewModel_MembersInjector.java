/*
 * Fills the three field dependencies of an existing SatistagPrivacySettingsViewModel: the
 * repository, the session variables and the analytics object. injectMembers reads each stored
 * provider and hands the result to a static setter. The setters are public, so the view model
 * factory can call them with values it resolved itself. They write the fields directly, which
 * requires those fields to be visible from this package.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SatistagPrivacySettingsViewModel_MembersInjector implements MembersInjector<SatistagPrivacySettingsViewModel> {
  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Stores the providers only; none of them is read until injectMembers runs.
   */
  private SatistagPrivacySettingsViewModel_MembersInjector(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SatistagPrivacySettingsViewModel> create(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new SatistagPrivacySettingsViewModel_MembersInjector(satistagRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Resolves each provider on every call and overwrites the fields. Calling it twice on one
   * instance replaces the earlier values with whatever the providers return next.
   */
  @Override
  public void injectMembers(SatistagPrivacySettingsViewModel instance) {
    injectSatistagRepository(instance, satistagRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, so a null argument leaves the field null.
   */
  public static void injectSatistagRepository(SatistagPrivacySettingsViewModel instance,
      SatistagRepository satistagRepository) {
    instance.satistagRepository = satistagRepository;
  }

  public static void injectSessionVariables(SatistagPrivacySettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(SatistagPrivacySettingsViewModel instance,
      SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
