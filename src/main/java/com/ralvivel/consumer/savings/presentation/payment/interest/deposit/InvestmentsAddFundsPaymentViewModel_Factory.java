/*
 * Builds InvestmentsAddFundsPaymentViewModel instances for Dagger in two stages. get first passes
 * the application component, an error callback and a SavedStateHandle to the view model's
 * constructor through newInstance. It then sets nine more fields: five inherited payment fields
 * through PaymentViewModel_MembersInjector, and four of the view model's own through
 * InvestmentsAddFundsPaymentViewModel_MembersInjector's static helpers. Twelve providers feed
 * these steps, and every get call reads all of them again and returns a new view model. Because
 * the nine fields are assigned only after the constructor returns, code that runs during
 * construction cannot rely on their injected values.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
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

public final class InvestmentsAddFundsPaymentViewModel_Factory implements Factory<InvestmentsAddFundsPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function that takes BaseViewModel.ExceptionData and returns Unit. The
   * wildcard also accepts a handler written for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  /**
   * The SavedStateHandle is a constructor argument rather than an injected field, so unlike the
   * later nine values it is available while the view model is being constructed.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  /**
   * The constructor is private and only stores the providers; create is the public entry point.
   */
  private InvestmentsAddFundsPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  /**
   * Order is required here. Construction must come first because the setters need an instance,
   * then the inherited payment fields, then the subclass fields. Every call builds a fresh object
   * through newInstance, so any reuse of a view model has to be handled by the caller.
   */
  @Override
  public InvestmentsAddFundsPaymentViewModel get() {
    InvestmentsAddFundsPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The injector's static helpers are called directly, so no injector object is built on this
    // path. The nine assignments here match, in value and order, the ones that injector's
    // injectMembers performs.
    InvestmentsAddFundsPaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    InvestmentsAddFundsPaymentViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    InvestmentsAddFundsPaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    InvestmentsAddFundsPaymentViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    return instance;
  }

  /**
   * Parameters follow the private constructor's order. The twelve types are all distinct, so a
   * swapped argument fails to compile.
   */
  public static InvestmentsAddFundsPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new InvestmentsAddFundsPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, sessionVariablesProvider, savingsRepositoryProvider, analyticsProvider, getWalletsUseCaseProvider);
  }

  /**
   * Being public and static, this builds a view model from plain values without any provider. The
   * result still lacks the nine field-injected dependencies, which the caller must set afterwards,
   * as get does.
   */
  public static InvestmentsAddFundsPaymentViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new InvestmentsAddFundsPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
