/*
 * Fills the injectable fields of an InvestmentsAddFundsPaymentActivity from eleven Dagger
 * providers. create wraps the providers in an injector, and injectMembers then takes one value
 * from each provider and writes it into the activity. The first ten values go through
 * BaseActivity_MembersInjector's static helpers, which set fields the activity inherits. The last
 * value, the invest analytics object, goes through this class's own injectAnalytics. The providers
 * are kept for the injector's lifetime and are read again on every injectMembers call, so one
 * injector can serve many activity instances.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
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

public final class InvestmentsAddFundsPaymentActivity_MembersInjector implements MembersInjector<InvestmentsAddFundsPaymentActivity> {
  /**
   * There is one provider per injected field, and none of them is read while the injector is being
   * built; every get call happens inside injectMembers.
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

  private final Provider<InvestAnalytics> analyticsProvider;

  /**
   * The constructor is private, so create is the only way to get an injector; it only stores the
   * providers, so no dependency is built until injection runs.
   */
  private InvestmentsAddFundsPaymentActivity_MembersInjector(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<InvestAnalytics> analyticsProvider) {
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

  /**
   * Parameters are passed to the constructor in the same order. All eleven types differ, so a
   * swapped argument fails to compile instead of wiring the wrong value into a field.
   */
  public static MembersInjector<InvestmentsAddFundsPaymentActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<InvestAnalytics> analyticsProvider) {
    return new InvestmentsAddFundsPaymentActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider);
  }

  /**
   * Base-class fields are set first, in the listed order, and the subclass field comes last. Each
   * provider is asked for its value only at its own step, so a provider that throws stops the
   * sequence and leaves every later field at whatever value it held before.
   */
  @Override
  public void injectMembers(InvestmentsAddFundsPaymentActivity instance) {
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
  }

  /**
   * This setter is static so that other code can set this one field without building an injector.
   * It writes the field directly, which needs analytics to be visible from this package. It stores
   * the value as given, with no null check.
   */
  public static void injectAnalytics(InvestmentsAddFundsPaymentActivity instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }
}
