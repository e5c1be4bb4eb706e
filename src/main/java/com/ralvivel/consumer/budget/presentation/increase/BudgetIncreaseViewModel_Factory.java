/*
 * Builds a fully wired BudgetIncreaseViewModel in two stages. get first calls newInstance with
 * three constructor values: an application component, an error-handling callback that takes
 * BaseViewModel.ExceptionData, and a SavedStateHandle. It then assigns twelve more dependencies
 * through the static setters of PaymentViewModel_MembersInjector and
 * BasePaymentViewModel_MembersInjector. The providers are fixed by create and read again on every
 * get call, and newInstance uses new, so each call returns a separate view model. The
 * field-injection half must stay in step with BudgetIncreaseViewModel_MembersInjector, which sets
 * the same twelve fields in the same order.
 */
package com.ralvivel.consumer.budget.presentation.increase;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BudgetIncreaseViewModel_Factory implements Factory<BudgetIncreaseViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a function from ExceptionData to Unit, which the view model receives as its activity
   * error handler. The wildcard lets a handler whose parameter is a supertype of ExceptionData be
   * passed.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The twelve providers from here down feed field injection after construction, not the
   * constructor.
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
   * Private, so instances come only from create. The fifteen parameters follow the order in which
   * the fields are declared.
   */
  private BudgetIncreaseViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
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
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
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
   * The constructor runs before any of the twelve fields below are set, so code in
   * BudgetIncreaseViewModel's constructor cannot rely on them. The five
   * PaymentViewModel_MembersInjector setters run first, then the seven from
   * BasePaymentViewModel_MembersInjector. Each provider is asked once per get call.
   */
  @Override
  public BudgetIncreaseViewModel get() {
    BudgetIncreaseViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These static setters declare their own parameter type for the view model, so
    // BudgetIncreaseViewModel has to be assignable to the type each one declares.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // If any provider's get throws, the exception leaves this method and the partly injected local
    // instance is never returned.
    return instance;
  }

  /**
   * Static entry point for the private constructor. All fifteen parameters have distinct types, so
   * a reordered argument list fails to compile rather than wiring the wrong provider.
   */
  public static BudgetIncreaseViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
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
    return new BudgetIncreaseViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider);
  }

  /**
   * Calls the constructor with already resolved values and does no field injection. A caller that
   * uses this directly must set the twelve fields itself, for example with
   * BudgetIncreaseViewModel_MembersInjector.injectMembers.
   */
  public static BudgetIncreaseViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new BudgetIncreaseViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
