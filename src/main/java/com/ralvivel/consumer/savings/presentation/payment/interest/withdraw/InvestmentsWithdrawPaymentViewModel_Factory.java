/*
 * Builds InvestmentsWithdrawPaymentViewModel objects for Dagger from eleven providers held in
 * final fields. Three of them feed the constructor. The other eight fill fields after
 * construction: first the five set through PaymentViewModel_MembersInjector, then the savings
 * repository, analytics and session variables set through
 * InvestmentsWithdrawPaymentViewModel_MembersInjector. The constructor is private, so the static
 * create method is the only way to obtain the factory, and newInstance offers construction alone
 * without any field injection.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each call to get builds a new view model object; whether its dependencies are shared between
 * calls depends only on what the supplied providers return.
 */
public final class InvestmentsWithdrawPaymentViewModel_Factory implements Factory<InvestmentsWithdrawPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback passed to the constructor; it takes BaseViewModel.ExceptionData
   * and returns Kotlin Unit, and the wildcard accepts a handler declared for a supertype of
   * ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  /**
   * Supplies the SavedStateHandle given to the constructor, so saved state is available from
   * construction on, unlike the fields injected later in get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This provider and the next seven are read only in get, after the object exists; the
   * constructor never receives their values.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  private InvestmentsWithdrawPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public InvestmentsWithdrawPaymentViewModel get() {
    // Construction comes first because the field injections below need an existing instance; any
    // code the constructor runs sees those fields not yet set.
    InvestmentsWithdrawPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These five calls set the fields handled by PaymentViewModel_MembersInjector, in the same
    // order as InvestmentsWithdrawPaymentViewModel_MembersInjector.injectMembers, and the two
    // sequences must be kept in step when a field is added or removed.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The last three fields are set by calling the static helpers of
    // InvestmentsWithdrawPaymentViewModel_MembersInjector directly, which needs no injector
    // instance.
    InvestmentsWithdrawPaymentViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    InvestmentsWithdrawPaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    InvestmentsWithdrawPaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    // The returned object has all eight injected fields filled, each provider having been read
    // exactly once during this call.
    return instance;
  }

  /**
   * Wraps the eleven providers in a new factory without reading any of them; values are resolved
   * only when get is called.
   */
  public static InvestmentsWithdrawPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InvestmentsWithdrawPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, savingsRepositoryProvider, analyticsProvider, sessionVariablesProvider);
  }

  /**
   * Runs only the constructor, so the returned view model has none of the eight injected fields
   * set; a caller using this alone must fill them afterwards, for example with
   * InvestmentsWithdrawPaymentViewModel_MembersInjector.
   */
  public static InvestmentsWithdrawPaymentViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new InvestmentsWithdrawPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
