/*
 * Fills seven fields of an existing FlexbenPaymentViewModel. Five shared payment fields go through
 * PaymentViewModel_MembersInjector, then repository and analytics go through this class's own
 * static setters. create stores the providers, and each injectMembers call reads every provider
 * once in a fixed order. FlexbenPaymentViewModel_Factory.get calls injectRepository and
 * injectAnalytics directly after construction, so changing their signatures affects both classes.
 */
package com.ralvivel.consumer.flexben.presentation.payment;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenPaymentViewModel_MembersInjector implements MembersInjector<FlexbenPaymentViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private, so instances come only through create. The seven providers are kept for the
   * injector's lifetime and are not null-checked.
   */
  private FlexbenPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FlexbenPaymentViewModel instance) {
    // Injects in this order: active repository, digit use case, expression use case, validation
    // use case, formatting use case, then repository and analytics. A provider that throws stops
    // the sequence with the earlier fields already replaced.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The unqualified calls resolve to this class's static setters below, not to
    // PaymentViewModel_MembersInjector.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returns a new injector per call. Nothing is read from the providers until injectMembers runs.
   */
  public static MembersInjector<FlexbenPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FlexbenPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Writes the field directly, so it must be reachable from this package. A null repository is
   * stored unchanged.
   */
  public static void injectRepository(FlexbenPaymentViewModel instance,
      FlexbenRepository repository) {
    instance.repository = repository;
  }

  /**
   * Used both by injectMembers above and by FlexbenPaymentViewModel_Factory.get, so it is the
   * point where both paths write analytics.
   */
  public static void injectAnalytics(FlexbenPaymentViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
