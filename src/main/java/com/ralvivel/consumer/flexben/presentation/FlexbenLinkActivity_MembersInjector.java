/*
 * Injects every field a FlexbenLinkActivity needs after the activity object exists. The injector
 * holds twelve providers, given to create in a fixed order. injectMembers reads each provider once
 * per call and hands the value to the injector of the class that declares the field: ten fields
 * belong to BaseActivity, one to LinkHandlerBaseActivity, and only profileFlow to
 * FlexbenLinkActivity itself. Two providers share the type Provider<OldAuthRepository>, so
 * swapping them in the argument list would still compile.
 */
package com.ralvivel.consumer.flexben.presentation;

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
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenLinkActivity_MembersInjector implements MembersInjector<FlexbenLinkActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Feeds the authRepository field declared on BaseActivity. authRepoProvider below has the same
   * type but fills a separate field on LinkHandlerBaseActivity.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * Feeds the authRepo field of LinkHandlerBaseActivity. Whether it yields the same object as
   * authRepositoryProvider depends on how OldAuthRepository is scoped where the providers are
   * built.
   */
  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private FlexbenLinkActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ProfileFlow> profileFlowProvider) {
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
    this.profileFlowProvider = profileFlowProvider;
  }

  @Override
  public void injectMembers(FlexbenLinkActivity instance) {
    // Superclass fields are filled first: BaseActivity's ten, then LinkHandlerBaseActivity's one,
    // then the activity's own field. Each get() runs at this point, so a provider that builds a
    // new object on every call gives this activity its own copy.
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
    // This uses its own provider rather than authRepositoryProvider, so the two auth fields come
    // from two separate get() calls.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  /**
   * Entry point for building the injector. It passes the twelve providers straight through in the
   * same order, so a caller must list them exactly as the constructor declares them.
   */
  public static MembersInjector<FlexbenLinkActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new FlexbenLinkActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, profileFlowProvider);
  }

  /**
   * Public and static, so the activity's one own field can be set without a provider. It writes
   * the field directly, so profileFlow must be visible from this package.
   */
  public static void injectProfileFlow(FlexbenLinkActivity instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
