/*
 * Fills the injected fields of a RalvivelPlusLinkActivity from thirteen providers. injectMembers
 * fetches them in a fixed order: ten BaseActivity fields, then the LinkHandlerBaseActivity auth
 * repository through its own injector, then the two use cases through the static setters here.
 * DaggerRalvivelPlusComponent calls those two static setters directly with values taken from the
 * application component, so both injection paths write the use-case fields the same way.
 */
package com.ralvivel.consumer.satispayplus.presentation;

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
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Field injector for RalvivelPlusLinkActivity. It covers the BaseActivity fields, the
 * LinkHandlerBaseActivity auth repository and the activity's two use-case fields.
 */
public final class RalvivelPlusLinkActivity_MembersInjector implements MembersInjector<RalvivelPlusLinkActivity> {
  /**
   * The first ten providers mirror those in RalvivelPlusActivity_MembersInjector and feed the
   * BaseActivity fields in the same order.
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
   * Has the same OldAuthRepository type as authRepositoryProvider but is a separate provider for
   * the LinkHandlerBaseActivity field. The two fields may therefore hold different objects if
   * their providers differ, and DaggerRalvivelPlusComponent feeds both from oldAuthRepository().
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  private final Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider;

  /**
   * Stores the thirteen providers without null checks; a null provider only fails when
   * injectMembers calls get on it.
   */
  private RalvivelPlusLinkActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider) {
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
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.isRalvivelPlusUserUseCaseProvider = isRalvivelPlusUserUseCaseProvider;
  }

  @Override
  public void injectMembers(RalvivelPlusLinkActivity instance) {
    // Goes from superclass fields to subclass fields: BaseActivity first, then
    // LinkHandlerBaseActivity, then the activity's own two. A provider that throws leaves every
    // field after it untouched.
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
    // Takes authRepoProvider, the eleventh argument, not authRepositoryProvider, the seventh,
    // which was used for the BaseActivity field just above.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    // The enabled check is set before the user check. Both setters assign directly and do nothing
    // else, so their order has no other effect.
    injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    injectIsRalvivelPlusUserUseCase(instance, isRalvivelPlusUserUseCaseProvider.get());
  }

  /**
   * Positions 7 and 11 are both Provider<OldAuthRepository>, so swapping them compiles silently
   * and sends each repository to the other field. Every other position has its own type.
   */
  public static MembersInjector<RalvivelPlusLinkActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider) {
    return new RalvivelPlusLinkActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, isRalvivelPlusEnabledUseCaseProvider, isRalvivelPlusUserUseCaseProvider);
  }

  /**
   * Assigns the field directly, so isRalvivelPlusEnabledUseCase must be visible from this package.
   * A null argument is stored as is.
   */
  public static void injectIsRalvivelPlusEnabledUseCase(RalvivelPlusLinkActivity instance,
      IsRalvivelPlusEnabledUseCase isRalvivelPlusEnabledUseCase) {
    instance.isRalvivelPlusEnabledUseCase = isRalvivelPlusEnabledUseCase;
  }

  /**
   * Same direct assignment for the user-check use case: no null check, and any earlier value is
   * replaced.
   */
  public static void injectIsRalvivelPlusUserUseCase(RalvivelPlusLinkActivity instance,
      IsRalvivelPlusUserUseCase isRalvivelPlusUserUseCase) {
    instance.isRalvivelPlusUserUseCase = isRalvivelPlusUserUseCase;
  }
}
