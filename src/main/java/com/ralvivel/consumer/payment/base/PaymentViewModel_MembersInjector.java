/*
 * Assigns the five field dependencies of PaymentViewModel onto an existing instance. injectMembers
 * resolves each provider and writes the result through a static setter.
 * PaymentViewModel_Factory.get calls those same static setters directly, so both construction
 * paths set the same fields in the same order. Because the setters write the view model's fields
 * directly from this package, those fields cannot be private.
 */
package com.ralvivel.consumer.payment.base;

import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
  /**
   * One provider per injected field, each called once per injectMembers call.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  /**
   * Stores providers only; since this constructor is private, create is the way to obtain an
   * instance.
   */
  private PaymentViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
  }

  @Override
  public void injectMembers(PaymentViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<PaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider) {
    return new PaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider);
  }

  /**
   * Plain field write with no check, so null is stored as given and a second call overwrites the
   * previous value.
   */
  public static void injectActiveRepository(PaymentViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * Also called directly by PaymentViewModel_Factory.get, so renaming or changing this setter
   * requires the matching change there.
   */
  public static void injectAddDigitToAmountUseCase(PaymentViewModel instance,
      AddDigitToAmountUseCase addDigitToAmountUseCase) {
    instance.addDigitToAmountUseCase = addDigitToAmountUseCase;
  }

  public static void injectEvaluateCalculatorExpressionUseCase(PaymentViewModel instance,
      EvaluateCalculatorExpressionUseCase evaluateCalculatorExpressionUseCase) {
    instance.evaluateCalculatorExpressionUseCase = evaluateCalculatorExpressionUseCase;
  }

  public static void injectValidateAmountUseCase(PaymentViewModel instance,
      ValidateAmountUseCase validateAmountUseCase) {
    instance.validateAmountUseCase = validateAmountUseCase;
  }

  public static void injectFormatAmountInputUseCase(PaymentViewModel instance,
      FormatAmountInputUseCase formatAmountInputUseCase) {
    instance.formatAmountInputUseCase = formatAmountInputUseCase;
  }
}
