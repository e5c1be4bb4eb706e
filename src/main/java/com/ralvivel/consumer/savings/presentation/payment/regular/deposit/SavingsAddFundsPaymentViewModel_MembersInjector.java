/*
 * Fills in the six field dependencies of a SavingsAddFundsPaymentViewModel that already exists.
 * create stores six providers, and each injectMembers call asks every provider once. It writes the
 * results in the same order the factory uses: five through PaymentViewModel_MembersInjector, then
 * savingsRepository through the static injectSavingsRepository.
 * SavingsAddFundsPaymentViewModel_Factory also calls that static method directly, so both paths
 * store the repository the same way.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit;

import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsAddFundsPaymentViewModel_MembersInjector implements MembersInjector<SavingsAddFundsPaymentViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  /**
   * Keeps the providers only. Values are fetched at injection time, so each injectMembers call may
   * receive fresh or shared objects, depending on each provider's scope.
   */
  private SavingsAddFundsPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SavingsAddFundsPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider) {
    return new SavingsAddFundsPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, savingsRepositoryProvider);
  }

  /**
   * Calling this twice on the same instance overwrites every field with newly fetched values.
   * Nothing checks whether a field was already set.
   */
  @Override
  public void injectMembers(SavingsAddFundsPaymentViewModel instance) {
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // Runs last, after the five payment-input fields, matching the order in the factory's get().
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which needs savingsRepository to be visible from this package.
   * There is no null check, so a null argument is stored as it is.
   */
  public static void injectSavingsRepository(SavingsAddFundsPaymentViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }
}
