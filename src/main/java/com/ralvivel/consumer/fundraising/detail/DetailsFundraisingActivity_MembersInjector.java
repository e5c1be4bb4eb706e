/*
 * Fills the dependency fields of a DetailsFundraisingActivity from eleven Dagger providers. create
 * stores the providers and nothing more. Each injectMembers call then pulls one value from every
 * provider and writes it into the activity it is given. Ten of those values go through the static
 * helpers of BaseActivity_MembersInjector for the inherited fields. The last value, a
 * FundAnalytics, is written here by injectAnalytics. The injector keeps no state apart from its
 * providers, so one instance can fill any number of activities.
 */
package com.ralvivel.consumer.fundraising.detail;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailsFundraisingActivity_MembersInjector implements MembersInjector<DetailsFundraisingActivity> {
  /**
   * Providers are stored instead of values so that every injectMembers call fetches again. Whether
   * that yields a fresh or a shared object depends on how each binding is scoped in the Dagger
   * graph.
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

  private final Provider<FundAnalytics> analyticsProvider;

  /**
   * Only create calls this constructor. The providers are stored without null checks, so a null
   * provider fails later, as a NullPointerException inside injectMembers.
   */
  private DetailsFundraisingActivity_MembersInjector(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<FundAnalytics> analyticsProvider) {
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
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(DetailsFundraisingActivity instance) {
    // Inherited fields are filled first, one get() per line and in this fixed order. If any
    // provider throws, the activity keeps only the fields set before that line.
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
    // The subclass's own field is set last, after every inherited one, so it is the only step that
    // touches DetailsFundraisingActivity directly.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This is the public entry point. It calls none of the providers, so no dependency is built
   * until injectMembers runs.
   */
  public static MembersInjector<DetailsFundraisingActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<FundAnalytics> analyticsProvider) {
    return new DetailsFundraisingActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider);
  }

  /**
   * Assigns the field directly, so analytics must not be private and must be visible from this
   * package. Null is not rejected; it is simply stored. Being public and static, this setter can
   * be reused without an injector instance or any providers.
   */
  public static void injectAnalytics(DetailsFundraisingActivity instance, FundAnalytics analytics) {
    instance.analytics = analytics;
  }
}
