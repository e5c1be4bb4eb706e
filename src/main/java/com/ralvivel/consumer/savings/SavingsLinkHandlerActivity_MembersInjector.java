/*
 * Sets the injectable fields of SavingsLinkHandlerActivity from twelve providers handed to create.
 * injectMembers calls get() on each provider once per injection, in a fixed order. It fills the
 * BaseActivity fields first, then the LinkHandlerBaseActivity field, and last the activity's own
 * savingsRepository. Whether two injected activities share an object depends on each provider's
 * binding, not on this class.
 */
package com.ralvivel.consumer.savings;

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
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsLinkHandlerActivity_MembersInjector implements MembersInjector<SavingsLinkHandlerActivity> {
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
   * This has the same type as authRepositoryProvider but feeds a different field,
   * LinkHandlerBaseActivity's authRepo. Swapping the two arguments compiles without error and
   * routes each provider to the other field.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  /**
   * The parameters are stored one-to-one in the fields, in the same order that create passes them.
   */
  private SavingsLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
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
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  @Override
  public void injectMembers(SavingsLinkHandlerActivity instance) {
    // Each get() happens inside this call, so a provider that builds on demand produces new
    // objects for every activity injected.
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
    // The link-handler field follows all BaseActivity fields, matching the superclass-first order
    // used throughout.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    // The subclass field goes last, through the static setter below, so both injection routes use
    // one assignment.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
  }

  /**
   * This is the only way to build the injector. Callers must pass the twelve providers in this
   * exact order, because the two OldAuthRepository slots cannot be told apart by type.
   */
  public static MembersInjector<SavingsLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new SavingsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, savingsRepositoryProvider);
  }

  /**
   * The setter is static so a component can assign this field without building the injector or any
   * providers. It writes straight to the activity's savingsRepository field, so that field must be
   * visible from this package.
   */
  public static void injectSavingsRepository(SavingsLinkHandlerActivity instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }
}
