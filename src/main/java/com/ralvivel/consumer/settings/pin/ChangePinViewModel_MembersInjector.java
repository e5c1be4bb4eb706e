/*
 * Assigns the five field dependencies of an existing ChangePinViewModel. injectMembers reads each
 * held provider once and forwards the value to a public static setter.
 * ChangePinViewModel_Factory.get() calls those same setters directly, so both paths write the same
 * fields in the same order. Each setter is a direct field write that replaces any earlier value
 * and requires the field to be visible in this package.
 */
package com.ralvivel.consumer.settings.pin;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangePinViewModel_MembersInjector implements MembersInjector<ChangePinViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Reached only through create(). It stores the providers without reading them.
   */
  private ChangePinViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangePinViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ChangePinViewModel_MembersInjector(activeRepositoryProvider, authRepositoryProvider, dhRepositoryProvider, profileFlowProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChangePinViewModel instance) {
    // Order matches the factory: activeRepository, authRepository, dhRepository, profileFlow, then
    // preferences. A throwing provider leaves every later field unset.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectDhRepository(instance, dhRepositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectActiveRepository(ChangePinViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * The field named authRepository receives an OldAuthRepository value.
   */
  public static void injectAuthRepository(ChangePinViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectDhRepository(ChangePinViewModel instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }

  public static void injectProfileFlow(ChangePinViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectPreferences(ChangePinViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
