/*
 * Connects the gift and red-envelope screens and their view models to services that an
 * ApplicationComponent provides. A caller gets a factory from factory() and passes the application
 * component to create. It then calls the inject overload that matches each activity, fragment or
 * view model it has already constructed. Each overload hands off to a private helper, which reads
 * every dependency from the application component, checks it for null, and writes it into the
 * target through the matching MembersInjector calls. The component holds only the application
 * component reference, so ProfileData, PaymentTracker and the amount use cases are built fresh on
 * every injection.
 */
package com.ralvivel.consumer.gifts.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.gifts.EnvelopLinkHandlerActivity;
import com.ralvivel.consumer.gifts.EnvelopLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.gifts.create.CreateOrEditActivity;
import com.ralvivel.consumer.gifts.create.CreateOrEditViewModel;
import com.ralvivel.consumer.gifts.create.CreateOrEditViewModel_MembersInjector;
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionActivity;
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionViewModel;
import com.ralvivel.consumer.gifts.create.theme.ThemeSelectionViewModel_MembersInjector;
import com.ralvivel.consumer.gifts.list.RedEnvelopInOrOutListViewModel;
import com.ralvivel.consumer.gifts.list.RedEnvelopInOrOutListViewModel_MembersInjector;
import com.ralvivel.consumer.gifts.list.RedEnvelopViewModel;
import com.ralvivel.consumer.gifts.list.RedEnvelopViewModel_MembersInjector;
import com.ralvivel.consumer.gifts.list.RedEnvelopeActivity;
import com.ralvivel.consumer.gifts.list.RedEnvelopeInOrOutListFragment;
import com.ralvivel.consumer.gifts.list.RedEnvelopeInOrOutListFragment_MembersInjector;
import com.ralvivel.consumer.gifts.payment.RedEnvelopePaymentActivity;
import com.ralvivel.consumer.gifts.payment.RedEnvelopePaymentViewModel;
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
 * Holds no instance state of its own, and code outside it can reach it only through the static
 * factory() method.
 */
public final class DaggerRedEnvelopComponents {
  /**
   * The private constructor blocks instantiation, because the class serves only as a holder for
   * factory() and its nested types.
   */
  private DaggerRedEnvelopComponents() {
  }

  /**
   * Returns a new Factory on every call. A Factory has no fields, so any instance produces
   * equivalent components.
   */
  public static RedEnvelopComponents.Factory factory() {
    return new Factory();
  }

  /**
   * Turns an ApplicationComponent into a working red-envelope component, and refuses null input.
   */
  private static final class Factory implements RedEnvelopComponents.Factory {
    @Override
    public RedEnvelopComponents create(ApplicationComponent appComponent) {
      // A null appComponent throws NullPointerException here, at creation time. Without this
      // check, the null would surface later, deep inside the first inject call, when the first
      // accessor is called on it.
      Preconditions.checkNotNull(appComponent);
      return new RedEnvelopComponentsImpl(appComponent);
    }
  }

  /**
   * Fills fields on objects the caller has already built. It never constructs screens or view
   * models itself; it only writes their dependencies.
   */
  private static final class RedEnvelopComponentsImpl implements RedEnvelopComponents {
    private final RedEnvelopComponentsImpl redEnvelopComponentsImpl = this;

    /**
     * Every dependency is read through this reference at injection time, not at construction. Each
     * inject call therefore gets whatever the application component's accessors return at that
     * moment.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Only stores the reference. No accessor is called here, so creating the component cannot fail
     * on a null dependency.
     */
    RedEnvelopComponentsImpl(ApplicationComponent applicationComponent) {

      this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new ProfileData on every call from the active, old auth and profile repositories.
     * Two activities injected one after the other therefore hold different ProfileData objects. If
     * any of the three accessors returns null, checkNotNullFromComponent throws
     * NullPointerException before the constructor runs.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps analyticsTracker() in a new PaymentTracker on each call. The payment activity and the
     * payment view model each get their own tracker, even though both trackers wrap whatever
     * analyticsTracker() returns.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Java picks among these overloads by the argument's compile-time type. A caller must
     * therefore pass the concrete screen type for the matching helper, and its extra fields, to be
     * used.
     */
    @Override
    public void inject(RedEnvelopePaymentActivity activity) {
      injectRedEnvelopePaymentActivity(activity);
    }

    @Override
    public void inject(RedEnvelopeActivity activity) {
      injectRedEnvelopeActivity(activity);
    }

    @Override
    public void inject(CreateOrEditActivity activity) {
      injectCreateOrEditActivity(activity);
    }

    /**
     * The link handler overload fills more fields than the other activities, through its extra
     * injector calls.
     */
    @Override
    public void inject(EnvelopLinkHandlerActivity activity) {
      injectEnvelopLinkHandlerActivity(activity);
    }

    @Override
    public void inject(ThemeSelectionActivity activity) {
      injectThemeSelectionActivity(activity);
    }

    /**
     * The fragment path uses a different, shorter base-class injector than the activities.
     */
    @Override
    public void inject(RedEnvelopeInOrOutListFragment fragment) {
      injectRedEnvelopeInOrOutListFragment(fragment);
    }

    /**
     * View models are filled after they are constructed. Their injected fields stay unset until
     * the owner calls the matching overload, so they must not be used before then.
     */
    @Override
    public void inject(RedEnvelopePaymentViewModel viewModel) {
      injectRedEnvelopePaymentViewModel(viewModel);
    }

    @Override
    public void inject(RedEnvelopViewModel viewModel) {
      injectRedEnvelopViewModel(viewModel);
    }

    @Override
    public void inject(RedEnvelopInOrOutListViewModel viewModel) {
      injectRedEnvelopInOrOutListViewModel(viewModel);
    }

    @Override
    public void inject(CreateOrEditViewModel viewModel) {
      injectCreateOrEditViewModel(viewModel);
    }

    @Override
    public void inject(ThemeSelectionViewModel viewModel) {
      injectThemeSelectionViewModel(viewModel);
    }

    /**
     * Writes the ten base-activity fields first, then four payment-specific fields. If any
     * accessor returns null, a NullPointerException stops the method partway, and the fields
     * already written stay set on the instance.
     */
    private RedEnvelopePaymentActivity injectRedEnvelopePaymentActivity(RedEnvelopePaymentActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // Each activity receives its own freshly built ProfileData, not a shared instance.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // This tracker is separate from the one given to RedEnvelopePaymentViewModel, because
      // paymentTracker() builds a new tracker on each call.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Receives exactly the ten base-activity fields, the same list that CreateOrEditActivity and
     * ThemeSelectionActivity receive. A new BaseActivity field must be added to every activity
     * helper here, including the payment and link handler ones.
     */
    private RedEnvelopeActivity injectRedEnvelopeActivity(RedEnvelopeActivity instance) {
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
     * Identical to the RedEnvelopeActivity helper: only the base-activity fields, with no
     * screen-specific ones.
     */
    private CreateOrEditActivity injectCreateOrEditActivity(CreateOrEditActivity instance) {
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
     * Fills the ten base fields, then two link-handler fields. Each of the two extra fields comes
     * from an accessor already used in the base group.
     */
    private EnvelopLinkHandlerActivity injectEnvelopLinkHandlerActivity(EnvelopLinkHandlerActivity instance) {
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
      // Sets a second field from oldAuthRepository(). The base authRepository and this authRepo
      // both come from the same accessor, which is called twice.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // Fills the screen's repository from activeRepository(), the same accessor used for the base
      // activeRepository field.
      EnvelopLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Gets only the base-activity fields. Theme data reaches the screen through
     * ThemeSelectionViewModel, which is injected separately.
     */
    private ThemeSelectionActivity injectThemeSelectionActivity(ThemeSelectionActivity instance) {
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
     * The fragment gets two BaseFragment fields and its own junction. It receives no ProfileData,
     * preferences or session variables, unlike the activities.
     */
    private RedEnvelopeInOrOutListFragment injectRedEnvelopeInOrOutListFragment(RedEnvelopeInOrOutListFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      RedEnvelopeInOrOutListFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Sets the five PaymentViewModel fields first, then seven BasePaymentViewModel fields, ending
     * with a fresh PaymentTracker.
     */
    private RedEnvelopePaymentViewModel injectRedEnvelopePaymentViewModel(RedEnvelopePaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount use cases are built with no-argument constructors on every injection,
      // rather than taken from the application component. They therefore need no null check, and
      // no two view models share them.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // From this point on, each value is read through an application component accessor, so a
      // null result throws NullPointerException and leaves the earlier fields already set.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The value written to firebaseConfigRepository comes from the configRepository() accessor.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Needs only the active repository.
     */
    private RedEnvelopViewModel injectRedEnvelopViewModel(RedEnvelopViewModel instance) {
      RedEnvelopViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Gets the active repository and the contacts database; any session-dependent state it needs
     * must come from elsewhere.
     */
    private RedEnvelopInOrOutListViewModel injectRedEnvelopInOrOutListViewModel(RedEnvelopInOrOutListViewModel instance) {
      RedEnvelopInOrOutListViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RedEnvelopInOrOutListViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Receives the active repository, session variables and contacts database, in that order, each
     * checked for null before it is written.
     */
    private CreateOrEditViewModel injectCreateOrEditViewModel(CreateOrEditViewModel instance) {
      CreateOrEditViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      CreateOrEditViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      CreateOrEditViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Receives only session variables, the single dependency this view model takes from the
     * component.
     */
    private ThemeSelectionViewModel injectThemeSelectionViewModel(ThemeSelectionViewModel instance) {
      ThemeSelectionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }
  }
}
