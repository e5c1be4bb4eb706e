/*
 * Builds ready-to-use OldUserPaymentViewModel instances for Dagger's Factory contract, combining
 * constructor arguments with field injection. Sixteen providers are captured through create. Every
 * get call first constructs a new view model from three of them, then assigns the remaining
 * thirteen values to fields declared at three levels: the general payment view model, the base
 * payment view model and this view model. Each level's fields are set through that level's static
 * setters. Every get therefore yields a separate instance and queries all providers again. The
 * static newInstance performs only the constructor step, so callers that use it directly get an
 * object without any of the field injection.
 */
package com.ralvivel.consumer.contacts.payment;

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

public final class OldUserPaymentViewModel_Factory implements Factory<OldUserPaymentViewModel> {
  /**
   * The first three providers feed the constructor; every other provider in this class feeds a
   * field after construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function that accepts BaseViewModel.ExceptionData and returns Unit; it is
   * passed to the constructor as its activityErrorHandler argument.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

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

  /**
   * Two separate ConfigRepository providers are kept. This one feeds the base payment view model's
   * firebase config field, and configRepositoryProvider feeds this view model's own field. Whether
   * they yield the same object depends on the bindings behind them, not on this class.
   */
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Private, so instances come only from create. It stores the sixteen providers and calls none of
   * them.
   */
  private OldUserPaymentViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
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
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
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
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OldUserPaymentViewModel get() {
    OldUserPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These five values go to fields declared on the general payment view model level, through
    // that level's static setters.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // These seven values go to the base payment view model level. firebaseConfigRepositoryProvider
    // and analyticsProvider land here, the latter as a PaymentTracker written through the
    // analytics setter.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // This is the only field declared on OldUserPaymentViewModel itself. If any earlier provider
    // throws, this line is never reached and no instance is returned.
    OldUserPaymentViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the providers in constructor order. It only wraps them, so
   * nothing is produced until get is called.
   */
  public static OldUserPaymentViewModel_Factory create(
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
      Provider<WorkManager> workManagerProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OldUserPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider, configRepositoryProvider);
  }

  /**
   * Calls only the three-argument constructor and skips all field injection. get uses it for the
   * construction step and then fills the thirteen fields itself.
   */
  public static OldUserPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new OldUserPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
