/*
 * Builds a complete FlexbenPaymentViewModel on each get call. newInstance first runs the
 * constructor with the application component, the activity error handler and the saved state
 * handle. get then fills five payment fields through PaymentViewModel_MembersInjector, and the
 * repository and analytics fields through FlexbenPaymentViewModel_MembersInjector. The ten
 * providers are fixed by create and read again on every get. The field steps repeat those in
 * FlexbenPaymentViewModel_MembersInjector.injectMembers, so adding or removing an injected field
 * needs the same change in both classes.
 */
package com.ralvivel.consumer.flexben.presentation.payment;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlexbenPaymentViewModel_Factory implements Factory<FlexbenPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the constructor's error callback, a Kotlin function that takes a
   * BaseViewModel.ExceptionData and returns Unit. The wildcard also lets a function that accepts
   * any supertype of ExceptionData be passed.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private, so only create builds a factory. None of the ten providers is null-checked here, so a
   * null one fails with NullPointerException the first time get reaches it.
   */
  private FlexbenPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FlexbenPaymentViewModel get() {
    // The constructor runs before any field is injected and receives only three values. Code
    // inside the constructor therefore cannot rely on any of the seven fields set below, because
    // they are still unset at that point.
    FlexbenPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The payment fields are set before the two Flexben fields. If a provider throws partway
    // through, get returns nothing and the half-filled instance is dropped.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The last two fields go through the static setters of this package's members injector rather
    // than being written here, so their assignment logic lives in one class.
    FlexbenPaymentViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    FlexbenPaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call. No view model and no dependency is created until get is
   * called.
   */
  public static FlexbenPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FlexbenPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Static, so a view model can be built without a factory. It injects no fields, so its result
   * has all seven injected fields unset until the inject methods are applied.
   */
  public static FlexbenPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FlexbenPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
