/*
 * Fills the dependency fields of a LoyaltyCardsActivity from eleven Dagger providers. create
 * stores the providers, and each later injectMembers call pulls one value from every provider and
 * writes it into the given activity. The first ten values go through static helpers of
 * BaseActivity_MembersInjector, and the last, activePreferences, is set here by
 * injectActivePreferences. The injector keeps no state apart from its providers, so one instance
 * can fill many activities, asking every provider again each time.
 */
package com.ralvivel.consumer.loyaltycards.main;

import android.content.SharedPreferences;

import com.ralvivel.base.BaseActivity_MembersInjector;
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

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LoyaltyCardsActivity_MembersInjector implements MembersInjector<LoyaltyCardsActivity> {
  // No provider is read until injectMembers runs, so building the injector resolves nothing; a
  // null provider only shows up as a NullPointerException when its get is called.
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

  private final Provider<SharedPreferences> activePreferencesProvider;

  // Private, so instances come only from create, which passes its arguments on by position; no two
  // parameters share a type, so a change in order that differs from create's fails to compile.
  private LoyaltyCardsActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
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
    this.activePreferencesProvider = activePreferencesProvider;
  }

  @Override
  public void injectMembers(LoyaltyCardsActivity instance) {
    // Each value is fetched and written one at a time, in this order; if a provider's get throws,
    // the fields already set keep their values and the later ones stay unset.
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
    // activePreferences is written last, after the ten values handed to
    // BaseActivity_MembersInjector, and is the only one this class assigns itself.
    injectActivePreferences(instance, activePreferencesProvider.get());
  }

  // Returns a new injector wrapping exactly the given providers; nothing is resolved until
  // injectMembers is called.
  public static MembersInjector<LoyaltyCardsActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    return new LoyaltyCardsActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, activePreferencesProvider);
  }

  // Static and public, so the field can be set without an injector instance; the value is stored
  // as given, null included, which compiles only because the field is not private and this class
  // is in the activity's package.
  public static void injectActivePreferences(LoyaltyCardsActivity instance,
      SharedPreferences activePreferences) {
    instance.activePreferences = activePreferences;
  }
}
