/*
 * Fills the eight injectable fields of an already built InvestmentsWithdrawPaymentViewModel from
 * providers held by this injector. injectMembers reads each provider once and hands each value to
 * a static setter. It delegates five fields to PaymentViewModel_MembersInjector and sets
 * savingsRepository, analytics and sessionVariables with its own static helpers. Those helpers are
 * also called directly by InvestmentsWithdrawPaymentViewModel_Factory.get, so changing their names
 * or signatures affects construction there too.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw;

import com.ralvivel.consumer.data.SessionVariables;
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

/**
 * The constructor is private, so instances come only from create; one injector can fill any number
 * of view models and reads the providers again for each.
 */
public final class InvestmentsWithdrawPaymentViewModel_MembersInjector implements MembersInjector<InvestmentsWithdrawPaymentViewModel> {
  /**
   * Unlike the factory, this holds no constructor dependencies such as the application component,
   * error handler or saved state, because it only works on objects that already exist.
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
   * Stores the providers without reading any of them; values are resolved only inside
   * injectMembers.
   */
  private InvestmentsWithdrawPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<InvestmentsWithdrawPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InvestmentsWithdrawPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, savingsRepositoryProvider, analyticsProvider, sessionVariablesProvider);
  }

  /**
   * Overwrites whatever these eight fields already hold; calling it twice on one instance reads
   * every provider again and replaces the earlier objects.
   */
  @Override
  public void injectMembers(InvestmentsWithdrawPaymentViewModel instance) {
    // Base payment fields are set first, in the same order the factory's get uses.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The remaining three fields are assigned through the static helpers below.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because the field is visible from this
   * package; no null check is made, so a null argument leaves the field null.
   */
  public static void injectSavingsRepository(InvestmentsWithdrawPaymentViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  /**
   * Uses the same direct assignment as injectSavingsRepository and is called both by injectMembers
   * and by the factory's get.
   */
  public static void injectAnalytics(InvestmentsWithdrawPaymentViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets sessionVariables, the last field filled in both injection paths; as with the other
   * helpers, the argument is stored as given.
   */
  public static void injectSessionVariables(InvestmentsWithdrawPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
