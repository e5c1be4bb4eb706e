/*
 * Sets twelve dependency fields on an already constructed BudgetIncreaseViewModel. create stores
 * one provider per field. injectMembers pulls a value from each provider and passes it to a static
 * setter, either from PaymentViewModel_MembersInjector (five fields) or
 * BasePaymentViewModel_MembersInjector (seven fields); none of the setters are defined in this
 * class. It assigns the same fields in the same order as the second stage of
 * BudgetIncreaseViewModel_Factory.get, so both must change together when a dependency is added.
 * Unlike that factory it never calls a constructor, so the three constructor arguments are left to
 * whoever created the instance.
 */
package com.ralvivel.consumer.budget.presentation.increase;

import androidx.work.WorkManager;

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

public final class BudgetIncreaseViewModel_MembersInjector implements MembersInjector<BudgetIncreaseViewModel> {
  /**
   * All twelve providers are fixed at construction and read again on each injectMembers call, so
   * one injector can wire many instances.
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

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  /**
   * Private, so instances come only from create. Its twelve parameters all have distinct types, so
   * a reordered argument list does not compile.
   */
  private BudgetIncreaseViewModel_MembersInjector(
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
      Provider<PaymentTracker> analyticsProvider) {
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
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see it only through that interface.
   */
  public static MembersInjector<BudgetIncreaseViewModel> create(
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
      Provider<PaymentTracker> analyticsProvider) {
    return new BudgetIncreaseViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider);
  }

  /**
   * Each provider is asked once per call, in declaration order. If a get throws partway through,
   * the earlier fields stay set on the instance and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(BudgetIncreaseViewModel instance) {
    // These setters declare their own parameter type for the view model, so
    // BudgetIncreaseViewModel must be assignable to it for this to compile.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The remaining seven assignments use BasePaymentViewModel_MembersInjector and come after the
    // five above, matching the order used in the factory's get.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
