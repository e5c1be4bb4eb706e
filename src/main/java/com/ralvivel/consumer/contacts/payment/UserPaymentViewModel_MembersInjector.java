/*
 * Fills the dependency fields of an already constructed UserPaymentViewModel through Dagger's
 * MembersInjector contract. The static create factory captures twelve providers without resolving
 * any of them. Each later injectMembers call asks every provider for a value and hands it to a
 * static setter. The first five values go through PaymentViewModel_MembersInjector, so the fields
 * that helper sets are written before the seven this class assigns itself. The public static
 * setters can also be called one at a time outside injectMembers.
 */
package com.ralvivel.consumer.contacts.payment;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Final class whose only fields are final providers, so once create returns it never changes and
 * one injector can fill any number of view models.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserPaymentViewModel_MembersInjector implements MembersInjector<UserPaymentViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  // Named analytics but typed PaymentTracker. The ContactsAnalytics value travels separately
  // through contactsAnalyticsProvider, and their distinct types make a swap of the two fail to
  // compile.
  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<ContactsAnalytics> contactsAnalyticsProvider;

  private final Provider<WorkManager> workManagerProvider;

  // Private so that instances come only from create. It stores each provider and calls none of
  // them, so a provider that fails only surfaces later inside injectMembers.
  private UserPaymentViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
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
  public void injectMembers(UserPaymentViewModel instance) {
    // Each get() runs at the moment of injection, in the order listed, and nothing is cached here,
    // so injecting two view models asks every provider twice. Whether the same object comes back
    // depends on how that provider is bound. If a get() throws, the fields written by earlier
    // lines stay set and the rest stay unassigned.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // From here the fields belong to UserPaymentViewModel itself. They are written by the setters
    // below, after the five handled by PaymentViewModel_MembersInjector.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContactsAnalytics(instance, contactsAnalyticsProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  // Arguments are positional and must follow the constructor's order. Every provider has a
  // different type parameter, so a swapped pair fails to compile rather than injecting the wrong
  // object.
  public static MembersInjector<UserPaymentViewModel> create(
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
    return new UserPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, profileRepositoryProvider, configRepositoryProvider, sessionVariablesProvider, contactsDatabaseProvider, analyticsProvider, contactsAnalyticsProvider, workManagerProvider);
  }

  // Plain field write with no null check: whatever value is passed, null included, lands in the
  // field. A null instance throws NullPointerException. The field must stay visible from this
  // package for the assignment to compile.
  public static void injectProfileRepository(UserPaymentViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectConfigRepository(UserPaymentViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSessionVariables(UserPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectContactsDatabase(UserPaymentViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  // Stores a PaymentTracker, not a ContactsAnalytics, in the field named analytics. Editing either
  // type means changing this setter, the provider field and both argument lists together.
  public static void injectAnalytics(UserPaymentViewModel instance, PaymentTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectContactsAnalytics(UserPaymentViewModel instance,
      ContactsAnalytics contactsAnalytics) {
    instance.contactsAnalytics = contactsAnalytics;
  }

  // Like every setter here, it replaces any WorkManager the field already holds, so a second
  // injectMembers on the same view model overwrites the earlier value.
  public static void injectWorkManager(UserPaymentViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
