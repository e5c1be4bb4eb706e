/*
 * Builds the payment feature's dependency graph on top of a parent ApplicationComponent and uses
 * it to fill the injectable members of payment activities, bottom-sheet fragments and view models
 * that already exist. A caller gets a factory from factory(), passes the parent component to
 * create(), and then calls one of the inject overloads on an object it has constructed itself.
 * Each overload forwards to a private helper that assigns members one at a time through the
 * matching *_MembersInjector classes. Most dependencies are read from the parent on every call and
 * null-checked. The few built locally (ProfileData, PaymentTracker, PostPurchaseAnalytics and the
 * four amount use cases) are constructed anew each time, so nothing is cached and no two injected
 * objects share one of those local instances.
 */
package com.ralvivel.consumer.payment.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.overpayment.business_up.BusinessUpFeeBottomSheetFragment;
import com.ralvivel.consumer.payment.base.BasePaymentActivity;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentInProgressBottomSheetFragment;
import com.ralvivel.consumer.payment.base.PaymentViewModel;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.UndoBottomSheetFragment;
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel;
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.charge.ChargePaymentActivity;
import com.ralvivel.consumer.payment.charge.ChargePaymentViewModel;
import com.ralvivel.consumer.payment.credit.CreditPaymentActivity;
import com.ralvivel.consumer.payment.credit.CreditPaymentViewModel;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel;
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.pending.PendingPaymentActivity;
import com.ralvivel.consumer.payment.pending.PendingPaymentViewModel;
import com.ralvivel.consumer.payment.postpurchase.PaymentSentDialogFragment;
import com.ralvivel.consumer.payment.postpurchase.PaymentSentDialogFragment_MembersInjector;
import com.ralvivel.consumer.payment.postpurchase.PaymentSentViewModel;
import com.ralvivel.consumer.payment.postpurchase.PaymentSentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.postpurchase.PostPurchaseAnalytics;
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity;
import com.ralvivel.consumer.payment.postpurchase.StorePaymentSentActivity_MembersInjector;
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel;
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Has no state of its own, and the private constructor blocks instantiation, so the static
 * factory() is the only way in.
 */
public final class DaggerPaymentComponent {
  private DaggerPaymentComponent() {
  }

  /**
   * Returns a new Factory on every call; the factory holds no fields, so keeping one or asking
   * again gives the same behaviour.
   */
  public static PaymentComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Only joins a parent component to a new PaymentComponentImpl and keeps no reference to either
   * after create returns.
   */
  private static final class Factory implements PaymentComponent.Factory {
    @Override
    public PaymentComponent create(ApplicationComponent appComponent) {
      // Throws a NullPointerException right away when no parent is given, so null never reaches
      // the field that every provider and helper below dereferences.
      Preconditions.checkNotNull(appComponent);
      // Each create call yields an independent component; two components built over one parent
      // share only what that parent's own methods return.
      return new PaymentComponentImpl(appComponent);
    }
  }

  /**
   * Every dependency comes from applicationComponent or from the three small provider methods that
   * wrap it, and the component holds no other state.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    /**
     * Set once in the constructor and read by every provider and helper; because it is final, one
     * component always draws from the same parent.
     */
    private final ApplicationComponent applicationComponent;

    private final PaymentComponentImpl paymentComponentImpl = this;

    PaymentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on every call from the active, old auth and profile repositories,
     * in that argument order. If any of the three parent methods returns null,
     * checkNotNullFromComponent throws a NullPointerException before the constructor runs.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the parent's analytics tracker in a new PaymentTracker each time, so a payment
     * activity and its view model each get their own tracker object rather than sharing one.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Same pattern as paymentTracker but produces PostPurchaseAnalytics; its only callers are the
     * StorePaymentSentActivity and PaymentSentViewModel helpers.
     */
    PostPurchaseAnalytics postPurchaseAnalytics() {
      return new PostPurchaseAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Sets members on the activity passed in rather than building one, so its injected fields stay
     * unset until this call has completed.
     */
    @Override
    public void inject(BasePaymentActivity activity) {
      injectBasePaymentActivity(activity);
    }

    /**
     * The pending helper assigns exactly the same fourteen members as the BasePaymentActivity
     * helper.
     */
    @Override
    public void inject(PendingPaymentActivity activity) {
      injectPendingPaymentActivity(activity);
    }

    /**
     * Gets the ten base-activity members plus post-purchase analytics, not the payment-activity
     * set.
     */
    @Override
    public void inject(StorePaymentSentActivity activity) {
      injectStorePaymentSentActivity(activity);
    }

    /**
     * Forwards to the charge helper, which repeats the payment-activity sequence.
     */
    @Override
    public void inject(ChargePaymentActivity activity) {
      injectChargePaymentActivity(activity);
    }

    /**
     * Forwards to the credit helper, which repeats the payment-activity sequence.
     */
    @Override
    public void inject(CreditPaymentActivity activity) {
      injectCreditPaymentActivity(activity);
    }

    /**
     * Covers the only dialog fragment type here that receives any members.
     */
    @Override
    public void inject(PaymentSentDialogFragment fragment) {
      injectPaymentSentDialogFragment(fragment);
    }

    /**
     * Sets no members, so the call leaves the fragment unchanged.
     */
    @Override
    public void inject(BusinessUpFeeBottomSheetFragment fragment) {
    }

    /**
     * Also sets no members on UndoBottomSheetFragment.
     */
    @Override
    public void inject(UndoBottomSheetFragment fragment) {
    }

    /**
     * Assigns twelve members: five shared amount members followed by seven BasePaymentViewModel
     * members.
     */
    @Override
    public void inject(BasePaymentViewModel viewModel) {
      injectBasePaymentViewModel(viewModel);
    }

    /**
     * Receives the same twelve members as BasePaymentViewModel.
     */
    @Override
    public void inject(PendingPaymentViewModel viewModel) {
      injectPendingPaymentViewModel(viewModel);
    }

    /**
     * Receives the same twelve members as BasePaymentViewModel.
     */
    @Override
    public void inject(ChargePaymentViewModel viewModel) {
      injectChargePaymentViewModel(viewModel);
    }

    /**
     * Receives the same twelve members as BasePaymentViewModel.
     */
    @Override
    public void inject(CreditPaymentViewModel viewModel) {
      injectCreditPaymentViewModel(viewModel);
    }

    /**
     * Gets only the five amount members, without the contacts, session, permission, work manager,
     * preferences, config and tracker members given to the BasePaymentViewModel family.
     */
    @Override
    public void inject(PaymentViewModel viewmodel) {
      injectPaymentViewModel(viewmodel);
    }

    /**
     * Six members, drawn from the parent and from a new PostPurchaseAnalytics.
     */
    @Override
    public void inject(PaymentSentViewModel viewModel) {
      injectPaymentSentViewModel(viewModel);
    }

    /**
     * Sets no members on PaymentInProgressBottomSheetFragment.
     */
    @Override
    public void inject(PaymentInProgressBottomSheetFragment fragment) {
    }

    /**
     * Nine members, every one read from the parent.
     */
    @Override
    public void inject(LoyaltyPaymentViewModel viewModel) {
      injectLoyaltyPaymentViewModel(viewModel);
    }

    /**
     * Four members, every one read from the parent.
     */
    @Override
    public void inject(BnplPaymentViewModel viewModel) {
      injectBnplPaymentViewModel(viewModel);
    }

    /**
     * Three members, every one read from the parent.
     */
    @Override
    public void inject(PlusViewModel viewModel) {
      injectPlusViewModel(viewModel);
    }

    /**
     * Assigns ten base-activity members and then four payment-activity members, and returns the
     * same instance it received.
     */
    private BasePaymentActivity injectBasePaymentActivity(BasePaymentActivity instance) {
      // Each assignment calls the parent afresh. A null from any parent method throws partway
      // through, leaving earlier members set and later ones empty, so a caller that catches it
      // holds a half-injected activity.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // ProfileData is built from the same three parent methods that are also called one by one
      // right after it. The activity therefore receives those repositories both directly and
      // through ProfileData.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      // This is the last base-activity member; everything from here on goes through the
      // payment-activity injector.
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Uses a fresh local tracker, unlike the loyalty and bnpl analytics that follow, which come
      // straight from the parent.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      // The screen-lock observer is the final member; the activity has its full set only after
      // this line returns.
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Same fourteen assignments in the same order as injectBasePaymentActivity. A change to the
     * payment-activity members has to be repeated in each of the four helpers that set them.
     */
    private PendingPaymentActivity injectPendingPaymentActivity(PendingPaymentActivity instance) {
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
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Shares the ten base-activity assignments but skips the tracker, loyalty, bnpl and
     * screen-lock members; its one extra member is post-purchase analytics.
     */
    private StorePaymentSentActivity injectStorePaymentSentActivity(StorePaymentSentActivity instance) {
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
      // A fresh PostPurchaseAnalytics per activity, built from the parent's analytics tracker.
      StorePaymentSentActivity_MembersInjector.injectAnalytics(instance, postPurchaseAnalytics());
      return instance;
    }

    /**
     * Same fourteen assignments in the same order as injectBasePaymentActivity.
     */
    private ChargePaymentActivity injectChargePaymentActivity(ChargePaymentActivity instance) {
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
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Same fourteen assignments in the same order as injectBasePaymentActivity.
     */
    private CreditPaymentActivity injectCreditPaymentActivity(CreditPaymentActivity instance) {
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
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Assigns three base bottom-sheet members first, then two of the fragment's own.
     */
    private PaymentSentDialogFragment injectPaymentSentDialogFragment(
        PaymentSentDialogFragment instance) {
      // Unlike the activities, the base bottom-sheet set has no session, profile, preference or
      // repository members.
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      // The junction is read from the parent a second time and set through the fragment's own
      // injector, so the base member and this one each receive the result of a separate parent
      // call.
      PaymentSentDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      // The store payment navigator comes straight from the parent and is null-checked like the
      // rest.
      PaymentSentDialogFragment_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Assigns the PaymentViewModel members first and then the BasePaymentViewModel ones, twelve
     * assignments in all.
     */
    private BasePaymentViewModel injectBasePaymentViewModel(BasePaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four use cases are built here with no-argument constructors, so each view model owns
      // its own instances and none come from the parent.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // From this line on, members belong to BasePaymentViewModel; a null from any parent method
      // stops the sequence with a NullPointerException.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The config repository member is filled from the parent's configRepository method, which
      // also feeds the config members of the payment-sent, loyalty, bnpl and plus view models.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // A local PaymentTracker, separate from the one given to the activity that shows this view
      // model.
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Same twelve assignments as injectBasePaymentViewModel, including its own four newly built
     * use cases.
     */
    private PendingPaymentViewModel injectPendingPaymentViewModel(PendingPaymentViewModel instance) {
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
     * Same twelve assignments as injectBasePaymentViewModel.
     */
    private ChargePaymentViewModel injectChargePaymentViewModel(ChargePaymentViewModel instance) {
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
     * Same twelve assignments as injectBasePaymentViewModel.
     */
    private CreditPaymentViewModel injectCreditPaymentViewModel(CreditPaymentViewModel instance) {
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
     * Only the five amount members; the same five open every BasePaymentViewModel-family helper
     * above.
     */
    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // New use case instances again, so this view model never shares them with another.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      return instance;
    }

    /**
     * Six members: the parent's activeRepository goes into the member its injector calls
     * repository, and analytics is a new PostPurchaseAnalytics rather than a PaymentTracker.
     */
    private PaymentSentViewModel injectPaymentSentViewModel(PaymentSentViewModel instance) {
      PaymentSentViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      PaymentSentViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentSentViewModel_MembersInjector.injectAnalytics(instance, postPurchaseAnalytics());
      PaymentSentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The plus payment-enabled use case comes from the parent and is not built locally.
      PaymentSentViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase()));
      // The invest repository is set only on this view model.
      PaymentSentViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * Nine members, none built locally. The loyalty analytics here comes from the same parent
     * method that fills the payment activities' loyalty analytics member.
     */
    private LoyaltyPaymentViewModel injectLoyaltyPaymentViewModel(LoyaltyPaymentViewModel instance) {
      LoyaltyPaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      LoyaltyPaymentViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      LoyaltyPaymentViewModel_MembersInjector.injectLoyaltyUserInformation(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyUserInformation()));
      LoyaltyPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      LoyaltyPaymentViewModel_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      LoyaltyPaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // Two separate parent use cases follow: this payment-enabled one, and a plain enabled one on
      // the next line; they must not be swapped.
      LoyaltyPaymentViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase()));
      LoyaltyPaymentViewModel_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusEnabledUseCase()));
      // The config repository is assigned last, after the plus use cases.
      LoyaltyPaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Four members, with bnpl analytics from the same parent method the payment activities use.
     */
    private BnplPaymentViewModel injectBnplPaymentViewModel(BnplPaymentViewModel instance) {
      BnplPaymentViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      BnplPaymentViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BnplPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BnplPaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Only three members are set. The Ralvivel Plus payment-enabled use case is the same parent
     * binding given to the loyalty and payment-sent view models.
     */
    private PlusViewModel injectPlusViewModel(PlusViewModel instance) {
      // Null-checked like every parent value, so a null binding fails here with a
      // NullPointerException rather than later inside PlusViewModel.
      PlusViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusPaymentEnabledUseCase()));
      PlusViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The config repository is the last of the three members; the instance is fully set only
      // once it returns.
      PlusViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }
  }
}
