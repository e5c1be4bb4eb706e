/*
 * Injects dependencies into the gift-card activities, the confirmation fragment and the gift-card
 * view models, drawing them from an ApplicationComponent. A caller gets a factory from factory(),
 * passes the application component to create, and receives a component whose inject overloads fill
 * the fields of a target that already exists. Each overload forwards to a private helper. The
 * helper calls static MembersInjector setters, base-class setters first and the concrete class's
 * setters last. Trackers, ProfileData, the content-cards observer and the calculator use cases are
 * built fresh on every injection. Every other value is whatever the application component returns
 * at that moment.
 */
package com.ralvivel.consumer.giftcards.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule_ProvideContentCardsLifecycleObserverFactory;
import com.ralvivel.consumer.giftcards.GiftCardsLinkHandlerActivity;
import com.ralvivel.consumer.giftcards.GiftCardsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.giftcards.allCards.AllCardsViewModel;
import com.ralvivel.consumer.giftcards.allCards.AllCardsViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsActivity;
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsActivity_MembersInjector;
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsViewModel;
import com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationActivity;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationActivity_MembersInjector;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationFragment;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationFragment_MembersInjector;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationViewModel;
import com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.home.GiftCardsActivity;
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeViewModel;
import com.ralvivel.consumer.giftcards.home.GiftCardsHomeViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentActivity;
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentActivity_MembersInjector;
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentViewModel;
import com.ralvivel.consumer.giftcards.payment.GiftCardPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel;
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseActivity;
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseActivity_MembersInjector;
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseViewModel;
import com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseViewModel_MembersInjector;
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailActivity;
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailViewModel;
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailViewModel_MembersInjector;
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
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;

import dagger.internal.Preconditions;

/**
 * Entry point for building the gift-cards component. It has no state of its own, and the only way
 * in is factory().
 */
public final class DaggerGiftCardsComponent {
  /**
   * Private so the class cannot be instantiated; it serves only as a holder for factory() and the
   * nested types.
   */
  private DaggerGiftCardsComponent() {
  }

  /**
   * Returns a new stateless Factory on every call, so callers may keep it or ask again at no cost.
   */
  public static GiftCardsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds one component per call to create. No module is accepted from the caller, so each
   * component gets its own ContentCardsModule.
   */
  private static final class Factory implements GiftCardsComponent.Factory {
    @Override
    public GiftCardsComponent create(ApplicationComponent applicationComponent) {
      // Dagger's checkNotNull throws a NullPointerException for a null application component.
      // Creation therefore fails at once, instead of at the first inject call, where every
      // dependency lookup would fail.
      Preconditions.checkNotNull(applicationComponent);
      // Argument order matters here: the module comes first and the application component second,
      // matching the constructor below.
      return new GiftCardsComponentImpl(new ContentCardsModule(), applicationComponent);
    }
  }

  /**
   * Holds only two final references, both set once in the constructor. All objects it hands out
   * are looked up or built again on each inject call.
   */
  private static final class GiftCardsComponentImpl implements GiftCardsComponent {
    /**
     * Source of almost every injected value. Each accessor is called again for every injection and
     * wrapped in checkNotNullFromComponent, so a null from the application component throws a
     * NullPointerException during injection.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Passed to the content-cards provider whenever the home view model is injected; it is not
     * used anywhere else here.
     */
    private final ContentCardsModule contentCardsModule;

    private final GiftCardsComponentImpl giftCardsComponentImpl = this;

    /**
     * Called from Factory.create, which supplies a new module and the null-checked application
     * component.
     */
    GiftCardsComponentImpl(ContentCardsModule contentCardsModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.contentCardsModule = contentCardsModuleParam;
    }

    /**
     * Builds a new ProfileData for every activity injection, from the active, old auth and profile
     * repositories. Any of the three coming back null aborts the injection with a
     * NullPointerException.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application's analytics tracker in a new GiftCardsTracker on each call. Screens
     * share tracking state only through that underlying tracker. Used for the Amazon, payment and
     * detail-purchase activities and for the home, detail-purchase and all-cards view models.
     */
    GiftCardsTracker giftCardsTracker() {
      return new GiftCardsTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Builds a new PaymentTracker over the same analytics tracker. Only the payment activity and
     * the payment view model receive one, and each gets its own instance.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Delegates to the content-cards module's provider with the application context, producing a
     * new observer per call. Only the home view model injection uses it.
     */
    ContentCardsLifecycleObserver contentCardsLifecycleObserver() {
      return ContentCardsModule_ProvideContentCardsLifecycleObserverFactory.provideContentCardsLifecycleObserver(contentCardsModule, Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Each public overload forwards to the matching private helper and discards the instance the
     * helper returns. Java picks the overload from the static type of the argument at the call
     * site.
     */
    @Override
    public void inject(AmazonGiftCardsActivity activity) {
      injectAmazonGiftCardsActivity(activity);
    }

    @Override
    public void inject(GiftCardConfirmationActivity activity) {
      injectGiftCardConfirmationActivity(activity);
    }

    @Override
    public void inject(GiftCardsLinkHandlerActivity activity) {
      injectGiftCardsLinkHandlerActivity(activity);
    }

    @Override
    public void inject(GiftCardPaymentActivity activity) {
      injectGiftCardPaymentActivity(activity);
    }

    @Override
    public void inject(GiftCardsActivity activity) {
      injectGiftCardsActivity(activity);
    }

    @Override
    public void inject(DetailPurchaseActivity activity) {
      injectDetailPurchaseActivity(activity);
    }

    @Override
    public void inject(WebDetailActivity activity) {
      injectWebDetailActivity(activity);
    }

    @Override
    public void inject(GiftCardConfirmationFragment fragment) {
      injectGiftCardConfirmationFragment(fragment);
    }

    @Override
    public void inject(GiftCardConfirmationViewModel target) {
      injectGiftCardConfirmationViewModel(target);
    }

    @Override
    public void inject(GiftCardPaymentViewModel target) {
      injectGiftCardPaymentViewModel(target);
    }

    @Override
    public void inject(AmazonGiftCardsViewModel target) {
      injectAmazonGiftCardsViewModel(target);
    }

    @Override
    public void inject(GiftCardsHomeViewModel target) {
      injectGiftCardsHomeViewModel(target);
    }

    @Override
    public void inject(DetailPurchaseViewModel target) {
      injectDetailPurchaseViewModel(target);
    }

    @Override
    public void inject(WebDetailViewModel target) {
      injectWebDetailViewModel(target);
    }

    @Override
    public void inject(AllCardsViewModel target) {
      injectAllCardsViewModel(target);
    }

    @Override
    public void inject(YourPurchasesViewModel target) {
      injectYourPurchasesViewModel(target);
    }

    /**
     * Deliberately empty. A gift-card view model passed through a reference typed as BaseViewModel
     * lands here and receives no fields. For example, a GiftCardsHomeViewModel held in a
     * BaseViewModel variable ends up without its repository or tracker.
     */
    @Override
    public void inject(BaseViewModel model) {
    }

    /**
     * Sets the ten BaseActivity fields first and then the Amazon screen's tracker. The same
     * ten-setter prefix repeats in every activity helper below, so a new base field must be added
     * to each of them.
     */
    private AmazonGiftCardsActivity injectAmazonGiftCardsActivity(
        AmazonGiftCardsActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // This is a new ProfileData, while the next lines also inject the same three repositories
      // directly as separate fields.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // The tracker is a freshly built GiftCardsTracker, not the raw analytics tracker.
      AmazonGiftCardsActivity_MembersInjector.injectTracker(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Same base fields as the other activities. Unlike the Amazon screen, this activity's tracker
     * setter receives the raw analytics tracker from the application component rather than a
     * GiftCardsTracker wrapper.
     */
    private GiftCardConfirmationActivity injectGiftCardConfirmationActivity(
        GiftCardConfirmationActivity instance) {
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
      GiftCardConfirmationActivity_MembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
      return instance;
    }

    /**
     * Fills three layers: BaseActivity, the shared link-handler base and the gift-cards link
     * handler itself.
     */
    private GiftCardsLinkHandlerActivity injectGiftCardsLinkHandlerActivity(
        GiftCardsLinkHandlerActivity instance) {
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
      // The link-handler base gets oldAuthRepository, the same source that BaseActivity's auth
      // repository received a few lines earlier.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // Gives the link handler the gift-cards repository, the only subclass field it has here.
      GiftCardsLinkHandlerActivity_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      return instance;
    }

    /**
     * Fills three layers: BaseActivity, BasePaymentActivity and GiftCardPaymentActivity.
     */
    private GiftCardPaymentActivity injectGiftCardPaymentActivity(
        GiftCardPaymentActivity instance) {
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
      // The payment base layer gets a PaymentTracker here, while the gift-card layer below gets a
      // GiftCardsTracker. Both are new objects built over the same analytics tracker, so one
      // screen holds two separate tracker wrappers.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      // The screen-lock observer comes from the application component like the other payment-base
      // fields, and it is null-checked the same way.
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      GiftCardPaymentActivity_MembersInjector.injectGiftCardAnalytics(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Only the ten BaseActivity fields are set; this screen has no subclass setter in this
     * component.
     */
    private GiftCardsActivity injectGiftCardsActivity(GiftCardsActivity instance) {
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
     * Base fields, then a fresh GiftCardsTracker for the detail-purchase analytics field.
     */
    private DetailPurchaseActivity injectDetailPurchaseActivity(DetailPurchaseActivity instance) {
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
      DetailPurchaseActivity_MembersInjector.injectAnalytics(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Like the home activity, only the base fields are set; its view model is injected separately
     * through the WebDetailViewModel overload.
     */
    private WebDetailActivity injectWebDetailActivity(WebDetailActivity instance) {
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
     * The fragment has no base-class setters here; it receives just the raw analytics tracker and
     * the junction, both straight from the application component.
     */
    private GiftCardConfirmationFragment injectGiftCardConfirmationFragment(
        GiftCardConfirmationFragment instance) {
      GiftCardConfirmationFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
      GiftCardConfirmationFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Only the active repository is injected; the confirmation view model gets no tracker from
     * this component.
     */
    private GiftCardConfirmationViewModel injectGiftCardConfirmationViewModel(
        GiftCardConfirmationViewModel instance) {
      GiftCardConfirmationViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Fills three layers, PaymentViewModel, BasePaymentViewModel and GiftCardPaymentViewModel, in
     * that order.
     */
    private GiftCardPaymentViewModel injectGiftCardPaymentViewModel(
        GiftCardPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount use cases are built with no-argument constructors on every injection, so
      // no two view models share an instance.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // From here on the payment-base fields are contacts, session, permissions, work manager,
      // preferences, config repository and the payment tracker, all null-checked except the
      // tracker, which is built locally.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The config repository from the application component goes into the base layer's
      // config-repository setter.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      // The gift-card layer adds only the gift-cards repository, set after both base layers.
      GiftCardPaymentViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      return instance;
    }

    /**
     * Three fields, all from the application component; no tracker is given to this view model.
     */
    private AmazonGiftCardsViewModel injectAmazonGiftCardsViewModel(
        AmazonGiftCardsViewModel instance) {
      AmazonGiftCardsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      AmazonGiftCardsViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      AmazonGiftCardsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Home view model: the repository, session, preferences and junction come from the application
     * component, while the observer and tracker are built here.
     */
    private GiftCardsHomeViewModel injectGiftCardsHomeViewModel(GiftCardsHomeViewModel instance) {
      GiftCardsHomeViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      GiftCardsHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      GiftCardsHomeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The only place the content-cards observer is created, through the module held by this
      // component and the application context.
      GiftCardsHomeViewModel_MembersInjector.injectContentCardsLifecycleObserver(instance, contentCardsLifecycleObserver());
      GiftCardsHomeViewModel_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      GiftCardsHomeViewModel_MembersInjector.injectGiftCardsTracker(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Active repository, gift-cards repository and a new GiftCardsTracker, so detail-purchase
     * analytics from the view model and from its activity go through two different wrapper
     * instances.
     */
    private DetailPurchaseViewModel injectDetailPurchaseViewModel(DetailPurchaseViewModel instance) {
      DetailPurchaseViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      DetailPurchaseViewModel_MembersInjector.injectGiftCardRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      DetailPurchaseViewModel_MembersInjector.injectAnalytics(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Only the preferences data source is injected into the web detail view model.
     */
    private WebDetailViewModel injectWebDetailViewModel(WebDetailViewModel instance) {
      WebDetailViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Repository and session come from the application component; the tracker is a new
     * GiftCardsTracker built for this injection.
     */
    private AllCardsViewModel injectAllCardsViewModel(AllCardsViewModel instance) {
      AllCardsViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      AllCardsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      AllCardsViewModel_MembersInjector.injectGiftCardsTracker(instance, giftCardsTracker());
      return instance;
    }

    /**
     * Gift-cards repository and preferences, both null-checked; no tracker is injected into the
     * purchases list view model.
     */
    private YourPurchasesViewModel injectYourPurchasesViewModel(YourPurchasesViewModel instance) {
      YourPurchasesViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      YourPurchasesViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }
  }
}
