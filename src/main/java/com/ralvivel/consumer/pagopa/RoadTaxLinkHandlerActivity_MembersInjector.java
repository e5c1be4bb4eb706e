/*
 * Fills the dependency fields of a RoadTaxLinkHandlerActivity for Dagger member injection. Twelve
 * providers are kept from construction. On each injectMembers call, one value is taken from each
 * provider and handed to the setter of the class level that declares that field: ten go to the
 * BaseActivity injector, one to the LinkHandlerBaseActivity injector, and the last to this class's
 * own injectRepository. The static create factory is the only public way to build an instance.
 */
package com.ralvivel.consumer.pagopa;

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

public final class RoadTaxLinkHandlerActivity_MembersInjector implements MembersInjector<RoadTaxLinkHandlerActivity> {
  /**
   * Each provider is stored once and never replaced. get() is called on it at every injection, so
   * whether activities share one value depends on that provider's binding.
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
   * Has the same type as authRepositoryProvider but fills a different field, the one
   * LinkHandlerBaseActivity declares. Swapping the two would still compile because the types
   * match.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  /**
   * Has the same type as activeRepositoryProvider but feeds this activity's own repository field,
   * not the base-class one.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Only stores the references and does no null checks, so a null provider fails later, at
   * injection time.
   */
  private RoadTaxLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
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

  @Override
  public void injectMembers(RoadTaxLinkHandlerActivity instance) {
    // Base-class fields are set first, then the link-handler base field, then the subclass field.
    // Each get() runs just before its setter, so one injection makes twelve provider calls in this
    // order.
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
    // Uses the static setter below, so this class's own field is set the same way as a direct call
    // would set it.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<RoadTaxLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ActiveRepository> repositoryProvider) {
    // Arguments are passed by position. Two OldAuthRepository and two ActiveRepository providers
    // sit in the list, so reordering them here or at a call site would compile and silently
    // cross-wire fields.
    return new RoadTaxLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, repositoryProvider);
  }

  /**
   * Static, so callers can set this one field without running the whole injection.
   */
  public static void injectRepository(RoadTaxLinkHandlerActivity instance,
      ActiveRepository repository) {
    // A direct field write, so repository must stay visible within this package. A null instance
    // throws NullPointerException here, and a null repository is stored as is.
    instance.repository = repository;
  }
}
