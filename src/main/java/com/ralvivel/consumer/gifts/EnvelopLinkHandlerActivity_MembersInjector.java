/*
 * Injects an already constructed EnvelopLinkHandlerActivity in three layers: ten fields through
 * BaseActivity_MembersInjector, one through LinkHandlerBaseActivity_MembersInjector, and the
 * activity's own repository field through injectRepository. create captures twelve Providers in a
 * fixed order, and injectMembers draws one value from each per call. Two types appear twice:
 * OldAuthRepository for authRepository and authRepo, and ActiveRepository for activeRepository and
 * repository. Each field in a pair is fed by its own Provider, so whether the two share an object
 * depends on how those Providers are bound.
 */
package com.ralvivel.consumer.gifts;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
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

public final class EnvelopLinkHandlerActivity_MembersInjector implements MembersInjector<EnvelopLinkHandlerActivity> {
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
   * Second OldAuthRepository provider, for the link-handler layer's authRepo field rather than the
   * base layer's authRepository.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * Second ActiveRepository provider, for this activity's own repository field; it is last in both
   * the constructor and create.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Two pairs of parameters share a type, so swapping authRepositoryProvider with
   * authRepoProvider, or activeRepositoryProvider with repositoryProvider, would still compile but
   * wire each field to the other Provider; the order must match create.
   */
  private EnvelopLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider) {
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
  }

  /**
   * Fields are set from the top of the hierarchy down: base layer, then link-handler layer, then
   * this class; if a get() throws partway, earlier fields keep their values and later ones stay
   * unset.
   */
  @Override
  public void injectMembers(EnvelopLinkHandlerActivity instance) {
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
    // Runs after the base setters, so authRepo is set even though authRepository has already been
    // filled from a different Provider.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private; it forwards the twelve
   * Providers by position and fetches nothing from them.
   */
  public static MembersInjector<EnvelopLinkHandlerActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new EnvelopLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider);
  }

  /**
   * Assigns directly, so repository in EnvelopLinkHandlerActivity cannot be private; a null
   * instance throws NullPointerException, and a null repository is stored as is.
   */
  public static void injectRepository(EnvelopLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
