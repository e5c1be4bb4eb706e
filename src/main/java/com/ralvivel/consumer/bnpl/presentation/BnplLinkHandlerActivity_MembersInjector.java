/*
 * Fills the dependency fields of a BnplLinkHandlerActivity from twelve providers held since
 * construction. Outside this class, create() is the only way to build the injector, and
 * injectMembers() is then called with an activity instance. It asks each provider for a value and
 * writes it into the activity: first through the static helpers of the two base-class injectors,
 * and last through this class's own injectBnplRepository. Nothing is cached, so every
 * injectMembers() call queries all twelve providers again.
 */
package com.ralvivel.consumer.bnpl.presentation;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.bnpl.api.BnplRepository;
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

public final class BnplLinkHandlerActivity_MembersInjector implements MembersInjector<BnplLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Feeds the BaseActivity authRepository field. It is kept apart from authRepoProvider even
   * though both supply OldAuthRepository, and each is queried on its own. Whether the two fields
   * end up holding the same object depends on how the two providers resolve.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * Second OldAuthRepository provider, feeding the authRepo field set through
   * LinkHandlerBaseActivity_MembersInjector rather than the BaseActivity one.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  /**
   * Private, so instances come only from create(). Providers are stored without null checks, so a
   * null provider fails only later, with a NullPointerException when injectMembers() calls get()
   * on it.
   */
  private BnplLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<BnplRepository> bnplRepositoryProvider) {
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
    this.bnplRepositoryProvider = bnplRepositoryProvider;
  }

  /**
   * Takes the providers in the same order the constructor stores them. The two OldAuthRepository
   * parameters share a type, so swapping authRepositoryProvider and authRepoProvider still
   * compiles but sends each value to the other field.
   */
  public static MembersInjector<BnplLinkHandlerActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<BnplRepository> bnplRepositoryProvider) {
    return new BnplLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, bnplRepositoryProvider);
  }

  /**
   * Writes each dependency into the given activity, inherited fields first: ten through
   * BaseActivity_MembersInjector, then authRepo through LinkHandlerBaseActivity_MembersInjector,
   * then bnplRepository here. The steps run in sequence with no rollback. If a get() throws,
   * fields set before it keep their new values and the rest keep their previous ones.
   */
  @Override
  public void injectMembers(BnplLinkHandlerActivity instance) {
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
    // This is the only field declared by BnplLinkHandlerActivity itself, and it is set after all
    // the inherited ones.
    injectBnplRepository(instance, bnplRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so bnplRepository must be reachable from this
   * package rather than private. Because it is public and static, it can set this one field
   * without running injectMembers().
   */
  public static void injectBnplRepository(BnplLinkHandlerActivity instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }
}
