/*
 * Fills a WelcomeActivity's injected fields from twelve providers held since creation. Callers
 * obtain an injector through create and then call injectMembers for each activity. Each provider
 * is asked for its value only at that point, not when the injector is built. Ten values go through
 * the static setters of BaseActivity_MembersInjector and the last two go through this class's own
 * setters, in declaration order. The two local static setters can also be called on their own to
 * set a single field.
 */
package com.ralvivel.consumer.login.presentation.welcome;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.login.domain.usecase.GetConfigurationUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * The first ten provider fields match the shared setters in BaseActivity_MembersInjector. Only
   * settingsProvider and getConfigurationUseCaseProvider feed fields that this class writes
   * itself.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private WelcomeActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<Settings> settingsProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider) {
    // This only stores the providers. Nothing is resolved here, so a provider whose dependency
    // cannot yet be built causes no failure until injectMembers runs.
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.settingsProvider = settingsProvider;
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
  }

  /**
   * This is the only way to build the injector because the constructor is private. Arguments are
   * kept by position with no null check, so a null provider shows up as a NullPointerException
   * during injectMembers when its get() is reached.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<Settings> settingsProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider) {
    return new WelcomeActivity_MembersInjector(junctionProvider,
        sessionVariablesProvider,
        userPermissionManagerProvider,
        profileDataProvider,
        preferencesProvider,
        activeRepositoryProvider,
        authRepositoryProvider,
        profileRepositoryProvider,
        archExceptionHandlerProvider,
        scaCounterProvider,
        settingsProvider,
        getConfigurationUseCaseProvider);
  }

  /**
   * This calls get() on every provider once per invocation, so injecting the same activity twice
   * asks each provider again. Whether the same object or a fresh one comes back depends on how
   * each provider is bound.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The ten base values are written before the WelcomeActivity ones. If any get() throws, the
    // fields already assigned stay set and the remaining ones keep whatever they held before.
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // Settings and GetConfigurationUseCase are written by this class's own setters, after all ten
    // base fields already hold their values.
    injectSettings(instance, settingsProvider.get());
    injectGetConfigurationUseCase(instance, getConfigurationUseCaseProvider.get());
  }

  /**
   * This assigns the field directly, so WelcomeActivity.settings must not be private. A null
   * settings is stored as it is, and a null instance throws NullPointerException.
   */
  public static void injectSettings(WelcomeActivity instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * This uses the same direct assignment for getConfigurationUseCase and can be used alone to
   * replace just this one field on an existing activity.
   */
  public static void injectGetConfigurationUseCase(WelcomeActivity instance,
      GetConfigurationUseCase getConfigurationUseCase) {
    instance.getConfigurationUseCase = getConfigurationUseCase;
  }
}
