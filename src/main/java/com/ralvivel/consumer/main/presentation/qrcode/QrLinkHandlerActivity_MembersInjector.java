/*
 * Fills the dependency fields of a QrLinkHandlerActivity from twelve providers. injectMembers
 * hands ten values to BaseActivity_MembersInjector's helpers and one auth repository to
 * LinkHandlerBaseActivity_MembersInjector. The last ActiveRepository goes to this class's own
 * injectRepository, so the base-level fields are set before the activity's own field. The argument
 * lists hold two providers each of OldAuthRepository and ActiveRepository, and only their position
 * tells each pair apart.
 */
package com.ralvivel.consumer.main.presentation.qrcode;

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

public final class QrLinkHandlerActivity_MembersInjector implements MembersInjector<QrLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * This provider feeds the BaseActivity auth repository, and authRepoProvider below, of the same
   * type, feeds the LinkHandlerBaseActivity one. Each is read separately, so whether both fields
   * hold the same object depends on the providers.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * This is the second ActiveRepository provider and is used only for this activity's repository
   * field; activeRepositoryProvider goes to the BaseActivity helper instead.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Two pairs of parameters share a type, so swapping authRepositoryProvider with
   * authRepoProvider, or activeRepositoryProvider with repositoryProvider, still compiles and
   * silently crosses the wiring. Keep create, this constructor and injectMembers in the same
   * order.
   */
  private QrLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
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

  public static MembersInjector<QrLinkHandlerActivity> create(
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
    return new QrLinkHandlerActivity_MembersInjector(
        junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider);
  }

  /**
   * Each of the twelve providers is asked once per call, in declaration order. An exception from
   * any get leaves the fields after it unassigned; for example, a failing
   * archExceptionHandlerProvider leaves the SCA counter, auth repo and repository unset.
   */
  @Override
  public void injectMembers(QrLinkHandlerActivity instance) {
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
  }

  /**
   * Only the field set on this activity itself has its own helper here, while the rest go through
   * the base injectors' static methods; a null instance throws NullPointerException.
   */
  public static void injectRepository(QrLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
