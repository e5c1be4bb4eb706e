/*
 * Fills the injectable fields of a DonationsLinkHandlerActivity from twelve providers that are
 * held since construction. injectMembers calls each provider's get() once and writes the results
 * in a fixed order. Ten values go through BaseActivity_MembersInjector's static setters, one goes
 * through LinkHandlerBaseActivity_MembersInjector, and the activity's own repository field comes
 * last through injectRepository. Providers of the same type are kept apart because each one feeds
 * a different field.
 */
package com.ralvivel.consumer.donations;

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

public final class DonationsLinkHandlerActivity_MembersInjector implements
    MembersInjector<DonationsLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Feeds the authRepository field set through BaseActivity_MembersInjector; authRepoProvider
   * below has the same type but feeds a separate field.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * Feeds the authRepo field set through LinkHandlerBaseActivity_MembersInjector, which is
   * distinct from authRepositoryProvider even though both yield OldAuthRepository.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * Feeds the activity's own repository field; activeRepositoryProvider has the same type but
   * serves the base-class field.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * The constructor is private, so instances come only from create, and the parameter order must
   * match the order in which create passes them.
   */
  private DonationsLinkHandlerActivity_MembersInjector(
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
   * Fields are set from the base classes down to the activity's own field, so superclass fields
   * are filled before the subclass one. Each provider is asked once per call, and whether two
   * providers of the same type return one shared object depends on their bindings.
   */
  @Override
  public void injectMembers(DonationsLinkHandlerActivity instance) {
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
    // This ActiveRepository lands in the activity's own field, not in the base-class field that
    // was set earlier from activeRepositoryProvider.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers see nothing beyond
   * injectMembers; the arguments keep the constructor's order.
   */
  public static MembersInjector<DonationsLinkHandlerActivity> create(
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
    return new DonationsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider);
  }

  /**
   * This is static so that other code can set this one field on an existing activity without an
   * injector instance. The assignment is direct, so the field must be visible from this package.
   */
  public static void injectRepository(DonationsLinkHandlerActivity instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
