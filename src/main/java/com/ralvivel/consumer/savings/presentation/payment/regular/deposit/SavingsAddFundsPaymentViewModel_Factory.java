/*
 * Builds a fully wired SavingsAddFundsPaymentViewModel under Dagger's Factory contract by
 * combining constructor arguments with field injection. create stores nine providers without
 * calling any of them. Each get() then takes one value from every provider, passes the first three
 * to the constructor through newInstance, and writes the other six into fields. Five of those
 * fields go through PaymentViewModel_MembersInjector, and savingsRepository goes through this
 * package's members injector, so the factory and the injector set that field the same way.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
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

public final class SavingsAddFundsPaymentViewModel_Factory implements Factory<SavingsAddFundsPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the callback that receives BaseViewModel.ExceptionData. The ? super wildcard lets a
   * handler written for a supertype of ExceptionData be used here as well.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  /**
   * The only provider whose value is written through
   * SavingsAddFundsPaymentViewModel_MembersInjector rather than through the shared payment
   * injector.
   */
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  /**
   * Only stores references. No provider is queried until get() runs, so building the factory does
   * not create any dependency.
   */
  private SavingsAddFundsPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  /**
   * Each call asks every provider once and creates a new view model with new, so two calls give
   * two view models. Whether they share the injected dependencies depends on how each provider is
   * scoped.
   */
  @Override
  public SavingsAddFundsPaymentViewModel get() {
    // The constructor runs before any field is injected, so none of the six injected fields is set
    // yet while the constructor body executes.
    SavingsAddFundsPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Nothing here catches exceptions, so if a provider throws, the partly injected instance is
    // dropped and the exception reaches the caller of get().
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // Reuses the injector's static setter, so a change to how savingsRepository is stored there
    // applies to both ways of building the view model.
    SavingsAddFundsPaymentViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory. It only forwards the providers, in the same
   * order, to the private constructor.
   */
  public static SavingsAddFundsPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new SavingsAddFundsPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, savingsRepositoryProvider);
  }

  /**
   * Calls the constructor with the three values only. A view model made here has none of the six
   * injected fields set by this method, so the caller must inject them afterwards, as get() does.
   */
  public static SavingsAddFundsPaymentViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingsAddFundsPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
