/*
 * Sets the nine field-injected dependencies of an InvestmentsAddFundsPaymentViewModel that already
 * exists. injectMembers reads each provider once per call and writes five values into fields
 * inherited from the payment base view model through PaymentViewModel_MembersInjector. It then
 * writes four values into the view model's own fields through the static helpers below.
 * InvestmentsAddFundsPaymentViewModel_Factory.get also calls those helpers directly, after
 * constructing the view model itself, and performs the same nine assignments in the same order.
 * Nothing here touches constructor arguments, so this class can only complete an object that was
 * already built.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestmentsAddFundsPaymentViewModel_MembersInjector implements MembersInjector<InvestmentsAddFundsPaymentViewModel> {
  /**
   * The providers are stored unread. Nothing is obtained from them until injectMembers runs, and
   * each run asks every provider again.
   */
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
   * The constructor is private and only stores the providers, so instances come only from create.
   */
  private InvestmentsAddFundsPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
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
   * Parameters are handed to the constructor in the same order. The nine types are distinct, so a
   * swapped argument is a compile error.
   */
  public static MembersInjector<InvestmentsAddFundsPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new InvestmentsAddFundsPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, sessionVariablesProvider, savingsRepositoryProvider, analyticsProvider, getWalletsUseCaseProvider);
  }

  /**
   * Inherited fields are set before the view model's own. If a provider throws, the sequence stops
   * there, and the remaining fields keep their earlier values.
   */
  @Override
  public void injectMembers(InvestmentsAddFundsPaymentViewModel instance) {
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
  }

  /**
   * Each of the four static setters writes one field directly with the value it receives and makes
   * no null check, so passing null leaves that field null. The fields must be reachable from this
   * package for these assignments to compile.
   */
  public static void injectSessionVariables(InvestmentsAddFundsPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectSavingsRepository(InvestmentsAddFundsPaymentViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  /**
   * This sets the view model's analytics field, which is separate from the activity's field of the
   * same name that the activity injector sets.
   */
  public static void injectAnalytics(InvestmentsAddFundsPaymentViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * This is the last assignment both here and in the factory, so the wallets use case is the final
   * field to hold its injected value.
   */
  public static void injectGetWalletsUseCase(InvestmentsAddFundsPaymentViewModel instance,
      GetWalletsUseCase getWalletsUseCase) {
    instance.getWalletsUseCase = getWalletsUseCase;
  }
}
