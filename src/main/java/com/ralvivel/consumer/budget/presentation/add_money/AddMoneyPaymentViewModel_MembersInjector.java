/*
 * Sets the dependencies of an AddMoneyPaymentViewModel after the object exists, under Dagger's
 * MembersInjector interface. create stores twelve providers, and injectMembers pulls one value
 * from each provider and assigns it. It first sets five fields through
 * PaymentViewModel_MembersInjector, then the seven fields of AddMoneyPaymentViewModel itself
 * through the static inject methods below. Nothing is cached between calls, so each injectMembers
 * call asks every provider again, and one injector can serve many instances.
 */
package com.ralvivel.consumer.budget.presentation.add_money;

import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository;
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
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Holds only providers, never resolved values, so building the injector creates no dependency.
 * Values are obtained only inside injectMembers.
 */
public final class AddMoneyPaymentViewModel_MembersInjector implements MembersInjector<AddMoneyPaymentViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider;

  private final Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider;

  private final Provider<ValidateAmountUseCase> validateAmountUseCaseProvider;

  private final Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so instances come only from create. The parameter order here, in create and in the
   * field list is the same, and each Provider has a different type argument, so a swapped argument
   * fails to compile.
   */
  private AddMoneyPaymentViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.addDigitToAmountUseCaseProvider = addDigitToAmountUseCaseProvider;
    this.evaluateCalculatorExpressionUseCaseProvider = evaluateCalculatorExpressionUseCaseProvider;
    this.validateAmountUseCaseProvider = validateAmountUseCaseProvider;
    this.formatAmountInputUseCaseProvider = formatAmountInputUseCaseProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.isRalvivelPlusPaymentEnabledUseCaseProvider = isRalvivelPlusPaymentEnabledUseCaseProvider;
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Call this once the instance exists and before it uses any of these fields. Provider values are
   * assigned as given, with no null check. If a provider throws, injection stops part-way and
   * every later field keeps its prior value.
   */
  @Override
  public void injectMembers(AddMoneyPaymentViewModel instance) {
    // The first five fields go through PaymentViewModel_MembersInjector's static methods, which
    // also accept this instance. They are written before any field declared by
    // AddMoneyPaymentViewModel itself.
    PaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, addDigitToAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, evaluateCalculatorExpressionUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, validateAmountUseCaseProvider.get());
    PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, formatAmountInputUseCaseProvider.get());
    // From here each value goes through this class's own static methods, in the order the
    // providers are listed.
    injectBudgetRepository(instance, budgetRepositoryProvider.get());
    injectIsRalvivelPlusPaymentEnabledUseCase(instance, isRalvivelPlusPaymentEnabledUseCaseProvider.get());
    injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Factory used in place of the private constructor. It only stores the twelve providers and
   * performs no injection itself.
   */
  public static MembersInjector<AddMoneyPaymentViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AddDigitToAmountUseCase> addDigitToAmountUseCaseProvider,
      Provider<EvaluateCalculatorExpressionUseCase> evaluateCalculatorExpressionUseCaseProvider,
      Provider<ValidateAmountUseCase> validateAmountUseCaseProvider,
      Provider<FormatAmountInputUseCase> formatAmountInputUseCaseProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<PaymentTracker> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AddMoneyPaymentViewModel_MembersInjector(activeRepositoryProvider, addDigitToAmountUseCaseProvider, evaluateCalculatorExpressionUseCaseProvider, validateAmountUseCaseProvider, formatAmountInputUseCaseProvider, budgetRepositoryProvider, isRalvivelPlusPaymentEnabledUseCaseProvider, isRalvivelPlusEnabledUseCaseProvider, analyticsProvider, sessionVariablesProvider, firebaseConfigRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes. The assignment is a
   * direct field access from another class, so that field must be visible here, which means at
   * least package-private, since both classes share a package.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.budgetRepository")
  public static void injectBudgetRepository(AddMoneyPaymentViewModel instance,
      BudgetRepository budgetRepository) {
    // Plain assignment that overwrites any earlier value, so calling injectMembers twice on one
    // instance replaces every injected field with fresh provider results.
    instance.budgetRepository = budgetRepository;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.isRalvivelPlusPaymentEnabledUseCase")
  public static void injectIsRalvivelPlusPaymentEnabledUseCase(AddMoneyPaymentViewModel instance,
      IsRalvivelPlusPaymentEnabledUseCase isRalvivelPlusPaymentEnabledUseCase) {
    instance.isRalvivelPlusPaymentEnabledUseCase = isRalvivelPlusPaymentEnabledUseCase;
  }

  /**
   * Each static inject method is public, so code holding an instance can set a single field
   * without building the injector. injectMembers itself does this with the base fields through
   * PaymentViewModel_MembersInjector.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.isRalvivelPlusEnabledUseCase")
  public static void injectIsRalvivelPlusEnabledUseCase(AddMoneyPaymentViewModel instance,
      IsRalvivelPlusEnabledUseCase isRalvivelPlusEnabledUseCase) {
    instance.isRalvivelPlusEnabledUseCase = isRalvivelPlusEnabledUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.analytics")
  public static void injectAnalytics(AddMoneyPaymentViewModel instance, PaymentTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.sessionVariables")
  public static void injectSessionVariables(AddMoneyPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(AddMoneyPaymentViewModel instance,
      ConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  /**
   * injectMembers calls this last, after the other eleven fields have been set.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel.profileRepository")
  public static void injectProfileRepository(AddMoneyPaymentViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
