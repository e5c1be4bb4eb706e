/*
 * Supplies the twelve non-constructor dependencies of an InstantTopUpPaymentViewModel that already
 * exists, using Dagger's MembersInjector contract. The create method stores twelve providers
 * without calling them. Each injectMembers call then reads every provider once and passes the
 * value to the static helpers of PaymentViewModel_MembersInjector and
 * BasePaymentViewModel_MembersInjector. The calls and their order are the same as the member steps
 * in InstantTopUpPaymentViewModel_Factory.get. Pairing this injector with that factory's
 * newInstance therefore gives the same result as calling get.
 */
package com.ralvivel.consumer.budget.presentation.instanttopup;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds no reference to any view model between calls, so one injector can serve many instances;
 * the instance's constructor dependencies are outside its scope and must be given when the object
 * is built.
 */
public final class InstantTopUpPaymentViewModel_MembersInjector implements MembersInjector<InstantTopUpPaymentViewModel> {
  /**
   * Fields line up one to one with the twelve inject calls below; the first five feed
   * PaymentViewModel_MembersInjector and the last seven feed BasePaymentViewModel_MembersInjector.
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
   * Private so the injector is built only through create; storing the providers here triggers none
   * of them.
   */
  private InstantTopUpPaymentViewModel_MembersInjector(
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
   * Must run on an instance whose constructor has already completed; every call fetches new values
   * from all twelve providers, so injecting the same instance twice hands it a second set of
   * values from those providers.
   */
  @Override
  public void injectMembers(InstantTopUpPaymentViewModel instance) {
    // The five PaymentViewModel_MembersInjector steps come first, matching the order in the
    // factory's get.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // The seven BasePaymentViewModel_MembersInjector steps follow; an exception from any provider
    // stops the method there, leaving the earlier values already passed to the instance and the
    // later ones not.
    BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BasePaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BasePaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<InstantTopUpPaymentViewModel> create(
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
    // Forwards the twelve providers positionally to the private constructor, in the same order as
    // the fields.
    return new InstantTopUpPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, contactsDatabaseProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, preferencesProvider, firebaseConfigRepositoryProvider, analyticsProvider);
  }
}
