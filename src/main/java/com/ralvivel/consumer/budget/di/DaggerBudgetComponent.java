/*
 * Wires the budget feature's screens, view models and one bottom sheet to objects supplied by an
 * ApplicationComponent, using Dagger's component pattern. Callers get a Factory from factory(),
 * pass the application component to create, and then call inject on each target. Each inject
 * forwards to a private helper that sets the target's fields through members-injector classes in a
 * fixed order. The only state kept is the ApplicationComponent reference: ProfileData,
 * BudgetRepositoryImpl, BudgetAnalytics, PaymentTracker and the four amount use cases are built
 * anew on every request and never cached. Every value read from the application component is
 * null-checked, so a missing binding throws NullPointerException during injection.
 */
package com.ralvivel.consumer.budget.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.budget.BudgetAnalytics;
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListActivity;
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListViewModel;
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopUpIBANListViewModel_MembersInjector;
import com.ralvivel.consumer.budget.banktransfertopup.BankTransferTopupIBANDetailsActivity;
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanActivationViewModel;
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanActivationViewModel_MembersInjector;
import com.ralvivel.consumer.budget.banktransfertopup.personal_iban.PersonalIbanBottomSheetFragment;
import com.ralvivel.consumer.budget.data.repositories.BudgetRepositoryImpl;
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity;
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel;
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeActivity;
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeViewModel;
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeViewModel_MembersInjector;
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseActivity;
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseViewModel;
import com.ralvivel.consumer.budget.presentation.instanttopup.InstantTopUpPaymentActivity;
import com.ralvivel.consumer.budget.presentation.instanttopup.InstantTopUpPaymentViewModel;
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesActivity;
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesViewModel;
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesViewModel_MembersInjector;
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetActivity;
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetViewModel;
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetViewModel_MembersInjector;
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyActivity;
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyViewModel;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Holds no state and cannot be instantiated. Its only entry point is factory(), which returns the
 * Factory that builds BudgetComponentImpl.
 */
public final class DaggerBudgetComponent {
  /**
   * Private, so the outer class acts only as a holder for factory() and its nested types.
   */
  private DaggerBudgetComponent() {
  }

  /**
   * Returns a new Factory on each call. The Factory has no fields, so holding one instance or
   * asking again makes no difference.
   */
  public static BudgetComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a BudgetComponentImpl, which needs the application-wide component as its only input.
   */
  private static final class Factory implements BudgetComponent.Factory {
    @Override
    public BudgetComponent create(ApplicationComponent applicationComponent) {
      // A null ApplicationComponent fails here with a NullPointerException. Without this check,
      // the failure would surface later, on the first provider call inside some inject helper.
      Preconditions.checkNotNull(applicationComponent);
      // Each create call yields a separate component. Because nothing below is cached, two
      // components made from the same ApplicationComponent behave the same way.
      return new BudgetComponentImpl(applicationComponent);
    }
  }

  /**
   * Implements every inject overload of BudgetComponent by delegating to one private helper per
   * target type. The helpers read from applicationComponent and from the four local builder
   * methods, and keep nothing between calls.
   */
  private static final class BudgetComponentImpl implements BudgetComponent {
    private final BudgetComponentImpl budgetComponentImpl = this;

    /**
     * Source of every application-level binding. It is read afresh on each injection and never
     * replaced after construction.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Stores the argument without checking it; in the shown code the constructor is only reached
     * through Factory.create, which has already rejected null.
     */
    BudgetComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on every call from the active, old-auth and profile repositories.
     * Each activity injection calls this once, so no two activities share a ProfileData object. If
     * any of the three repositories is null, the NullPointerException is thrown before ProfileData
     * is constructed.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Returns a new BudgetRepositoryImpl per call, backed by the application preferences data
     * source. The home and add-money view models each get their own instance, so in-memory state
     * inside the repository is not shared between them. The preferences source behind it still
     * comes from the same provider.
     */
    BudgetRepositoryImpl budgetRepositoryImpl() {
      return new BudgetRepositoryImpl(Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    /**
     * Returns a new BudgetAnalytics per call, wrapping the application analytics tracker. It is
     * used by the home, set-budget, IBAN-list and personal IBAN activation view models.
     */
    BudgetAnalytics budgetAnalytics() {
      return new BudgetAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Returns a new PaymentTracker per call on the same analytics tracker. A payment activity and
     * its view model therefore hold different PaymentTracker objects, even though both report to
     * one tracker provider.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * All public inject overloads forward to the matching private helper and discard its return
     * value. The object passed in is filled in place, and a null argument is not checked here.
     */
    @Override
    public void inject(BudgetHomeActivity budgetHomeActivity) {
      injectBudgetHomeActivity(budgetHomeActivity);
    }

    /**
     * View-model overloads take an already constructed view model and only set fields; they do not
     * create it.
     */
    @Override
    public void inject(BudgetHomeViewModel budgetHomeViewModel) {
      injectBudgetHomeViewModel(budgetHomeViewModel);
    }

    /**
     * Instant top-up activity is one of the two activities that also receive the payment-activity
     * fields.
     */
    @Override
    public void inject(InstantTopUpPaymentActivity instantTopUpPaymentActivity) {
      injectInstantTopUpPaymentActivity(instantTopUpPaymentActivity);
    }

    @Override
    public void inject(InstantTopUpPaymentViewModel instantTopUpPaymentViewModel) {
      injectInstantTopUpPaymentViewModel(instantTopUpPaymentViewModel);
    }

    @Override
    public void inject(BankTransferTopUpIBANListActivity bankTransferTopUpIBANListActivity) {
      injectBankTransferTopUpIBANListActivity(bankTransferTopUpIBANListActivity);
    }

    /**
     * Routes the IBAN list view model to the helper that adds BudgetAnalytics on top of the
     * payment view-model chain.
     */
    @Override
    public void inject(BankTransferTopUpIBANListViewModel bankTransferTopUpIBANListViewModel) {
      injectBankTransferTopUpIBANListViewModel(bankTransferTopUpIBANListViewModel);
    }

    /**
     * Separate type from the list activity, with its own overload and helper.
     */
    @Override
    public void inject(
        BankTransferTopupIBANDetailsActivity bankTransferTopupIBANDetailsActivity) {
      injectBankTransferTopupIBANDetailsActivity(bankTransferTopupIBANDetailsActivity);
    }

    @Override
    public void inject(BudgetIncreaseActivity budgetIncreaseActivity) {
      injectBudgetIncreaseActivity(budgetIncreaseActivity);
    }

    @Override
    public void inject(BudgetIncreaseViewModel budgetIncreaseViewModel) {
      injectBudgetIncreaseViewModel(budgetIncreaseViewModel);
    }

    @Override
    public void inject(SetBudgetActivity setBudgetActivity) {
      injectSetBudgetActivity(setBudgetActivity);
    }

    @Override
    public void inject(SetBudgetViewModel setBudgetViewModel) {
      // Set-budget view model has its own field set and does not share the payment chain.
      injectSetBudgetViewModel(setBudgetViewModel);
    }

    @Override
    public void inject(BudgetRulesActivity budgetRulesActivity) {
      injectBudgetRulesActivity(budgetRulesActivity);
    }

    @Override
    public void inject(BudgetRulesViewModel budgetRulesViewModel) {
      injectBudgetRulesViewModel(budgetRulesViewModel);
    }

    @Override
    public void inject(AddMoneyPaymentActivity addMoneyPaymentActivity) {
      injectAddMoneyPaymentActivity(addMoneyPaymentActivity);
    }

    /**
     * Add-money view model gets a mixed set: part payment chain, part its own injector.
     */
    @Override
    public void inject(AddMoneyPaymentViewModel addMoneyPaymentViewModel) {
      injectAddMoneyPaymentViewModel(addMoneyPaymentViewModel);
    }

    @Override
    public void inject(WithdrawMoneyActivity withdrawMoneyActivity) {
      injectWithdrawMoneyActivity(withdrawMoneyActivity);
    }

    @Override
    public void inject(WithdrawMoneyViewModel withdrawMoneyViewModel) {
      // Withdraw view model uses the same field list as the instant top-up and budget increase
      // view models.
      injectWithdrawMoneyViewModel(withdrawMoneyViewModel);
    }

    /**
     * The only target that is neither an activity nor a view model; it goes through the
     * bottom-sheet injector.
     */
    @Override
    public void inject(PersonalIbanBottomSheetFragment personalIbanBottomSheetFragment) {
      injectPersonalIbanBottomSheetFragment(personalIbanBottomSheetFragment);
    }

    /**
     * Personal IBAN activation view model uses its own injector with three fields.
     */
    @Override
    public void inject(PersonalIbanActivationViewModel personalIbanActivationViewModel) {
      injectPersonalIbanActivationViewModel(personalIbanActivationViewModel);
    }

    /**
     * Sets the ten BaseActivity fields in a fixed order. If a provider returns null,
     * checkNotNullFromComponent throws NullPointerException: fields set before that point stay set
     * and the rest stay unset. The same ten calls open every activity helper below.
     */
    private BudgetHomeActivity injectBudgetHomeActivity(BudgetHomeActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // The only BaseActivity field built locally rather than read directly from
      // applicationComponent. Building it triggers three more provider reads inside profileData().
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // Each of these three repositories is read from applicationComponent twice per activity
      // injection: once inside profileData() and once here. Whether both reads give the same
      // object is up to ApplicationComponent.
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // The inject overload ignores this return value; returning the instance only lets the helper
      // be used as an expression.
      return instance;
    }

    /**
     * Draws from both application bindings and local builders. A new BudgetRepositoryImpl and a
     * new BudgetAnalytics are made on every injection, so re-injecting replaces them with fresh
     * objects.
     */
    private BudgetHomeViewModel injectBudgetHomeViewModel(BudgetHomeViewModel instance) {
      BudgetHomeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BudgetHomeViewModel_MembersInjector.injectBudgetRepository(instance, budgetRepositoryImpl());
      BudgetHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BudgetHomeViewModel_MembersInjector.injectBudgetAnalytics(instance, budgetAnalytics());
      // Taken straight from the application component, unlike the four amount use cases below,
      // which this class builds itself.
      BudgetHomeViewModel_MembersInjector.injectHasValidIbanUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.hasValidIbanUseCase()));
      return instance;
    }

    /**
     * Payment-flow activity: the ten BaseActivity fields come first, then four BasePaymentActivity
     * fields. Only this helper and the withdraw-money one add the payment-activity set.
     */
    private InstantTopUpPaymentActivity injectInstantTopUpPaymentActivity(
        InstantTopUpPaymentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // A new PaymentTracker is made here, separate from the one the matching view model receives
      // in its own injection.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Sets five PaymentViewModel fields, then seven BasePaymentViewModel fields. The four amount
     * use cases come from no-argument constructors, so each view model gets its own copies and
     * none is configured from the application component.
     */
    private InstantTopUpPaymentViewModel injectInstantTopUpPaymentViewModel(
        InstantTopUpPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // Each of these four lines constructs a new use case. Re-injecting the same view model
      // replaces all four with fresh objects.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // Contacts database and work manager reach only the view models that run the
      // BasePaymentViewModel calls, not any activity.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The config repository binding is stored in a field named for its source here.
      // SetBudgetViewModel receives the same binding under configRepository.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // paymentTracker() is called once in this helper, so this is the only tracker the view model
      // holds.
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * The IBAN list screen receives only the base activity set, with no payment-activity fields,
     * even though its view model below uses the payment view-model chain.
     */
    private BankTransferTopUpIBANListActivity injectBankTransferTopUpIBANListActivity(
        BankTransferTopUpIBANListActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Takes the same twelve payment view-model fields as InstantTopUpPaymentViewModel, plus one
     * BudgetAnalytics set last.
     */
    private BankTransferTopUpIBANListViewModel injectBankTransferTopUpIBANListViewModel(
        BankTransferTopUpIBANListViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      // Set after all twelve payment fields. If an earlier provider returns null, the exception
      // stops the helper and this field is never set.
      BankTransferTopUpIBANListViewModel_MembersInjector.injectBudgetAnalytics(instance, budgetAnalytics());
      return instance;
    }

    /**
     * The details screen receives the same ten BaseActivity fields as the list screen and nothing
     * else.
     */
    private BankTransferTopupIBANDetailsActivity injectBankTransferTopupIBANDetailsActivity(
        BankTransferTopupIBANDetailsActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Budget increase activity: base set only, without BasePaymentActivity fields, although its
     * view model runs the payment chain.
     */
    private BudgetIncreaseActivity injectBudgetIncreaseActivity(BudgetIncreaseActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Same field list as the instant top-up and withdraw view models. A change to the payment
     * chain has to be repeated in each of these helpers.
     */
    private BudgetIncreaseViewModel injectBudgetIncreaseViewModel(BudgetIncreaseViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Set-budget activity: base activity set only.
     */
    private SetBudgetActivity injectSetBudgetActivity(SetBudgetActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Does not use the payment chain. Five fields come through its own injector, and only
     * BudgetAnalytics among them is built locally.
     */
    private SetBudgetViewModel injectSetBudgetViewModel(SetBudgetViewModel instance) {
      SetBudgetViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SetBudgetViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      SetBudgetViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SetBudgetViewModel_MembersInjector.injectBudgetAnalytics(instance, budgetAnalytics());
      // The loyalty repository is injected only in this helper across the whole component.
      SetBudgetViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      return instance;
    }

    /**
     * Rules activity: base activity set only, like the other non-payment screens.
     */
    private BudgetRulesActivity injectBudgetRulesActivity(BudgetRulesActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * The smallest view-model set: two application bindings and no locally built objects, so this
     * helper creates no new instances.
     */
    private BudgetRulesViewModel injectBudgetRulesViewModel(BudgetRulesViewModel instance) {
      BudgetRulesViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BudgetRulesViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Add-money activity: base set only, without the BasePaymentActivity fields that the instant
     * top-up and withdraw activities receive.
     */
    private AddMoneyPaymentActivity injectAddMoneyPaymentActivity(AddMoneyPaymentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Takes the five PaymentViewModel fields but none of the BasePaymentViewModel ones. Its own
     * injector instead sets session variables, the config repository, analytics and the profile
     * repository, plus a budget repository and two enable-check use cases.
     */
    private AddMoneyPaymentViewModel injectAddMoneyPaymentViewModel(AddMoneyPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // A new BudgetRepositoryImpl, distinct from the one the home view model gets. Both share
      // only the preferences source behind them.
      AddMoneyPaymentViewModel_MembersInjector.injectBudgetRepository(instance, budgetRepositoryImpl());
      // Both enable-check use cases come from applicationComponent and are null-checked like every
      // other binding. A null here throws before the analytics and later fields are set.
      AddMoneyPaymentViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase()));
      AddMoneyPaymentViewModel_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusEnabledUseCase()));
      // The PaymentTracker goes through this class's own injector rather than
      // BasePaymentViewModel's, and is still a new object per injection.
      AddMoneyPaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      AddMoneyPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      AddMoneyPaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      AddMoneyPaymentViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      return instance;
    }

    /**
     * Withdraw activity: base set followed by the four payment-activity fields, mirroring the
     * instant top-up helper line for line.
     */
    private WithdrawMoneyActivity injectWithdrawMoneyActivity(WithdrawMoneyActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // A new tracker for the activity, separate from the one made for WithdrawMoneyViewModel.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Same twelve payment view-model fields as the instant top-up and budget increase helpers,
     * with nothing added.
     */
    private WithdrawMoneyViewModel injectWithdrawMoneyViewModel(WithdrawMoneyViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * The bottom sheet gets only three fields through the bottom-sheet injector. It receives no
     * session variables, ProfileData, preferences or repositories from this component.
     */
    private PersonalIbanBottomSheetFragment injectPersonalIbanBottomSheetFragment(
        PersonalIbanBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Sets the personal IBAN repository first, then the active repository, then a new
     * BudgetAnalytics. A null from either application provider leaves the analytics field unset.
     */
    private PersonalIbanActivationViewModel injectPersonalIbanActivationViewModel(
        PersonalIbanActivationViewModel instance) {
      PersonalIbanActivationViewModel_MembersInjector.injectPersonalIbanRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.personalIbanRepository()));
      PersonalIbanActivationViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PersonalIbanActivationViewModel_MembersInjector.injectBudgetAnalytics(instance, budgetAnalytics());
      return instance;
    }
  }
}
