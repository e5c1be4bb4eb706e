/*
 * Injects seven dependencies into an existing BasePaymentViewModel through Dagger's
 * MembersInjector: WorkManager, a payment tracker, session variables, a permission manager,
 * preferences, a config repository and the contacts database. create captures one provider per
 * dependency. injectMembers then draws a value from each in a fixed order and writes it through
 * the static setters, which can also be called on their own.
 */
package com.ralvivel.consumer.payment.base;

import androidx.work.WorkManager;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasePaymentViewModel_MembersInjector implements MembersInjector<BasePaymentViewModel> {
  /**
   * Each field holds a provider, not the dependency itself, so values are fetched only when
   * injectMembers runs.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * Private; use create, which takes the providers in the same order as the fields.
   */
  private BasePaymentViewModel_MembersInjector(
      Provider<WorkManager> workManagerProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.workManagerProvider = workManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  /**
   * Arguments are positional, but swapping two would not compile, since each provider has a
   * different type argument.
   */
  public static MembersInjector<BasePaymentViewModel> create(
      Provider<WorkManager> workManagerProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new BasePaymentViewModel_MembersInjector(workManagerProvider, analyticsProvider, sessionVariablesProvider, userPermissionManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, contactsDatabaseProvider);
  }

  @Override
  public void injectMembers(BasePaymentViewModel instance) {
    // Seven get() calls in field order. If one throws, the fields after it stay unset while those
    // before it keep their new values.
    injectWorkManager(instance, workManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  /**
   * Setters only assign and do no validation, so they can also replace a single dependency on an
   * existing instance.
   */
  public static void injectWorkManager(BasePaymentViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectAnalytics(BasePaymentViewModel instance, PaymentTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(BasePaymentViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectUserPermissionManager(BasePaymentViewModel instance, UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectPreferences(BasePaymentViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectFirebaseConfigRepository(BasePaymentViewModel instance, ConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  public static void injectContactsDatabase(BasePaymentViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
