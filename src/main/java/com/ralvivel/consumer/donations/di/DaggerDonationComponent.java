/*
 * Builds the donation feature's dependencies on top of an ApplicationComponent and fills the
 * member fields of its activities, view models and share fragment. Callers get a factory from
 * factory(), pass it the application component, and then call the matching inject overload on each
 * target. Until that call, the target's injected fields stay unset. Most dependencies are fetched
 * from the application component on every injection and checked for null. ProfileData,
 * PaymentTracker and the four use cases are built anew for each injection, so no instance of those
 * is shared between targets. Each public inject overload only forwards to a private method that
 * sets fields through the targets' MembersInjector helpers.
 */
package com.ralvivel.consumer.donations.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.donations.DonationsLinkHandlerActivity;
import com.ralvivel.consumer.donations.DonationsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.donations.home.DonationActivity;
import com.ralvivel.consumer.donations.home.DonationsViewModel;
import com.ralvivel.consumer.donations.home.DonationsViewModel_MembersInjector;
import com.ralvivel.consumer.donations.payment.DonationPaymentActivity;
import com.ralvivel.consumer.donations.payment.DonationPaymentViewModel;
import com.ralvivel.consumer.donations.share.ShareMenuFragment;
import com.ralvivel.consumer.donations.share.ShareMenuFragment_MembersInjector;
import com.ralvivel.consumer.donations.share.ShareMenuViewModel;
import com.ralvivel.consumer.donations.share.ShareMenuViewModel_MembersInjector;
import com.ralvivel.consumer.donations.thanks.DonationThanksActivity;
import com.ralvivel.consumer.donations.thanks.DonationThanksViewModel;
import com.ralvivel.consumer.donations.thanks.DonationThanksViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * The class is final with a private constructor, so it is used only through the static factory().
 */
public final class DaggerDonationComponent {
  private DaggerDonationComponent() {
  }

  /**
   * Returns a new Factory on every call. The Factory holds no state; all state lives in the
   * component that create returns.
   */
  public static DonationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DonationComponent.Factory {
    @Override
    public DonationComponent create(final ApplicationComponent applicationComponent) {
      // A null application component is rejected here with a NullPointerException. Without this
      // check the failure would come later, on the first inject call, when a provision method is
      // called on null.
      Preconditions.checkNotNull(applicationComponent);
      return new DonationComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds only the application component reference and caches nothing. Two inject calls therefore
   * fetch each provision again and build new ProfileData and PaymentTracker objects.
   */
  private static final class DonationComponentImpl implements DonationComponent {
    /**
     * This is the source of every shared dependency. Each provision goes through
     * checkNotNullFromComponent, which throws NullPointerException if the application component
     * returns null for it.
     */
    private final ApplicationComponent applicationComponent;

    private final DonationComponentImpl donationComponentImpl = this;

    DonationComponentImpl(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new ProfileData from three repositories of the application component on each call.
     * All four activity injectors call this, so each activity gets its own ProfileData object.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application's analytics tracker in a new PaymentTracker on each call. The payment
     * activity and the payment view model each call this once, so they receive separate
     * PaymentTracker objects.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Overloads are chosen by the argument's static type. The private injector returns the
     * instance, but that value is dropped because the caller already holds it.
     */
    @Override
    public void inject(final DonationPaymentActivity donationComponent) {
      injectDonationPaymentActivity(donationComponent);
    }

    @Override
    public void inject(final DonationActivity donationComponent) {
      injectDonationActivity(donationComponent);
    }

    @Override
    public void inject(final DonationThanksActivity donationComponent) {
      injectDonationThanksActivity(donationComponent);
    }

    @Override
    public void inject(final DonationsLinkHandlerActivity donationComponent) {
      injectDonationsLinkHandlerActivity(donationComponent);
    }

    @Override
    public void inject(final DonationPaymentViewModel donationComponent) {
      injectDonationPaymentViewModel(donationComponent);
    }

    @Override
    public void inject(final DonationsViewModel donationComponent) {
      injectDonationsViewModel(donationComponent);
    }

    @Override
    public void inject(final DonationThanksViewModel donationComponent) {
      injectDonationThanksViewModel(donationComponent);
    }

    @Override
    public void inject(final ShareMenuViewModel donationComponent) {
      injectShareMenuViewModel(donationComponent);
    }

    @Override
    public void inject(final ShareMenuFragment donationComponent) {
      injectShareMenuFragment(donationComponent);
    }

    /**
     * Sets the ten BaseActivity members first, then the four BasePaymentActivity members. The
     * steps run one after another. If any provision is null, checkNotNullFromComponent throws
     * partway through, and the members set before it stay set, leaving the activity partly
     * injected.
     */
    private DonationPaymentActivity injectDonationPaymentActivity(
        DonationPaymentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() also fetches activeRepository, oldAuthRepository and profileRepository. Each
      // of those three provisions is therefore requested twice during this injection: once here
      // and once in the next three steps.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // The analytics member gets a new PaymentTracker from paymentTracker(), not the application
      // component's analytics tracker directly.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Sets the same ten BaseActivity members in the same order as the payment activity, without
     * the payment-specific ones.
     */
    private DonationActivity injectDonationActivity(DonationActivity instance) {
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
     * This member set is identical to injectDonationActivity's. A new BaseActivity member has to
     * be added to all four activity injectors in this class.
     */
    private DonationThanksActivity injectDonationThanksActivity(DonationThanksActivity instance) {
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

    private DonationsLinkHandlerActivity injectDonationsLinkHandlerActivity(
        DonationsLinkHandlerActivity instance) {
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
      // After the BaseActivity steps, the link-handler layer fetches oldAuthRepository again as
      // its auth repo, and activeRepository again for this activity's own repository member.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      DonationsLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    private DonationPaymentViewModel injectDonationPaymentViewModel(
        DonationPaymentViewModel instance) {
      // PaymentViewModel members are set before BasePaymentViewModel ones. The four use cases
      // below are built here with no-argument constructors, one new set per view model injection.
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
      // The Firebase config member is filled from the application component's configRepository
      // provision.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // This is a second PaymentTracker, separate from the payment activity's, because
      // paymentTracker() is called again here.
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    private DonationsViewModel injectDonationsViewModel(DonationsViewModel instance) {
      // Only activeRepository is injected; this view model gets nothing else from this component.
      DonationsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    private DonationThanksViewModel injectDonationThanksViewModel(
        DonationThanksViewModel instance) {
      // As with DonationsViewModel, activeRepository is the only member set.
      DonationThanksViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    private ShareMenuViewModel injectShareMenuViewModel(ShareMenuViewModel instance) {
      // The profile member receives the application component's profileFlow provision as is. What
      // that flow emits depends on the application component.
      ShareMenuViewModel_MembersInjector.injectProfile(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      ShareMenuViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The bottom-sheet base takes three members: junction, user permission manager and exception
     * handler. It gets no session variables, preferences or repositories, unlike the activities.
     * The social manager is then set for this fragment.
     */
    private ShareMenuFragment injectShareMenuFragment(ShareMenuFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      ShareMenuFragment_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }
  }
}
