/*
 * Wires the stores feature's Dagger component, which fills the injectable fields of store
 * activities, fragments and view models from objects exposed by an ApplicationComponent. A caller
 * gets a Factory from factory(), passes it the application component, and then calls one of the
 * inject overloads with a freshly created screen or view model. Each overload forwards to a
 * private method that assigns members through the matching MembersInjector helpers, supertype
 * members before the class's own. Store-specific helpers are built anew on every request, and
 * every object taken from the application component is null-checked as it is read.
 */
package com.ralvivel.consumer.stores.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule_ProvideContentCardsLifecycleObserverFactory;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.StoreLinkHandlerActivity;
import com.ralvivel.consumer.stores.StoreLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingActivity;
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingViewModel;
import com.ralvivel.consumer.stores.actiontemplate.booking.TemplateBookingViewModel_MembersInjector;
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryActivity;
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryViewModel;
import com.ralvivel.consumer.stores.actiontemplate.delivery.TemplateDeliveryViewModel_MembersInjector;
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayActivity;
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayViewModel;
import com.ralvivel.consumer.stores.actiontemplate.takeaway.TemplateTakeAwayViewModel_MembersInjector;
import com.ralvivel.consumer.stores.categories.StoreCategoriesFragment;
import com.ralvivel.consumer.stores.categories.StoreCategoriesViewModel;
import com.ralvivel.consumer.stores.categories.StoreCategoriesViewModel_MembersInjector;
import com.ralvivel.consumer.stores.data.StoreApiService;
import com.ralvivel.consumer.stores.data.StoreRepositoryImpl;
import com.ralvivel.consumer.stores.detail.StoreDetailActivity;
import com.ralvivel.consumer.stores.detail.StoreDetailActivity_MembersInjector;
import com.ralvivel.consumer.stores.detail.StoresDetailViewModel;
import com.ralvivel.consumer.stores.detail.StoresDetailViewModel_MembersInjector;
import com.ralvivel.consumer.stores.domain.usecases.GetStoresUseCase;
import com.ralvivel.consumer.stores.home.StoresFragment;
import com.ralvivel.consumer.stores.home.StoresFragment_MembersInjector;
import com.ralvivel.consumer.stores.home.StoresViewModel;
import com.ralvivel.consumer.stores.home.StoresViewModel_MembersInjector;
import com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentActivity;
import com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentViewModel;
import com.ralvivel.consumer.stores.presentation.payment.OldStorePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentActivity;
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentViewModel;
import com.ralvivel.consumer.stores.presentation.payment.StorePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.stores.search.StoreSearchActivity;
import com.ralvivel.consumer.stores.search.StoreSearchActivity_MembersInjector;
import com.ralvivel.consumer.stores.search.StoreSearchViewModel;
import com.ralvivel.consumer.stores.search.StoreSearchViewModel_MembersInjector;
import com.ralvivel.consumer.stores.search.old.OldStoreSearchActivity;
import com.ralvivel.consumer.stores.search.old.OldStoreSearchActivity_MembersInjector;
import com.ralvivel.consumer.stores.search.old.OldStoreSearchViewModel;
import com.ralvivel.consumer.stores.search.old.OldStoreSearchViewModel_MembersInjector;
import com.ralvivel.consumer.stores.search.old.SearchLocationBottomSheetFragment;
import com.ralvivel.consumer.stores.search.old.SearchLocationBottomSheetFragment_MembersInjector;
import com.ralvivel.consumer.stores.storedetailcontacts.StoreDetailContactFragment;
import com.ralvivel.consumer.stores.storedetailcontacts.StoresDetailContactsViewModel;
import com.ralvivel.consumer.stores.storedetailcontacts.StoresDetailContactsViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.internal.Preconditions;

/**
 * Not instantiable; the static factory() method is the only way in, and all real work happens in
 * the nested component class.
 */
public final class DaggerStoresComponent {
  private DaggerStoresComponent() {
  }

  /**
   * Returns a new stateless Factory on every call, so callers may keep one or ask again; each
   * create call on any of them yields an independent component.
   */
  public static StoresComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The only code here that constructs StoresComponentImpl, so every component gets a non-null
   * application component and its own module.
   */
  private static final class Factory implements StoresComponent.Factory {
    @Override
    public StoresComponent create(ApplicationComponent appComponent) {
      // Rejects a null application component at creation with a NullPointerException, instead of
      // letting the first inject call fail deep inside a field assignment.
      Preconditions.checkNotNull(appComponent);
      // A fresh ContentCardsModule per create call means two components never share a module; note
      // the constructor takes the module first and the application component second.
      return new StoresComponentImpl(new ContentCardsModule(), appComponent);
    }
  }

  /**
   * Answers every inject call by reading from its two stored inputs. It caches nothing itself, so
   * each object it builds (analytics wrappers, DAO lookups, repository, use case) is requested
   * again every time a method needs one.
   */
  private static final class StoresComponentImpl implements StoresComponent {
    /**
     * Source of every application-wide dependency. Each read goes through
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException if the accessor
     * returns null, so a missing binding fails at the exact field being injected.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Read only by contentCardsLifecycleObserver(), which passes it to the module's provider; it
     * lives as long as this component.
     */
    private final ContentCardsModule contentCardsModule;

    private final StoresComponentImpl storesComponentImpl = this;

    /**
     * Only stores references and resolves nothing, so a misconfigured application component is not
     * noticed until an inject call first needs the missing object.
     */
    StoresComponentImpl(ContentCardsModule contentCardsModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.contentCardsModule = contentCardsModuleParam;

    }

    /**
     * Builds a new ProfileData on each call from the active, old auth and profile repositories.
     * Every BaseActivity injection calls this, so an activity receives those three repositories
     * twice: wrapped here and again as separate fields.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * A new StoreAnalytics per call, wrapping the tracker read from the application component.
     * Injecting StoresFragment and then StoresViewModel, for example, creates two distinct wrapper
     * objects around whatever the tracker accessor returns.
     */
    StoreAnalytics storeAnalytics() {
      return new StoreAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Same pattern as storeAnalytics() but yields a PaymentTracker; OldStorePaymentActivity and
     * both payment view models each get their own instance from separate calls.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Gets the DAO from the stores module's provider using the application database. Nothing is
     * cached here, so whether repeated calls share one DAO is decided by that provider and the
     * database accessor.
     */
    StoresDao storesDao() {
      return StoresProvidesModule_ProvideStoresDaoFactory.provideStoresDao(Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelDatabase()));
    }

    /**
     * Builds the store API service from the authenticated Retrofit client that the application
     * component exposes, via the stores module's provider method.
     */
    StoreApiService storeApiService() {
      return StoresProvidesModule_ProvideStoreApiServiceFactory.provideStoreApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Each call creates a new repository and, to do so, calls storesDao() once and
     * storeApiService() once; two view models injected in turn therefore never hold the same
     * repository object.
     */
    StoreRepositoryImpl storeRepositoryImpl() {
      return new StoreRepositoryImpl(storesDao(), storeApiService());
    }

    /**
     * Calls storesDao() twice: once inside storeRepositoryImpl() and once for its own third
     * argument. Tracing one call: the DAO provider runs 2 times, the API service provider 1 time,
     * sessionVariables() is read once, and one new StoreRepositoryImpl results.
     */
    GetStoresUseCase getStoresUseCase() {
      return new GetStoresUseCase(storeRepositoryImpl(), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), storesDao());
    }

    /**
     * Hands the component's single ContentCardsModule and the application context to the module's
     * provider; StoresViewModel is the only member filled from this method.
     */
    ContentCardsLifecycleObserver contentCardsLifecycleObserver() {
      return ContentCardsModule_ProvideContentCardsLifecycleObserverFactory.provideContentCardsLifecycleObserver(contentCardsModule, Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Every public inject overload just forwards to its private inject method and ignores the
     * returned instance; the effect is entirely the fields set on the argument.
     */
    @Override
    public void inject(OldStoreSearchActivity oldStoreSearchActivity) {
      injectOldStoreSearchActivity(oldStoreSearchActivity);
    }

    @Override
    public void inject(OldStorePaymentActivity oldStorePaymentActivity) {
      injectOldStorePaymentActivity(oldStorePaymentActivity);
    }

    /**
     * StorePaymentActivity shares the payment screen's name pattern with OldStorePaymentActivity
     * but gets a different, smaller set of members; see its private method.
     */
    @Override
    public void inject(StorePaymentActivity storePaymentActivity) {
      injectStorePaymentActivity(storePaymentActivity);
    }

    @Override
    public void inject(StoreSearchActivity storeSearchActivity) {
      injectStoreSearchActivity(storeSearchActivity);
    }

    /**
     * The link-handler activity passes through three injector layers, more than any other screen
     * here.
     */
    @Override
    public void inject(StoreLinkHandlerActivity storeLinkHandlerActivity) {
      injectStoreLinkHandlerActivity(storeLinkHandlerActivity);
    }

    @Override
    public void inject(StoreDetailActivity storeDetailActivity) {
      injectStoreDetailActivity(storeDetailActivity);
    }

    @Override
    public void inject(TemplateDeliveryActivity templateDeliveryActivity) {
      injectTemplateDeliveryActivity(templateDeliveryActivity);
    }

    @Override
    public void inject(TemplateBookingActivity templateBookingActivity) {
      injectTemplateBookingActivity(templateBookingActivity);
    }

    @Override
    public void inject(TemplateTakeAwayActivity templateTakeAwayActivity) {
      injectTemplateTakeAwayActivity(templateTakeAwayActivity);
    }

    /**
     * Fragment overloads begin here; the four fragments use two different base-class injectors, so
     * check which one a new fragment's base type needs.
     */
    @Override
    public void inject(StoreCategoriesFragment storeCategoriesFragment) {
      injectStoreCategoriesFragment(storeCategoriesFragment);
    }

    @Override
    public void inject(StoresFragment storesFragment) {
      injectStoresFragment(storesFragment);
    }

    @Override
    public void inject(SearchLocationBottomSheetFragment searchLocationBottomSheetFragment) {
      injectSearchLocationBottomSheetFragment(searchLocationBottomSheetFragment);
    }

    @Override
    public void inject(StoreDetailContactFragment storeDetailContactFragment) {
      injectStoreDetailContactFragment(storeDetailContactFragment);
    }

    /**
     * View model overloads begin here. These view models receive fields after construction rather
     * than constructor arguments, so their injected fields stay unset until the matching inject
     * call has run.
     */
    @Override
    public void inject(StorePaymentViewModel storePaymentViewModel) {
      injectStorePaymentViewModel(storePaymentViewModel);
    }

    @Override
    public void inject(OldStorePaymentViewModel oldStorePaymentViewModel) {
      injectOldStorePaymentViewModel(oldStorePaymentViewModel);
    }

    @Override
    public void inject(OldStoreSearchViewModel oldStoreSearchViewModel) {
      injectOldStoreSearchViewModel(oldStoreSearchViewModel);
    }

    @Override
    public void inject(StoresViewModel storesViewModel) {
      injectStoresViewModel(storesViewModel);
    }

    @Override
    public void inject(StoreCategoriesViewModel storeCategoriesViewModel) {
      injectStoreCategoriesViewModel(storeCategoriesViewModel);
    }

    @Override
    public void inject(StoresDetailViewModel storesDetailViewModel) {
      injectStoresDetailViewModel(storesDetailViewModel);
    }

    @Override
    public void inject(StoresDetailContactsViewModel storesDetailContactsViewModel) {
      injectStoresDetailContactsViewModel(storesDetailContactsViewModel);
    }

    @Override
    public void inject(TemplateDeliveryViewModel templateDeliveryViewModel) {
      injectTemplateDeliveryViewModel(templateDeliveryViewModel);
    }

    @Override
    public void inject(TemplateBookingViewModel templateBookingViewModel) {
      injectTemplateBookingViewModel(templateBookingViewModel);
    }

    @Override
    public void inject(TemplateTakeAwayViewModel templateTakeAwayViewModel) {
      injectTemplateTakeAwayViewModel(templateTakeAwayViewModel);
    }

    @Override
    public void inject(StoreSearchViewModel storeSearchViewModel) {
      injectStoreSearchViewModel(storeSearchViewModel);
    }

    /**
     * Sets the ten BaseActivity members, then two of OldStoreSearchActivity's own. One call reads
     * activeRepository() twice and oldAuthRepository() twice, because profileData() asks for them
     * again.
     */
    private OldStoreSearchActivity injectOldStoreSearchActivity(OldStoreSearchActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // A new ProfileData is built for this activity alone; it is not shared with the view model
      // or any other screen.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // This StoreAnalytics is a separate object from the one OldStoreSearchViewModel receives,
      // though both wrap the same tracker accessor.
      OldStoreSearchActivity_MembersInjector.injectAnalytics(instance, storeAnalytics());
      OldStoreSearchActivity_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Three steps: ten BaseActivity members, then four BasePaymentActivity members, and nothing of
     * the concrete class. analyticsTracker() is read once here, inside paymentTracker().
     */
    private OldStorePaymentActivity injectOldStorePaymentActivity(OldStorePaymentActivity instance) {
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
      // The analytics slot of BasePaymentActivity takes a PaymentTracker rather than
      // StoreAnalytics, so payment events go through the payment tracker type.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      // The screen-lock observer comes straight from the application component, so whether
      // activities share one instance is decided there, not here.
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Only the ten BaseActivity members; unlike OldStorePaymentActivity it calls no
     * BasePaymentActivity injector and receives no payment tracker, loyalty or screen-lock
     * members.
     */
    private StorePaymentActivity injectStorePaymentActivity(StorePaymentActivity instance) {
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
     * BaseActivity members plus the store payment navigator; unlike OldStoreSearchActivity it
     * receives no StoreAnalytics.
     */
    private StoreSearchActivity injectStoreSearchActivity(StoreSearchActivity instance) {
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
      StoreSearchActivity_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * The deepest chain here: BaseActivity, then LinkHandlerBaseActivity, then the concrete class.
     * Per call activeRepository() is read 3 times (profileData, base field, repository field) and
     * oldAuthRepository() 3 times (profileData, base field, authRepo).
     */
    private StoreLinkHandlerActivity injectStoreLinkHandlerActivity(
        StoreLinkHandlerActivity instance) {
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
      // The intermediate supertype is filled after BaseActivity and before the concrete class,
      // following the class hierarchy from the top down.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // The field named repository receives the active repository, the same accessor that already
      // filled the base class's activeRepository field.
      StoreLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      StoreLinkHandlerActivity_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * BaseActivity members, then store analytics, loyalty analytics and the store payment
     * navigator, in that order.
     */
    private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity instance) {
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
      StoreDetailActivity_MembersInjector.injectStoreAnalytics(instance, storeAnalytics());
      StoreDetailActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      // The same navigator accessor also feeds the search, link-handler and stores screens.
      StoreDetailActivity_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Delivery, booking and take-away activities receive only the ten BaseActivity members; their
     * repository and permission manager are injected into their view models instead.
     */
    private TemplateDeliveryActivity injectTemplateDeliveryActivity(
        TemplateDeliveryActivity instance) {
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
     * Identical to the delivery activity's body. Any new BaseActivity member must be added to
     * every one of the nine activity methods, since each repeats the ten base assignments.
     */
    private TemplateBookingActivity injectTemplateBookingActivity(TemplateBookingActivity instance) {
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
     * Same ten base assignments as the other two template activities, with nothing of its own.
     */
    private TemplateTakeAwayActivity injectTemplateTakeAwayActivity(TemplateTakeAwayActivity instance) {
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
     * Bottom-sheet fragments get three base members: junction, permission manager and exception
     * handler; none of the session, profile or repository objects that activities receive.
     */
    private StoreCategoriesFragment injectStoreCategoriesFragment(
        StoreCategoriesFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Uses BaseFragment's two members, then sets junction and session variables through its own
     * injector, since BaseFragment's injector does not cover them.
     */
    private StoresFragment injectStoresFragment(StoresFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      StoresFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      StoresFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // A new StoreAnalytics, separate from the one StoresViewModel receives.
      StoresFragment_MembersInjector.injectAnalytics(instance, storeAnalytics());
      StoresFragment_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Same three bottom-sheet base members as the categories fragment, plus session variables set
     * by its own injector.
     */
    private SearchLocationBottomSheetFragment injectSearchLocationBottomSheetFragment(
        SearchLocationBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      SearchLocationBottomSheetFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Only the three bottom-sheet base members; its data comes through
     * StoresDetailContactsViewModel's injected repository.
     */
    private StoreDetailContactFragment injectStoreDetailContactFragment(
        StoreDetailContactFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Fills five PaymentViewModel members, then five of StorePaymentViewModel's own, ten in all.
     * It skips BasePaymentViewModel's injector, which OldStorePaymentViewModel does call.
     */
    private StorePaymentViewModel injectStorePaymentViewModel(StorePaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four calculator use cases take no arguments and are created with new, so each injected
      // view model owns its own set and nothing from either component feeds them.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      StorePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      StorePaymentViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      StorePaymentViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      // The storeRepository field is filled from activeRepository(), the same accessor as the base
      // activeRepository field, not from storeRepositoryImpl().
      StorePaymentViewModel_MembersInjector.injectStoreRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // A new PaymentTracker per view model, distinct from the one the activity receives.
      StorePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Three injector layers: PaymentViewModel (5 members), BasePaymentViewModel (7) and
     * OldStorePaymentViewModel (1), giving 13 assignments per call.
     */
    private OldStorePaymentViewModel injectOldStorePaymentViewModel(
        OldStorePaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // Contacts database, work manager and config repository are set through
      // BasePaymentViewModel's injector, which the newer payment view model's method never calls.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The field named firebaseConfigRepository receives configRepository() from the application
      // component.
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      OldStorePaymentViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      return instance;
    }

    /**
     * Gets a fresh StoreRepositoryImpl and, separately, another storesDao() result, so the DAO
     * provider runs twice per injection: once inside the repository and once here.
     */
    private OldStoreSearchViewModel injectOldStoreSearchViewModel(OldStoreSearchViewModel instance) {
      OldStoreSearchViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      OldStoreSearchViewModel_MembersInjector.injectRepository(instance, storeRepositoryImpl());
      OldStoreSearchViewModel_MembersInjector.injectStoresDao(instance, storesDao());
      OldStoreSearchViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // Another new StoreAnalytics, distinct from the one given to OldStoreSearchActivity.
      OldStoreSearchViewModel_MembersInjector.injectAnalytics(instance, storeAnalytics());
      // Geocoder utilities and current country come from the application component, as they do for
      // the newer search view model.
      OldStoreSearchViewModel_MembersInjector.injectGeocoderUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.geocoderUtils()));
      OldStoreSearchViewModel_MembersInjector.injectCurrentCountry(instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentCountry()));
      return instance;
    }

    /**
     * The largest injection, with 13 members. getStoresUseCase() alone builds one repository and
     * runs the DAO provider twice; storeAnalytics() reads the tracker once more.
     */
    private StoresViewModel injectStoresViewModel(StoresViewModel instance) {
      StoresViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      StoresViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      StoresViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      StoresViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      StoresViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      StoresViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      StoresViewModel_MembersInjector.injectAnalytics(instance, storeAnalytics());
      StoresViewModel_MembersInjector.injectCurrentCountry(instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentCountry()));
      // Building the use case here is what pulls in the database, Retrofit client and session
      // variables for this view model.
      StoresViewModel_MembersInjector.injectGetStoresUseCase(instance, getStoresUseCase());
      StoresViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The home event bus and home insets provider fill fields named mainEventBus and
      // mainInsetsProvider.
      StoresViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      StoresViewModel_MembersInjector.injectMainInsetsProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeInsetsProvider()));
      // The only use of contentCardsLifecycleObserver() in this component.
      StoresViewModel_MembersInjector.injectContentCardsObserver(instance, contentCardsLifecycleObserver());
      return instance;
    }

    /**
     * Only session variables; this view model takes nothing else from the component.
     */
    private StoreCategoriesViewModel injectStoreCategoriesViewModel(
        StoreCategoriesViewModel instance) {
      StoreCategoriesViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The repository field gets activeRepository(); social manager and current country also come
     * from the application component.
     */
    private StoresDetailViewModel injectStoresDetailViewModel(StoresDetailViewModel instance) {
      StoresDetailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      StoresDetailViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      StoresDetailViewModel_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      StoresDetailViewModel_MembersInjector.injectCurrentCountry(instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentCountry()));
      return instance;
    }

    /**
     * Same first three members as StoresDetailViewModel, without current country.
     */
    private StoresDetailContactsViewModel injectStoresDetailContactsViewModel(
        StoresDetailContactsViewModel instance) {
      StoresDetailContactsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      StoresDetailContactsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      StoresDetailContactsViewModel_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }

    /**
     * Delivery adds placeUtil to the repository and permission manager that booking and take-away
     * also receive.
     */
    private TemplateDeliveryViewModel injectTemplateDeliveryViewModel(
        TemplateDeliveryViewModel instance) {
      TemplateDeliveryViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      TemplateDeliveryViewModel_MembersInjector.injectPlaceUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placeUtil()));
      TemplateDeliveryViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      return instance;
    }

    /**
     * Booking and take-away view models receive the same two members from the same accessors.
     */
    private TemplateBookingViewModel injectTemplateBookingViewModel(
        TemplateBookingViewModel instance) {
      TemplateBookingViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      TemplateBookingViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      return instance;
    }

    /**
     * Identical to the booking view model's injection; the three template view models differ only
     * by the delivery one's place utility.
     */
    private TemplateTakeAwayViewModel injectTemplateTakeAwayViewModel(
        TemplateTakeAwayViewModel instance) {
      TemplateTakeAwayViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      TemplateTakeAwayViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      return instance;
    }

    /**
     * Eight members. Like OldStoreSearchViewModel it gets its own new StoreRepositoryImpl, but no
     * separate storesDao(), so the DAO provider runs once per injection here.
     */
    private StoreSearchViewModel injectStoreSearchViewModel(StoreSearchViewModel instance) {
      StoreSearchViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      StoreSearchViewModel_MembersInjector.injectGeocoderUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.geocoderUtils()));
      // storeRepositoryImpl() builds a new repository with its own DAO and API service for this
      // view model.
      StoreSearchViewModel_MembersInjector.injectStoreRepository(instance, storeRepositoryImpl());
      StoreSearchViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      StoreSearchViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      StoreSearchViewModel_MembersInjector.injectAnalytics(instance, storeAnalytics());
      // Permission manager and current country are the last two members; appending a new one here
      // keeps the supertype-first order intact.
      StoreSearchViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      StoreSearchViewModel_MembersInjector.injectCurrentCountry(instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentCountry()));
      return instance;
    }
  }
}
