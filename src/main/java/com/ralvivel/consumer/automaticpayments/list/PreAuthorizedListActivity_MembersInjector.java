/*
 * Fills the dependency fields of a PreAuthorizedListActivity through Dagger's MembersInjector
 * contract. create stores twelve providers, and injectMembers later pulls one value from each and
 * writes it into the given activity. The first ten values go through
 * BaseActivity_MembersInjector's static setters for the fields the activity inherits. The last two
 * go through this class's own static setters, which can also be called alone to set one field.
 */
package com.ralvivel.consumer.automaticpayments.list;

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

/**
 * The injector holds no state besides the providers, so one injector can serve any number of
 * activity instances, and each injection call asks every provider again.
 */
public final class PreAuthorizedListActivity_MembersInjector implements MembersInjector<PreAuthorizedListActivity> {
  /**
   * Each provider feeds exactly one activity field; the ten above analyticsProvider feed inherited
   * base-activity fields.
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
   * Private, so create is the only way to build an injector. All twelve provider types differ, so
   * a reordered argument fails to compile rather than wiring the wrong value.
   */
  private PreAuthorizedListActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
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
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public static MembersInjector<PreAuthorizedListActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<AutomaticPaymentsAnalytics> analyticsProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new PreAuthorizedListActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, notificationHelperProvider);
  }

  /**
   * Calls get() on each provider in the listed order and assigns the result. A provider that
   * throws stops injection part-way and leaves the later fields untouched. Whether two activities
   * receive the same object depends on how each binding is scoped, not on this method.
   */
  @Override
  public void injectMembers(PreAuthorizedListActivity instance) {
    // The ten inherited fields are set through BaseActivity_MembersInjector, so adding or removing
    // a base-activity dependency changes this list as well as the provider fields and constructor.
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
    // Only these two fields belong to PreAuthorizedListActivity itself, and they are written last.
    injectAnalytics(instance, analyticsProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Assigns the field directly, which needs analytics to be at least package-visible in
   * PreAuthorizedListActivity; making it private would break this setter. No null check is made
   * here.
   */
  public static void injectAnalytics(PreAuthorizedListActivity instance,
      AutomaticPaymentsAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Same direct assignment as injectAnalytics, with the same visibility requirement on
   * notificationHelper.
   */
  public static void injectNotificationHelper(PreAuthorizedListActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
