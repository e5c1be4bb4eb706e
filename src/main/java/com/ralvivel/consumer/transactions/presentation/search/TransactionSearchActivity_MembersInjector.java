/*
 * Fills the eleven dependency fields of a TransactionSearchActivity that already exists. Ten of
 * the values are written through the static inject methods of BaseActivity_MembersInjector. Only
 * the transactions analytics field is written by this class itself. create captures the eleven
 * providers once. Each injectMembers call then asks every provider for a value in a fixed order,
 * with the analytics field last, so the fields are usable only after injectMembers returns.
 */
package com.ralvivel.consumer.transactions.presentation.search;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionSearchActivity_MembersInjector implements MembersInjector<TransactionSearchActivity> {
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

  private final Provider<TransactionsAnalytics> transactionsAnalyticsProvider;

  /**
   * Private and reached only through create. Each provider has a distinct type argument, so a
   * misordered argument is caught at compile time. Adding a dependency means changing the fields,
   * this constructor, create and injectMembers together.
   */
  private TransactionSearchActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<TransactionsAnalytics> transactionsAnalyticsProvider) {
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
    this.transactionsAnalyticsProvider = transactionsAnalyticsProvider;
  }

  @Override
  public void injectMembers(TransactionSearchActivity instance) {
    // Only these ten base calls run. Any other field that BaseActivity_MembersInjector can set
    // stays unset on this activity unless a call is added here.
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
    // Runs after all ten base injections, so every other field already holds its value by the time
    // transactionsAnalytics is written. An exception from an earlier provider leaves this field
    // unset.
    injectTransactionsAnalytics(instance, transactionsAnalyticsProvider.get());
  }

  public static MembersInjector<TransactionSearchActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<TransactionsAnalytics> transactionsAnalyticsProvider) {
    return new TransactionSearchActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, transactionsAnalyticsProvider);
  }

  /**
   * Writes the field directly, so transactionsAnalytics must stay non-private in
   * TransactionSearchActivity. Because the method is static, code holding an analytics instance
   * can also set the field without an injector.
   */
  public static void injectTransactionsAnalytics(TransactionSearchActivity instance,
      TransactionsAnalytics transactionsAnalytics) {
    instance.transactionsAnalytics = transactionsAnalytics;
  }
}
