/*
 * Fills the dependency fields of a StoreSearchActivity with values drawn from Dagger providers.
 * create builds the injector, which holds one provider for each of eleven dependencies.
 * injectMembers then asks each provider for a value and writes it into the activity. The first ten
 * values go to fields declared by the base activity, through BaseActivity_MembersInjector's static
 * setters, and the store payment navigator goes to the activity's own field through this class's
 * setter. The injector keeps no state beyond its providers, so one instance can inject any number
 * of activities.
 */
package com.ralvivel.consumer.stores.search;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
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

public final class StoreSearchActivity_MembersInjector implements MembersInjector<StoreSearchActivity> {
  /**
   * Providers are kept rather than values, so each injection asks for the value at that moment.
   * Whether that is a new object or a shared one depends on the binding behind the provider.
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

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  /**
   * Only create reaches this constructor. It stores the providers without checks, so a null
   * provider shows up only as a NullPointerException when injectMembers calls get on it.
   */
  private StoreSearchActivity_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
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
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(StoreSearchActivity instance) {
    // Base-class fields are written first, then the subclass field. Each get runs just before its
    // own assignment, so if a provider throws, the fields before it are already set and the rest
    // keep their previous values.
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
    // This is the one field in the sequence that belongs to StoreSearchActivity rather than its
    // base class, so it goes through this class's own static setter.
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * Takes the providers in the constructor's order and passes them straight through. All eleven
   * have different type arguments, so swapping two of them fails to compile.
   */
  public static MembersInjector<StoreSearchActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new StoreSearchActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, storePaymentNavigatorProvider);
  }

  /**
   * Assigns the activity's storePaymentNavigator field directly, so that field must be visible
   * from this package. It replaces any earlier value and accepts null without a check.
   */
  public static void injectStorePaymentNavigator(StoreSearchActivity instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
