/*
 * Supplies a BaseActivity with ten dependencies, from Junction through SCACounter, by writing them
 * straight into its fields. create wraps ten providers in an injector. injectMembers asks each
 * provider for a value and passes it to the static setter for that field, in the same fixed order
 * as the fields are declared. The injector holds only its final provider references, so one
 * injector can fill any number of activities.
 */
package com.ralvivel.base;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider field is set once by the constructor and never reassigned, and the injector
   * keeps no other state.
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

  /**
   * Private, so instances come only from create. The arguments are stored as given, without null
   * checks, so a null provider shows up as a NullPointerException only when injectMembers first
   * calls get() on it.
   */
  private BaseActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider) {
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
  }

  /**
   * Resolves each dependency at injection time rather than at construction, calling get() once per
   * field on every call. If a get() throws, the fields after it in this sequence stay unassigned
   * on the instance.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectProfileData(instance, profileDataProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
  }

  /**
   * Static factory and the only way to obtain this injector from outside; its parameter order
   * matches the constructor's.
   */
  public static MembersInjector<BaseActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider) {
    return new BaseActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider);
  }

  /**
   * Each static inject method performs one field assignment. It can be called on its own to set or
   * replace a single dependency without touching the other nine fields.
   */
  public static void injectJunction(BaseActivity instance, Junction junction) {
    // This direct field write requires BaseActivity to expose junction to this package; no null
    // check is made.
    instance.junction = junction;
  }

  public static void injectSessionVariables(BaseActivity instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectUserPermissionManager(BaseActivity instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectProfileData(BaseActivity instance, ProfileData profileData) {
    instance.profileData = profileData;
  }

  /**
   * Stores the PreferencesDataSource in the field named preferences.
   */
  public static void injectPreferences(BaseActivity instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectActiveRepository(BaseActivity instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Takes an OldAuthRepository but stores it in the field named authRepository.
   */
  public static void injectAuthRepository(BaseActivity instance, OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectProfileRepository(BaseActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectArchExceptionHandler(BaseActivity instance,
      ArchExceptionHandler archExceptionHandler) {
    instance.archExceptionHandler = archExceptionHandler;
  }

  /**
   * Last in the order that injectMembers follows, so it is skipped if any earlier provider throws.
   */
  public static void injectScaCounter(BaseActivity instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }
}
