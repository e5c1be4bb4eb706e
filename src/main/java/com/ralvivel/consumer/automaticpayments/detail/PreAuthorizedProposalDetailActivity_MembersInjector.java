/*
 * Dagger members injector that fills the injectable fields of a
 * PreAuthorizedProposalDetailActivity from twelve providers. create stores the providers, and
 * injectMembers pulls one value from each and passes it to a setter. The first ten go through the
 * BaseActivity_MembersInjector setters and the last two through this class's own static setters.
 * Those static setters can also be called directly with ready-made values, which is how
 * DaggerAutomaticPaymentsComponents injects the same activity without building an injector.
 */
package com.ralvivel.consumer.automaticpayments.detail;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.automaticpayments.AutomaticPaymentsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appbase.NotificationHelper;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreAuthorizedProposalDetailActivity_MembersInjector implements MembersInjector<PreAuthorizedProposalDetailActivity> {
  /**
   * Providers are held rather than their values, so every injectMembers call asks them again.
   * Whether that yields a fresh object or a shared one depends on how each provider was bound.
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

  private final Provider<AutomaticPaymentsAnalytics> analyticsProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Private, so create is the only way to obtain an injector. Each provider is stored as given,
   * with no null check here.
   */
  private PreAuthorizedProposalDetailActivity_MembersInjector(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<AutomaticPaymentsAnalytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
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
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Base-class setters run before the two fields specific to the detail activity. Each provider's
   * get is called exactly once per call, so twelve values are fetched for one activity.
   */
  @Override
  public void injectMembers(PreAuthorizedProposalDetailActivity instance) {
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
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Static factory taking its parameters in the same order as the constructor. The returned
   * injector keeps only providers, so it can be reused for any number of activities.
   */
  public static MembersInjector<PreAuthorizedProposalDetailActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<AutomaticPaymentsAnalytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new PreAuthorizedProposalDetailActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, notificationHelperProvider);
  }

  /**
   * Writes straight to the activity's analytics field, which therefore must be visible from this
   * package. No null check is made, so a null argument is stored as is.
   */
  public static void injectAnalytics(PreAuthorizedProposalDetailActivity instance,
      AutomaticPaymentsAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Same pattern as injectAnalytics, for the notificationHelper field. The automatic-payments
   * component calls it directly with a value taken from ApplicationComponent.
   */
  public static void injectNotificationHelper(PreAuthorizedProposalDetailActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
