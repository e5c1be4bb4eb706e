/*
 * Fills the injectable fields of an InvestLinkHandlerActivity once the activity object exists.
 * create stores twelve providers. injectMembers resolves each provider once and writes the results
 * through the BaseActivity injector, then the LinkHandlerBaseActivity injector, then this class's
 * own injectInvestRepository. These fields stay unset until injectMembers runs, so the activity
 * cannot rely on them before that point.
 */
package com.ralvivel.consumer.invest.presentation;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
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

public final class InvestLinkHandlerActivity_MembersInjector implements MembersInjector<InvestLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Has the same type as authRepoProvider, but the two feed different fields: this one goes to the
   * BaseActivity field and the other to the LinkHandlerBaseActivity field.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * Shares the OldAuthRepository type with authRepositoryProvider, so swapping their positions in
   * create or the constructor still compiles and sends each provider to the other field.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  /**
   * Private, so instances come only from create; callers of create must follow this exact
   * parameter order.
   */
  private InvestLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<InvestRepository> investRepositoryProvider) {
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
    this.investRepositoryProvider = investRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. Each
   * argument is stored as given, and none is resolved until injection.
   */
  public static MembersInjector<InvestLinkHandlerActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new InvestLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, investRepositoryProvider);
  }

  @Override
  public void injectMembers(InvestLinkHandlerActivity instance) {
    // Superclass fields are set first: ten from BaseActivity, then one from
    // LinkHandlerBaseActivity, then the field declared on this activity. Each provider's get runs
    // once per injectMembers call, and calling it again overwrites every field with freshly
    // resolved values.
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
    // This OldAuthRepository comes from authRepoProvider, not the provider handed to BaseActivity
    // above, so the two fields can hold different objects if their providers differ.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
  }

  /**
   * Public and static like the base injectors' methods used above, so an injector for a subclass
   * could call it the same way. It writes the field directly, which requires investRepository to
   * be visible at least within this package; the value is assigned without a null check.
   */
  public static void injectInvestRepository(InvestLinkHandlerActivity instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
