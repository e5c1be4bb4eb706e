/*
 * Injects thirteen field dependencies into an already constructed MobileTopUpPaymentViewModel.
 * Five of them go through the static setters of PaymentViewModel_MembersInjector: the active
 * repository and four amount use cases. Seven go through the setters of
 * BasePaymentViewModel_MembersInjector: contacts database, session variables, permission manager,
 * WorkManager, preferences, config repository and payment tracker. Only the mobile recent DAO is
 * set by this class's own injectMobileRecentDao. The class holds one provider per dependency and
 * reads each once per injectMembers call. Its only role is to route each provided value to the
 * right setter.
 */
package com.ralvivel.consumer.mobiletopups;

import androidx.work.WorkManager;

import com.ralvivel.commons.db.dao.MobileRecentDao;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MobileTopUpPaymentViewModel_MembersInjector implements MembersInjector<MobileTopUpPaymentViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * This provider yields a ConfigRepository. injectMembers hands its value to the
   * BasePaymentViewModel config-repository setter.
   */
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Despite its name, this provider yields a PaymentTracker, which is passed to
   * BasePaymentViewModel's analytics setter.
   */
  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<MobileRecentDao> mobileRecentDaoProvider;

  /**
   * The providers are stored in the same order as the parameters of create, which passes them
   * through positionally. Since each provider has a distinct type, a swapped pair fails to
   * compile.
   */
  private MobileTopUpPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<MobileRecentDao> mobileRecentDaoProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.mobileRecentDaoProvider = mobileRecentDaoProvider;
  }

  /**
   * The order is fixed. The PaymentViewModel group goes first, then the BasePaymentViewModel
   * group, then this view model's own DAO. Each setter only assigns a field, so none depends on
   * another. However, any code reading these fields must wait until this method returns, because
   * the object is only partly filled before then.
   */
  @Override
  public void injectMembers(MobileTopUpPaymentViewModel instance) {
    // Each get call resolves its dependency at injection time. Whether two view models receive the
    // same instance depends on how that dependency's binding is scoped.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // From this point, dependencies are written through BasePaymentViewModel_MembersInjector's
    // setters rather than PaymentViewModel's.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // This is the one dependency set by this class's own setter rather than another injector's,
    // and it runs last.
    injectMobileRecentDao(instance, mobileRecentDaoProvider.get());
  }

  /**
   * The result is returned as the MembersInjector interface, so callers see only injectMembers.
   * The concrete constructor stays private and is reachable only through this method.
   */
  public static MembersInjector<MobileTopUpPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<MobileRecentDao> mobileRecentDaoProvider) {
    return new MobileTopUpPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider, mobileRecentDaoProvider);
  }

  /**
   * The setter writes the field directly, without any check. A null mobileRecentDao is stored
   * unchanged.
   */
  public static void injectMobileRecentDao(MobileTopUpPaymentViewModel instance,
      MobileRecentDao mobileRecentDao) {
    instance.mobileRecentDao = mobileRecentDao;
  }
}
