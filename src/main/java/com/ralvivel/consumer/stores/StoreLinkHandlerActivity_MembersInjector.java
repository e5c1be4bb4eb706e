/*
 * Fills the Dagger-injected fields of an already created StoreLinkHandlerActivity from thirteen
 * providers, which are stored when the injector is built and called only when injectMembers runs.
 * Callers get an injector through create and then pass it an activity instance. injectMembers
 * first sets the inherited fields through the BaseActivity and LinkHandlerBaseActivity injectors,
 * and then the two fields the activity declares itself, using the static inject methods at the end
 * of this class. Each provider is asked for a value once per injectMembers call.
 */
package com.ralvivel.consumer.stores;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoreLinkHandlerActivity_MembersInjector implements MembersInjector<StoreLinkHandlerActivity> {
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
   * A second OldAuthRepository provider, separate from authRepositoryProvider. This one feeds the
   * field set by LinkHandlerBaseActivity_MembersInjector, while the other feeds the BaseActivity
   * field. Whether the two give the same object depends on how they were bound, not on this class.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * A second ActiveRepository provider, separate from activeRepositoryProvider. It feeds only the
   * activity's own repository field, through injectRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  /**
   * Private, so instances come only from create. The providers are stored without null checks, so
   * a null provider fails only when injectMembers calls get on it.
   */
  private StoreLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider,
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
    this.authRepoProvider = authRepoProvider;
    this.repositoryProvider = repositoryProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(StoreLinkHandlerActivity instance) {
    // Base-class fields are set first, then the LinkHandlerBaseActivity field, then the activity's
    // own two fields. Every get happens here, in this order, so if a provider throws, the fields
    // set before it keep their new values and the later ones are left untouched.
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
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * The parameter order must match the constructor exactly. OldAuthRepository and ActiveRepository
   * each appear twice, so swapping either pair still compiles but sends each value to the other
   * field.
   */
  public static MembersInjector<StoreLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new StoreLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider, storePaymentNavigatorProvider);
  }

  /**
   * Static, so other code can set this field without building a whole injector. It assigns the
   * given value as it is, null included, and needs the field to be visible from this package.
   */
  public static void injectRepository(StoreLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  /**
   * Direct assignment with no check, like injectRepository; a null navigator is stored as given.
   */
  public static void injectStorePaymentNavigator(StoreLinkHandlerActivity instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
