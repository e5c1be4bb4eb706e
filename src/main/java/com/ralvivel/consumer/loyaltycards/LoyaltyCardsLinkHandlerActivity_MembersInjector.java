/*
 * Fills the dependency fields of an existing LoyaltyCardsLinkHandlerActivity. create stores twelve
 * providers. injectMembers resolves each one once and hands the value to static setters, first
 * those of BaseActivity_MembersInjector, then LinkHandlerBaseActivity_MembersInjector, then this
 * class's own injectRepository. ActiveRepository and OldAuthRepository each arrive through two
 * providers because two different fields of each type are set. Whether each pair holds the same
 * object depends on the providers passed to create.
 */
package com.ralvivel.consumer.loyaltycards;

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

public final class LoyaltyCardsLinkHandlerActivity_MembersInjector implements MembersInjector<LoyaltyCardsLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Feeds BaseActivity_MembersInjector.injectActiveRepository. repositoryProvider feeds a
   * different field of the same type.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * This is separate from authRepositoryProvider. This one fills the field set by
   * LinkHandlerBaseActivity_MembersInjector.injectAuthRepo, while the other goes to
   * BaseActivity_MembersInjector.injectAuthRepository.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * Feeds only the activity's repository field, through injectRepository in this class.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * The parameter order is the injection order: ten values for BaseActivity_MembersInjector, then
   * one for LinkHandlerBaseActivity_MembersInjector, then this class's own. create must receive
   * its providers in exactly this order. Two pairs share a type, so swapping either pair still
   * compiles but fills the wrong fields.
   */
  private LoyaltyCardsLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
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

  public static MembersInjector<LoyaltyCardsLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new LoyaltyCardsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardsLinkHandlerActivity instance) {
    // The steps run in a fixed order, with the ten BaseActivity_MembersInjector setters first.
    // Each provider is read once per call, so injecting the same activity again replaces every
    // field.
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
    // Uses its own provider, not the authRepositoryProvider value that was handed to
    // BaseActivity_MembersInjector.injectAuthRepository.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    // This runs last, so the activity's repository field is written only after every other setter
    // has run.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so repository must stay accessible from this package. The method is
   * static so other injectors can reuse it.
   */
  public static void injectRepository(LoyaltyCardsLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
