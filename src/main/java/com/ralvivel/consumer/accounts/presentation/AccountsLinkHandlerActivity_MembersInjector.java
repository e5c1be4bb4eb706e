/*
 * Fills the injectable members of an AccountsLinkHandlerActivity from twelve providers that create
 * stores in final fields. injectMembers asks each provider for one value. It passes ten of them to
 * BaseActivity_MembersInjector's static setters and one to
 * LinkHandlerBaseActivity_MembersInjector. It then writes configRepository itself through
 * injectConfigRepository. So the base activity's members are set first, then the link-handler base
 * member, then this class's own field.
 */
package com.ralvivel.consumer.accounts.presentation;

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
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountsLinkHandlerActivity_MembersInjector implements MembersInjector<AccountsLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Feeds the OldAuthRepository member that BaseActivity_MembersInjector sets through
   * injectAuthRepository.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * A second, separate OldAuthRepository provider that feeds LinkHandlerBaseActivity's authRepo.
   * The two fields get the same object only if the bindings behind both providers return the same
   * instance.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Private, so instances come only from create. Each argument is kept as given, with no null
   * checks.
   */
  private AccountsLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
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
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Arguments are passed on to the constructor in the same positions. The two OldAuthRepository
   * parameters share a type, so swapping them would still compile but would wire authRepository
   * and authRepo the wrong way round.
   */
  public static MembersInjector<AccountsLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new AccountsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, configRepositoryProvider);
  }

  /**
   * Calls get() exactly once per provider on each call. Whether the activity gets a fresh or a
   * shared object depends on each provider's scoping. Calling it again overwrites every member
   * with new provider results.
   */
  @Override
  public void injectMembers(AccountsLinkHandlerActivity instance) {
    // The first ten setters belong to BaseActivity_MembersInjector. They fill members declared on
    // the base activity type that AccountsLinkHandlerActivity extends.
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
    // Sets the member declared on the link-handler base activity level, after all base activity
    // members.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    // The only member written by this class itself, and it is set last.
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so configRepository must be a non-private field that this package
   * can reach. A null argument is stored as it is.
   */
  public static void injectConfigRepository(AccountsLinkHandlerActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
