/*
 * Fills the six field-injected dependencies of an EditSatistagViewModel that already exists. An
 * injector built by create holds one provider per field, and injectMembers asks each provider and
 * assigns the result in a fixed order: satistag, active, config, profile, session variables,
 * analytics. The static inject methods each perform one assignment, and
 * EditSatistagViewModel_Factory calls them directly after construction instead of creating an
 * injector. Both paths write the same fields, so running injectMembers on an instance the factory
 * already built assigns every field again with whatever its provider returns.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditSatistagViewModel_MembersInjector implements MembersInjector<EditSatistagViewModel> {
  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Private, so instances come only through create; the six providers arrive in the same order as
   * the fields they fill.
   */
  private EditSatistagViewModel_MembersInjector(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Overwrites every field without checking for values already set; if a provider throws part way,
   * fields earlier in the sequence hold new values and later ones keep their previous ones.
   */
  @Override
  public void injectMembers(EditSatistagViewModel instance) {
    injectSatistagRepository(instance, satistagRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers, while the static
   * helpers remain reachable by class name.
   */
  public static MembersInjector<EditSatistagViewModel> create(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new EditSatistagViewModel_MembersInjector(satistagRepositoryProvider, activeRepositoryProvider, configRepositoryProvider, profileRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Each static injector is a plain field write with no null check, so the target field must be
   * visible from this package; a null argument is stored as given.
   */
  public static void injectSatistagRepository(EditSatistagViewModel instance,
      SatistagRepository satistagRepository) {
    instance.satistagRepository = satistagRepository;
  }

  public static void injectActiveRepository(EditSatistagViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(EditSatistagViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectProfileRepository(EditSatistagViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectSessionVariables(EditSatistagViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(EditSatistagViewModel instance, SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
