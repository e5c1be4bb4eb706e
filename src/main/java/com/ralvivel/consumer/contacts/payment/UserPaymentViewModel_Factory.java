/*
 * Builds UserPaymentViewModel instances from fifteen providers. get() passes three values (the
 * application component, an error-handling function, and a SavedStateHandle) to the constructor
 * through newInstance. It then sets twelve more values as fields on the finished object, five
 * through PaymentViewModel_MembersInjector setters and seven through
 * UserPaymentViewModel_MembersInjector setters. Because field setting happens only after the
 * constructor returns, code that runs during construction sees none of those twelve fields set.
 * Every get() call builds a new view model and makes a new get() call on each provider. Instances
 * of the factory come only from create.
 */
package com.ralvivel.consumer.contacts.payment;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserPaymentViewModel_Factory implements Factory<UserPaymentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function that takes BaseViewModel.ExceptionData and returns Unit. The ?
   * super wildcard also accepts a handler written for a supertype of ExceptionData. This value
   * goes to the constructor, not to a field setter.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  /**
   * The third and last constructor input. Every other provider from here on feeds a field setter
   * after construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<ContactsAnalytics> contactsAnalyticsProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Stores all fifteen providers and calls none of them, so creating the factory builds no
   * dependencies. The parameter order must match create's argument order. Each type appears once,
   * so a reordering would not compile.
   */
  private UserPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<ContactsAnalytics> contactsAnalyticsProvider,
      Provider<WorkManager> workManagerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.contactsAnalyticsProvider = contactsAnalyticsProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public UserPaymentViewModel get() {
    // Only these three values reach the constructor. If the constructor signature changes, this
    // call and newInstance must change together.
    UserPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // From here on, fields are set on the already-constructed object. These five setters belong to
    // the parent payment view model and run before the fields declared further down the class
    // hierarchy.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // These seven setters fill fields declared on UserPaymentViewModel itself, after the inherited
    // ones are in place.
    UserPaymentViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    UserPaymentViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    UserPaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    UserPaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    UserPaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    UserPaymentViewModel_MembersInjector.injectContactsAnalytics(instance, contactsAnalyticsProvider.get());
    UserPaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    // The object is returned only after all twelve fields are set, so a caller of get() never sees
    // an unset field.
    return instance;
  }

  /**
   * The public way to build the factory, because the constructor is private. It forwards the
   * fifteen providers in the order received.
   */
  public static UserPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<ContactsAnalytics> contactsAnalyticsProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UserPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, profileRepositoryProvider, configRepositoryProvider, sessionVariablesProvider, contactsDatabaseProvider, analyticsProvider, contactsAnalyticsProvider, workManagerProvider);
  }

  /**
   * Builds the view model from the three constructor values alone. None of the twelve fields set
   * in get() are filled here, so a caller that uses this method directly must set them before use.
   */
  public static UserPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new UserPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
