/*
 * Writes ten field dependencies into an existing StorePaymentViewModel. Five go through
 * PaymentViewModel_MembersInjector, and five go through this class's static setters, which assign
 * fields of the view model directly. Unlike the old-store injector, it never calls
 * BasePaymentViewModel_MembersInjector. It sets its own sessionVariables and analytics fields and
 * adds profileRepository and storeRepository.
 */
package com.ralvivel.consumer.stores.presentation.payment;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePaymentViewModel_MembersInjector implements MembersInjector<StorePaymentViewModel> {
  // This provider and the four use-case providers after it go through
  // PaymentViewModel_MembersInjector.
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  // From here on, every provider is written by this class's own setters.
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  // It has the same type as activeRepositoryProvider, so swapping the two in create's argument
  // list would still compile. The first feeds the field set by PaymentViewModel_MembersInjector,
  // and this one feeds storeRepository.
  private final Provider<ActiveRepository> storeRepositoryProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  // The constructor is private, so create is the only entry point. Providers are stored unchecked,
  // and a null one fails only when injectMembers calls it.
  private StorePaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<ActiveRepository> storeRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Arguments are positional. The two ActiveRepository providers sit first and ninth, and their
  // order alone decides which field each one fills.
  public static MembersInjector<StorePaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<ActiveRepository> storeRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider) {
    return new StorePaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, sessionVariablesProvider, profileRepositoryProvider, activeLocalDataSourceProvider, storeRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(StorePaymentViewModel instance) {
    // The inherited payment fields are written first, before the five fields declared for the
    // store view model.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // These five setters run in declaration order, and each stores whatever its provider yields,
    // null included.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Direct field assignment means sessionVariables must stay reachable from this package.
  public static void injectSessionVariables(StorePaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  // Assigns the field directly, with no check on the argument.
  public static void injectProfileRepository(StorePaymentViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  // Assigns the field directly. Having it as a public static method lets callers set this one
  // dependency without an injector instance.
  public static void injectActiveLocalDataSource(StorePaymentViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectStoreRepository(StorePaymentViewModel instance,
      ActiveRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  // Stores the tracker directly on the view model. This is the last dependency injectMembers
  // writes.
  public static void injectAnalytics(StorePaymentViewModel instance, PaymentTracker analytics) {
    instance.analytics = analytics;
  }
}
