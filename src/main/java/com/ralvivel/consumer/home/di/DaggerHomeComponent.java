/*
 * Assembles the home feature's dependency graph on top of an ApplicationComponent: factory()
 * returns a builder whose create call null-checks the parent component and pairs it with a new
 * ContentCardsModule. Each inject overload hands a view model or bottom-sheet fragment to a
 * private helper that sets its members one by one. Values come either straight from the parent
 * component's accessors, each passed through a non-null check, or from local builder methods that
 * construct a new object on every call, so nothing here is cached and two injections never share a
 * locally built object. Apart from a self-reference, the parent component and the module are the
 * only state the component keeps.
 */
package com.ralvivel.consumer.home.di;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule_ProvideContentCardsLifecycleObserverFactory;
import com.ralvivel.consumer.home.analytics.HomeAnalytics;
import com.ralvivel.consumer.home.data.HomeRepositoryImpl;
import com.ralvivel.consumer.home.domain.GetInviteCampaignStateUseCase;
import com.ralvivel.consumer.home.presentation.HomeViewModel;
import com.ralvivel.consumer.home.presentation.HomeViewModel_MembersInjector;
import com.ralvivel.consumer.home.presentation.mappers.WalletCardMapper;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.consumer.transactions.domain.GetTransactionSummaryUseCase;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.LegacyTransactionResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionNavigationUseCase;
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionsUseCase;

import dagger.internal.Preconditions;

/**
 * The private constructor keeps this class from being instantiated; the static factory() method is
 * its only entry point.
 */
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  /**
   * Returns a new builder on each call; the builder keeps no state, so any number of components
   * can be created from it.
   */
  public static HomeComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements HomeComponent.Factory {
    @Override
    public HomeComponent create(ApplicationComponent appComponent) {
      // Rejects a null parent with a NullPointerException up front, since the provisions below
      // dereference applicationComponent.
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own ContentCardsModule instance, which is passed to the
      // lifecycle-observer provider every time that observer is built.
      return new HomeComponentImpl(new ContentCardsModule(), appComponent);
    }
  }

  /**
   * Each inject overload shown delegates to a matching private helper; the helpers return the
   * instance, but the public methods discard it because injection changes the argument in place.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    /**
     * Used only when building the content-cards lifecycle observer; set once in the constructor
     * and never replaced.
     */
    private final ContentCardsModule contentCardsModule;

    /**
     * Parent graph behind every shared dependency; each accessor on it is wrapped in
     * checkNotNullFromComponent, which throws NullPointerException if the parent returns null.
     */
    private final ApplicationComponent applicationComponent;

    HomeComponentImpl(ContentCardsModule contentCardsModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.contentCardsModule = contentCardsModuleParam;

    }

    @Override
    public void inject(HomeViewModel homeViewModel) {
      injectHomeViewModel(homeViewModel);
    }

    @Override
    public void inject(BaseTransactionViewModel baseTransactionViewModel) {
      injectBaseTransactionViewModel(baseTransactionViewModel);
    }

    @Override
    public void inject(P2NTransactionDialogFragment p2NTransactionDialogFragment) {
      injectP2NTransactionDialogFragment(p2NTransactionDialogFragment);
    }

    @Override
    public void inject(BnplTransactionDialogFragment bnplTransactionDialogFragment) {
      injectBnplTransactionDialogFragment(bnplTransactionDialogFragment);
    }

    @Override
    public void inject(FlexbenTransactionDialogFragment flexbenTransactionDialogFragment) {
      injectFlexbenTransactionDialogFragment(flexbenTransactionDialogFragment);
    }

    @Override
    public void inject(GiftCardPdfTransactionDialogFragment giftCardPdfTransactionDialogFragment) {
      injectGiftCardPdfTransactionDialogFragment(giftCardPdfTransactionDialogFragment);
    }

    @Override
    public void inject(SavingTransactionDialogFragment savingTransactionDialogFragment) {
      injectSavingTransactionDialogFragment(savingTransactionDialogFragment);
    }

    /**
     * Like every local builder below, this constructs a fresh object per call with no caching; one
     * HomeViewModel injection calls it once, so each view model gets its own use case.
     */
    GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase(
        ) {
      return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    HomeRepositoryImpl homeRepositoryImpl() {
      // The HomeViewModel receives this repository and also the parent's PreferencesDataSource
      // directly through injectPreferences; whether those two share one preferences object depends
      // on the parent component.
      return new HomeRepositoryImpl(Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    ContentCardsLifecycleObserver contentCardsLifecycleObserver(
        ) {
      // Calls the ContentCardsModule provider with this component's module instance and the
      // application context; whether each call yields a new observer is decided by that provider.
      return ContentCardsModule_ProvideContentCardsLifecycleObserverFactory.provideContentCardsLifecycleObserver(contentCardsModule, Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    TransactionClickResolver transactionClickResolver() {
      return new TransactionClickResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    PaymentApiService paymentApiService() {
      // Built from the parent's authRetrofitClient through the payment module's static provider,
      // once per paymentRepositoryImpl call.
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    PaymentRepositoryImpl paymentRepositoryImpl() {
      // Not cached: during one HomeViewModel injection this runs twice, once inside
      // getTransactionSummaryUseCase and once for injectPaymentRepository, so the view model and
      // its transaction-summary use case hold two distinct PaymentRepositoryImpl objects, each
      // from its own paymentApiService call.
      return new PaymentRepositoryImpl(paymentApiService());
    }

    GetTransactionSummaryUseCase getTransactionSummaryUseCase(
        ) {
      // Pairs a freshly built payment repository with the parent's session variables; the
      // repository is not the one later injected into the view model.
      return new GetTransactionSummaryUseCase(paymentRepositoryImpl(), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    GetInviteCampaignStateUseCase getInviteCampaignStateUseCase(
        ) {
      return new GetInviteCampaignStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    HomeAnalytics homeAnalytics() {
      // HomeAnalytics and TransactionsAnalytics both wrap the parent's analyticsTracker; each call
      // builds a new wrapper, while whether the tracker itself is shared depends on the parent
      // component.
      return new HomeAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    TransactionsAnalytics transactionsAnalytics() {
      return new TransactionsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    GetRequiredActionsUseCase getRequiredActionsUseCase(
        ) {
      // Reads the application context and active repository from the parent; the HomeViewModel
      // also gets the active repository directly through injectActiveRepository.
      return new GetRequiredActionsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    WalletCardMapper walletCardMapper() {
      return new WalletCardMapper(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    TransactionUiMapper transactionUiMapper() {
      // Takes only the contacts database, which the HomeViewModel also receives directly through
      // injectContactsDatabase.
      return new TransactionUiMapper(Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
    }

    LegacyTransactionResolver legacyTransactionResolver() {
      // Needs four parent values; both the HomeViewModel and BaseTransactionViewModel helpers call
      // this, and each call produces a separate resolver.
      return new LegacyTransactionResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Sets the view model's members in a fixed order, each through its members-injector; if any
     * parent accessor returns null, checkNotNullFromComponent throws partway, leaving members set
     * earlier assigned and later ones unset. Per call this builds new use cases, mappers,
     * resolvers and two payment repositories, and reads session variables both directly and
     * through the use cases that wrap them.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      HomeViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      HomeViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryImpl());
      HomeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      HomeViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      HomeViewModel_MembersInjector.injectContentCardsObserver(instance, contentCardsLifecycleObserver());
      HomeViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      HomeViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.botpressNotificationsObserver()));
      HomeViewModel_MembersInjector.injectTransactionClickResolver(instance, transactionClickResolver());
      HomeViewModel_MembersInjector.injectGetTransactionSummaryUseCase(instance, getTransactionSummaryUseCase());
      HomeViewModel_MembersInjector.injectGetInviteCampaignStateUseCase(instance, getInviteCampaignStateUseCase());
      HomeViewModel_MembersInjector.injectHomeAnalytics(instance, homeAnalytics());
      HomeViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      HomeViewModel_MembersInjector.injectTransactionsAnalytics(instance, transactionsAnalytics());
      HomeViewModel_MembersInjector.injectGetRequiredActionsUseCase(instance, getRequiredActionsUseCase());
      // Constructed directly with no arguments, neither from the parent nor through a local
      // builder, so it takes nothing from the graph.
      HomeViewModel_MembersInjector.injectGetRequiredActionNavigationUseCase(instance, new GetRequiredActionNavigationUseCase());
      HomeViewModel_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      // Second, separate PaymentRepositoryImpl for this view model; the one inside the
      // transaction-summary use case is a different object.
      HomeViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      HomeViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      HomeViewModel_MembersInjector.injectWalletCardMapper(instance, walletCardMapper());
      HomeViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      HomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      HomeViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      HomeViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      HomeViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      HomeViewModel_MembersInjector.injectTransactionUiMapper(instance, transactionUiMapper());
      HomeViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      HomeViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      return instance;
    }

    /**
     * Sets only the five transaction-related members; the legacy resolver is built fresh per call
     * while the other four come from the parent.
     */
    private BaseTransactionViewModel injectBaseTransactionViewModel(
        BaseTransactionViewModel instance) {
      BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      return instance;
    }

    /**
     * Every bottom-sheet helper first sets the three base-class members junction,
     * userPermissionManager and archExceptionHandler through BaseBottomSheetDialogFragment's
     * injector; the P2N dialog then adds shareUtils.
     */
    private P2NTransactionDialogFragment injectP2NTransactionDialogFragment(
        P2NTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      P2NTransactionDialogFragment_MembersInjector.injectShareUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.shareUtils()));
      return instance;
    }

    /**
     * Same three base members, followed by the store payment navigator that only the BNPL dialog
     * receives.
     */
    private BnplTransactionDialogFragment injectBnplTransactionDialogFragment(
        BnplTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BnplTransactionDialogFragment_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * The Flexben, gift-card PDF and saving dialogs take only the three base members and nothing
     * fragment-specific.
     */
    private FlexbenTransactionDialogFragment injectFlexbenTransactionDialogFragment(
        FlexbenTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    private GiftCardPdfTransactionDialogFragment injectGiftCardPdfTransactionDialogFragment(
        GiftCardPdfTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Base members only; a null from any of the three parent accessors stops injection with a
     * NullPointerException after the earlier members are set.
     */
    private SavingTransactionDialogFragment injectSavingTransactionDialogFragment(
        SavingTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }
  }
}
