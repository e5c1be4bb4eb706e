/*
 * Implements the mobile top-up Dagger component. factory() returns a Factory whose create rejects
 * a null application component and wraps it in MobileTopUpComponentImpl. Each inject overload
 * forwards to a private method that fills the target's fields through member injector helpers.
 * Shared dependencies are pulled from the application component on every call, while
 * PaymentTracker, ProfileData and the four amount use cases are built new for each injection. The
 * only state kept is the application component reference, so targets can be injected in any order
 * and any number of times.
 */
package com.ralvivel.consumer.mobiletopups.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentActivity;
import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel;
import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.mobiletopups.MobileTopUpsLinkHandlerActivity;
import com.ralvivel.consumer.mobiletopups.bottomsheet.MobileRecurringTopUpFrequencyBottomSheet;
import com.ralvivel.consumer.mobiletopups.bottomsheet.RecurringBottomSheetViewModel;
import com.ralvivel.consumer.mobiletopups.bottomsheet.RecurringBottomSheetViewModel_MembersInjector;
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpBrandListViewModel;
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpBrandListViewModel_MembersInjector;
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpListActivity;
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel;
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel_MembersInjector;
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringViewModel;
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringViewModel_MembersInjector;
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

public final class DaggerMobileTopUpComponent {
  /**
   * Private constructor: the class is only a holder for factory() and is never instantiated.
   */
  private DaggerMobileTopUpComponent() {
  }

  /**
   * Returns a new stateless Factory on each call; each create on it yields an independent
   * component.
   */
  public static MobileTopUpComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MobileTopUpComponent.Factory {
    @Override
    public MobileTopUpComponent create(ApplicationComponent appComponent) {
      // Fails immediately with NullPointerException on a null application component, instead of
      // failing later at the first inject call.
      Preconditions.checkNotNull(appComponent);
      return new MobileTopUpComponentImpl(appComponent);
    }
  }

  private static final class MobileTopUpComponentImpl implements MobileTopUpComponent {
    /**
     * Source of every shared dependency. It is queried again on each inject, so this component
     * caches no dependency itself.
     */
    private final ApplicationComponent applicationComponent;

    private final MobileTopUpComponentImpl mobileTopUpComponentImpl = this;

    MobileTopUpComponentImpl(ApplicationComponent appComponent) {
      this.applicationComponent = appComponent;
    }

    /**
     * Builds a new PaymentTracker around the application's analytics tracker on each call. The
     * payment activity and the payment view model therefore each get their own tracker instance.
     */
    PaymentTracker paymentTracker() {
      // checkNotNullFromComponent throws NullPointerException if the application component's
      // provision method returns null, so a missing binding shows up at injection time rather than
      // at first use.
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * New ProfileData on each call, built from the active, old auth and profile repositories in
     * that argument order. Each of the three activity injectors calls this once, so each activity
     * gets its own ProfileData, while the repositories inside it are the ones the application
     * component provides.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Each inject overload only delegates to its private injector; the instance those methods
     * return is not used here.
     */
    @Override
    public void inject(MobileTopUpPaymentActivity activity) {
      injectMobileTopUpPaymentActivity(activity);
    }

    @Override
    public void inject(MobileTopUpsLinkHandlerActivity activity) {
      injectMobileTopUpsLinkHandlerActivity(activity);
    }

    @Override
    public void inject(MobileTopUpListActivity activity) {
      injectMobileTopUpListActivity(activity);
    }

    @Override
    public void inject(MobileTopUpPaymentViewModel viewModel) {
      injectMobileTopUpPaymentViewModel(viewModel);
    }

    @Override
    public void inject(MobileTopUpBrandListViewModel viewModel) {
      injectMobileTopUpBrandListViewModel(viewModel);
    }

    @Override
    public void inject(AllRecurringViewModel viewModel) {
      injectAllRecurringViewModel(viewModel);
    }

    @Override
    public void inject(CreateRecurringTopUpViewModel viewModel) {
      injectCreateRecurringTopUpViewModel(viewModel);
    }

    @Override
    public void inject(RecurringBottomSheetViewModel viewModel) {
      injectRecurringBottomSheetViewModel(viewModel);
    }

    @Override
    public void inject(MobileRecurringTopUpFrequencyBottomSheet viewModel) {
      injectMobileRecurringTopUpFrequencyBottomSheet(viewModel);
    }

    /**
     * Fills fields superclass-first: ten BaseActivity members, then four BasePaymentActivity
     * members. The same ten BaseActivity calls are repeated in the link handler and list activity
     * injectors, so a change to those calls has to be made in all three places.
     */
    private MobileTopUpPaymentActivity injectMobileTopUpPaymentActivity(
        MobileTopUpPaymentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The auth repository field receives the oldAuthRepository provision, the same one passed
      // into ProfileData.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // paymentTracker() runs again here, so this tracker is separate from the one given to the
      // payment view model.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Takes the same ten base activity fields as the payment activity, without the payment
     * members, plus one link-handler member.
     */
    private MobileTopUpsLinkHandlerActivity injectMobileTopUpsLinkHandlerActivity(
        MobileTopUpsLinkHandlerActivity instance) {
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
      // The link-handler auth repo gets the same oldAuthRepository provision already injected as
      // the base activity's auth repository on the line that sets it above.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    /**
     * Only the ten base activity fields; this activity gets no payment, link-handler or
     * activity-specific members.
     */
    private MobileTopUpListActivity injectMobileTopUpListActivity(
        MobileTopUpListActivity instance) {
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
     * Fills three groups in order: PaymentViewModel members, then BasePaymentViewModel members,
     * then its own mobileRecentDao.
     */
    private MobileTopUpPaymentViewModel injectMobileTopUpPaymentViewModel(
        MobileTopUpPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount use cases are built with no-argument constructors on every injection, so
      // two view models never share a use case instance through this component.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The config repository field is filled from the application component's configRepository
      // provision.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // A fresh PaymentTracker, built independently of the one the payment activity receives.
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      // The same mobileRecentDao provision is also given to the brand list view model.
      MobileTopUpPaymentViewModel_MembersInjector.injectMobileRecentDao(instance, Preconditions.checkNotNullFromComponent(applicationComponent.mobileRecentDao()));
      return instance;
    }

    /**
     * All four fields come straight from the application component; nothing is built locally for
     * this view model.
     */
    private MobileTopUpBrandListViewModel injectMobileTopUpBrandListViewModel(
        MobileTopUpBrandListViewModel instance) {
      MobileTopUpBrandListViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      MobileTopUpBrandListViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      MobileTopUpBrandListViewModel_MembersInjector.injectMobileRecentDao(instance, Preconditions.checkNotNullFromComponent(applicationComponent.mobileRecentDao()));
      MobileTopUpBrandListViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      return instance;
    }

    /**
     * Needs only session variables and the active repository.
     */
    private AllRecurringViewModel injectAllRecurringViewModel(AllRecurringViewModel instance) {
      AllRecurringViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      AllRecurringViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Takes the contacts database and active local data source in addition to session variables
     * and the active repository; each comes from the application component.
     */
    private CreateRecurringTopUpViewModel injectCreateRecurringTopUpViewModel(
        CreateRecurringTopUpViewModel instance) {
      CreateRecurringTopUpViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      CreateRecurringTopUpViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      CreateRecurringTopUpViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      CreateRecurringTopUpViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      return instance;
    }

    /**
     * The single repository field is filled with the activeRepository provision.
     */
    private RecurringBottomSheetViewModel injectRecurringBottomSheetViewModel(
        RecurringBottomSheetViewModel instance) {
      RecurringBottomSheetViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Injects only the three BaseBottomSheetDialogFragment fields; no members specific to this
     * bottom sheet are set here.
     */
    private MobileRecurringTopUpFrequencyBottomSheet injectMobileRecurringTopUpFrequencyBottomSheet(
        MobileRecurringTopUpFrequencyBottomSheet instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }
  }
}
