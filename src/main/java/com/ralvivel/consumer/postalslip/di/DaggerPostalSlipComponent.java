/*
 * Builds the postal slip dependency graph on top of an ApplicationComponent. factory() returns a
 * Factory whose create checks the parent and wraps it in PostalSlipComponentImpl. Each public
 * inject overload forwards to a private helper, which sets the target's fields through
 * MembersInjector calls. Most values come from the parent, and each is checked with
 * checkNotNullFromComponent, which throws NullPointerException if the parent returns null.
 * ProfileData, PaymentTracker and the amount use cases are built new on every injection, never
 * cached. A screen or view model must be injected before it reads these fields, or they are still
 * unset.
 */
package com.ralvivel.consumer.postalslip.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.consumer.postalslip.PostalSlipActivity;
import com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity;
import com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment;
import com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment_DeleteDialogFragment_MembersInjector;
import com.ralvivel.consumer.postalslip.PostalSlipFlow;
import com.ralvivel.consumer.postalslip.PostalSlipFlow_MembersInjector;
import com.ralvivel.consumer.postalslip.PostalSlipsLinkHandlerActivity;
import com.ralvivel.consumer.postalslip.SlipPaymentActivity;
import com.ralvivel.consumer.postalslip.SlipPaymentViewModel;
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment;
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment_MembersInjector;
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerViewModel;
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPostalSlipComponent {
  // The private constructor leaves factory() as the only way in.
  private DaggerPostalSlipComponent() {
  }

  // Each call returns a new stateless Factory, so any one of them builds the same kind of
  // component.
  public static PostalSlipComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PostalSlipComponent.Factory {
    @Override
    public PostalSlipComponent create(ApplicationComponent appComponent) {
      // Fails at creation with a NullPointerException on a null parent, instead of at the first
      // injection.
      Preconditions.checkNotNull(appComponent);
      return new PostalSlipComponentImpl(appComponent);
    }
  }

  // Keeps no dependencies of its own. Every value is requested from the parent at injection time,
  // so the parent alone decides whether two screens share an object.
  private static final class PostalSlipComponentImpl implements PostalSlipComponent {
    private final PostalSlipComponentImpl postalSlipComponentImpl = this;

    /**
     * Set once in the constructor and read by every helper below.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * There is no null check here because Factory.create has already made one.
     */
    PostalSlipComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on each call from the parent's active, old auth and profile
     * repositories. Two activities injected one after the other each get their own ProfileData.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Returns a new PaymentTracker on each call, wrapping the parent's analytics tracker.
     * SlipPaymentActivity and SlipPaymentViewModel therefore each receive a separate tracker.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    @Override
    public void inject(PostalSlipFlow internalFlow) {
      injectPostalSlipFlow(internalFlow);
    }

    @Override
    public void inject(PostalSlipActivity activity) {
      injectPostalSlipActivity(activity);
    }

    @Override
    public void inject(PostalSlipClientEditActivity activity) {
      injectPostalSlipClientEditActivity(activity);
    }

    @Override
    public void inject(PostalSlipsLinkHandlerActivity activity) {
      injectPostalSlipsLinkHandlerActivity(activity);
    }

    @Override
    public void inject(SlipPaymentActivity activity) {
      injectSlipPaymentActivity(activity);
    }

    @Override
    public void inject(PostalSlipScannerFragment postalSlipScannerFragment) {
      injectPostalSlipScannerFragment(postalSlipScannerFragment);
    }

    @Override
    public void inject(PostalSlipClientMenuFragment.DeleteDialogFragment deleteDialogFragment) {
      injectDeleteDialogFragment(deleteDialogFragment);
    }

    @Override
    public void inject(SlipPaymentViewModel slipPaymentViewModel) {
      injectSlipPaymentViewModel(slipPaymentViewModel);
    }

    @Override
    public void inject(PostalSlipScannerViewModel postalSlipScannerViewModel) {
      injectPostalSlipScannerViewModel(postalSlipScannerViewModel);
    }

    @CanIgnoreReturnValue
    private PostalSlipFlow injectPostalSlipFlow(PostalSlipFlow instance) {
      PostalSlipFlow_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
      PostalSlipFlow_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PostalSlipFlow_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PostalSlipActivity injectPostalSlipActivity(PostalSlipActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() runs here, so each activity gets a ProfileData built at the moment of
      // injection.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The auth field is filled from oldAuthRepository, the same source that profileData() uses.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PostalSlipClientEditActivity injectPostalSlipClientEditActivity(
        PostalSlipClientEditActivity instance) {
      // Matches the PostalSlipActivity helper call for call. This screen needs nothing beyond the
      // BaseActivity fields.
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

    @CanIgnoreReturnValue
    private PostalSlipsLinkHandlerActivity injectPostalSlipsLinkHandlerActivity(
        PostalSlipsLinkHandlerActivity instance) {
      // Starts with the same ten BaseActivity fields. The link handler base class field is added
      // after them.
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
      // After the base fields, the link handler base class gets oldAuthRepository a second time as
      // authRepo. Both fields hold whatever the parent returns on each request.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SlipPaymentActivity injectSlipPaymentActivity(SlipPaymentActivity instance) {
      // Base activity fields come first, then the four payment base class fields below.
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
      // analytics takes a new PaymentTracker, not the parent's raw analytics tracker. The loyalty,
      // bnpl and screen lock values come straight from the parent.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PostalSlipScannerFragment injectPostalSlipScannerFragment(
        PostalSlipScannerFragment instance) {
      // The scanner fragment needs only the junction from the parent.
      PostalSlipScannerFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PostalSlipClientMenuFragment.DeleteDialogFragment injectDeleteDialogFragment(
        PostalSlipClientMenuFragment.DeleteDialogFragment instance) {
      // The delete dialog needs only the active repository.
      PostalSlipClientMenuFragment_DeleteDialogFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SlipPaymentViewModel injectSlipPaymentViewModel(SlipPaymentViewModel instance) {
      // Fills the PaymentViewModel fields first, then the seven BasePaymentViewModel fields from
      // the next block down.
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount use cases are built with no arguments and nothing from the parent. Each
      // view model gets its own instances.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // These seven include a contacts database, a work manager and a fresh PaymentTracker. The
      // firebaseConfigRepository field is filled from the parent's configRepository.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    @CanIgnoreReturnValue
    private PostalSlipScannerViewModel injectPostalSlipScannerViewModel(
        PostalSlipScannerViewModel instance) {
      // The scanner view model's repo field is the parent's active repository, the same source the
      // flow and the activities use.
      PostalSlipScannerViewModel_MembersInjector.injectRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }
  }
}
