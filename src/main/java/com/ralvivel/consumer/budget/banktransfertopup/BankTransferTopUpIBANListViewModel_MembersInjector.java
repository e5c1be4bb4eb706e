/*
 * Fills the fields of an already-built BankTransferTopUpIBANListViewModel from thirteen Dagger
 * providers. create stores the providers without calling them. injectMembers then takes one value
 * from each provider. It passes five of them to PaymentViewModel_MembersInjector and seven to
 * BasePaymentViewModel_MembersInjector. The last one goes to its own injectBudgetAnalytics.
 * Nothing is resolved until injectMembers runs, and each call to it resolves every provider again.
 */
package com.ralvivel.consumer.budget.banktransfertopup;

import androidx.work.WorkManager;

import com.ralvivel.consumer.budget.BudgetAnalytics;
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

public final class BankTransferTopUpIBANListViewModel_MembersInjector implements MembersInjector<BankTransferTopUpIBANListViewModel> {
  /**
   * There is one provider per field to fill. Each provider is asked exactly once per injectMembers
   * call.
   */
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
   * Supplies the ConfigRepository that is handed to injectFirebaseConfigRepository. The field is
   * named after that method, not after its type.
   */
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Holds a PaymentTracker, not BudgetAnalytics. It feeds injectAnalytics, while
   * budgetAnalyticsProvider below feeds the separate budgetAnalytics field.
   */
  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<BudgetAnalytics> budgetAnalyticsProvider;

  /**
   * Private, so instances come only from create. The constructor only stores the providers. No
   * dependency is requested here, so building the injector has no effect on the provided objects.
   */
  private BankTransferTopUpIBANListViewModel_MembersInjector(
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
      Provider<BudgetAnalytics> budgetAnalyticsProvider) {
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
    this.budgetAnalyticsProvider = budgetAnalyticsProvider;
  }

  @Override
  public void injectMembers(BankTransferTopUpIBANListViewModel instance) {
    // The get calls run in line order, so the providers are asked in exactly this sequence.
    // Reordering these lines changes which dependency is resolved first. This first group goes
    // through PaymentViewModel_MembersInjector: the active repository and the four amount use
    // cases.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // These seven values go through BasePaymentViewModel_MembersInjector. They run from the
    // contacts database through to the PaymentTracker held in analyticsProvider.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Budget analytics is set last, after every field the other two injectors handle. It uses this
    // class's own static method.
    injectBudgetAnalytics(instance, budgetAnalyticsProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class. All thirteen providers
   * go straight to the private constructor in the same order.
   */
  public static MembersInjector<BankTransferTopUpIBANListViewModel> create(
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
      Provider<BudgetAnalytics> budgetAnalyticsProvider) {
    return new BankTransferTopUpIBANListViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider, budgetAnalyticsProvider);
  }

  /**
   * Public and static, so other code can set just this one field on an instance, the same way this
   * class uses the other injectors' methods. The field is written directly, so it must be
   * reachable from this package. The value is stored as given, null included.
   */
  public static void injectBudgetAnalytics(BankTransferTopUpIBANListViewModel instance,
      BudgetAnalytics budgetAnalytics) {
    instance.budgetAnalytics = budgetAnalytics;
  }
}
