/*
 * Builds a fully wired InstantTopUpPaymentViewModel for Dagger: the factory holds fifteen
 * providers, three feeding the constructor and twelve feeding member injection. Callers obtain the
 * factory through create, which only stores the providers and calls none of them. Each call to get
 * first runs newInstance with the three constructor values. It then hands the new instance the
 * remaining twelve values through PaymentViewModel_MembersInjector and
 * BasePaymentViewModel_MembersInjector. These member steps run in the same order as
 * InstantTopUpPaymentViewModel_MembersInjector.injectMembers, so an object built here matches one
 * built with newInstance and then passed to that injector.
 */
package com.ralvivel.consumer.budget.presentation.instanttopup;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Dagger's Factory so get can be called any number of times; every call yields a
 * separate view model, while whether its dependencies are shared depends only on what each
 * provider returns.
 */
public final class InstantTopUpPaymentViewModel_Factory implements Factory<InstantTopUpPaymentViewModel> {
  /**
   * The first three providers are read only to build the constructor arguments; all later fields
   * supply values injected after construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function that accepts a BaseViewModel.ExceptionData and returns Unit; the
   * wildcard lets a handler written for a supertype of ExceptionData be passed in.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The next five providers feed PaymentViewModel_MembersInjector, and the seven after them feed
   * BasePaymentViewModel_MembersInjector.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  /**
   * Private so the factory is built only through create; it just stores the providers and calls
   * none of them, so no dependency is created until get runs.
   */
  private InstantTopUpPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call reads every one of the fifteen providers once, in field declaration order, so a
   * provider that creates a new object per get contributes a fresh object to each view model.
   */
  @Override
  public InstantTopUpPaymentViewModel get() {
    // Construction comes first: the twelve injected values reach the instance only after its
    // constructor returns, so the constructor and any initializer it runs cannot use them.
    InstantTopUpPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Values handled by PaymentViewModel_MembersInjector go in first, in the same order used by
    // injectMembers in the companion injector.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The remaining seven go through BasePaymentViewModel_MembersInjector; if a provider's get
    // throws, the exception leaves this method and the partly injected instance is never returned.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The factory keeps no reference to the returned instance, only its providers, so repeated
    // calls never hand back the same view model.
    return instance;
  }

  /**
   * Static entry point for building the factory; it only forwards the fifteen providers to the
   * private constructor in the same order.
   */
  public static InstantTopUpPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider) {
    return new InstantTopUpPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model from the three constructor values alone and injects nothing, so a caller
   * using it directly must still supply the twelve members, for example through
   * InstantTopUpPaymentViewModel_MembersInjector.
   */
  public static InstantTopUpPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new InstantTopUpPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
