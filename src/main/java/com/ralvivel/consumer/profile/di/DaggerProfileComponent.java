/*
 * Supplies profile and transaction screens, dialogs and view models with their dependencies
 * through Dagger. A caller gets a factory and passes it the application-wide component, then calls
 * inject on each activity, fragment, dialog or view model to have its fields assigned in place.
 * Each dependency comes either straight from the application component, checked for null, or from
 * a small local provision method. Those methods wrap shared values into analytics, resolver,
 * repository or use-case objects. Nothing is cached here, so every injection asks the application
 * component again or constructs fresh wrapper objects.
 */
package com.ralvivel.consumer.profile.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule;
import com.ralvivel.consumer.contentcard.di.ContentCardsModule_ProvideContentCardsLifecycleObserverFactory;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.consumer.profile.ProfileAnalytics;
import com.ralvivel.consumer.profile.ProfileFragment;
import com.ralvivel.consumer.profile.ProfileFragment_MembersInjector;
import com.ralvivel.consumer.profile.ProfileLinkHandlerActivity;
import com.ralvivel.consumer.profile.ProfileLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.profile.ProfileViewModel;
import com.ralvivel.consumer.profile.ProfileViewModel_MembersInjector;
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet;
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet_MembersInjector;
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
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsActivity;
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel;
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

import dagger.internal.Preconditions;

/**
 * Only exposes the static factory method; the private constructor keeps it from being instantiated
 * elsewhere, and all state lives in the nested component implementation.
 */
public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
  }

  /**
   * Returns a new, stateless Factory on every call, so callers may keep one or ask again; create
   * receives everything it needs through its argument.
   */
  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The only place a component implementation is built, pairing the caller's application component
   * with a local content-cards module.
   */
  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(ApplicationComponent appComponent) {
      // A null application component fails here with a NullPointerException, at creation time.
      // Otherwise the failure would come later, on the first injection, because every provision
      // below reads from it.
      Preconditions.checkNotNull(appComponent);
      // A fresh ContentCardsModule is made for each create call, so separate components never
      // share a module object; inside one component the same module serves every content-cards
      // observer it provides.
      return new ProfileComponentImpl(new ContentCardsModule(), appComponent);
    }
  }

  /**
   * Both inputs are final and set once in the constructor, so after create returns the component
   * holds no other changing state. Each inject call is independent of earlier ones.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    /**
     * Kept only to be handed to the content-cards provider in contentCardsLifecycleObserver.
     */
    private final ContentCardsModule contentCardsModule;

    /**
     * Source of every shared dependency; it is read lazily at each injection, not copied at
     * construction, so values reflect whatever the application component returns at that moment.
     */
    private final ApplicationComponent applicationComponent;

    private final ProfileComponentImpl profileComponentImpl = this;

    ProfileComponentImpl(ContentCardsModule contentCardsModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.contentCardsModule = contentCardsModuleParam;
    }

    /**
     * Builds a new ProfileData for each call from the active, old-auth and profile repositories.
     * The activity injectors also request those three repositories separately for their own
     * fields, so an activity receives them twice: directly and inside this object.
     */
    ProfileData profileData() {
      // Each checkNotNullFromComponent call throws a NullPointerException if the application
      // component returns null, so a missing binding surfaces during injection rather than on
      // first use of the field.
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * A new wrapper around the shared analytics tracker on each call; the search activity, the
     * search view model and the export view model each get their own.
     */
    TransactionsAnalytics transactionsAnalytics() {
      return new TransactionsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Built separately for each of its three consumers, the profile fragment, the help bottom
     * sheet and the profile view model, all over the same tracker source.
     */
    ProfileAnalytics profileAnalytics() {
      return new ProfileAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Needs the application context, config repository, contacts database and session variables.
     * Each of the three transaction view model injectors builds its own resolver by calling this.
     */
    LegacyTransactionResolver legacyTransactionResolver() {
      return new LegacyTransactionResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Delegates to the payment module's static provider with the authenticated Retrofit client;
     * whether that returns a shared or new service is decided by the module, not here.
     */
    PaymentApiService paymentApiService() {
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Each repository gets the service from its own paymentApiService call, so the profile and
     * search view models hold separate repository objects.
     */
    PaymentRepositoryImpl paymentRepositoryImpl() {
      return new PaymentRepositoryImpl(paymentApiService());
    }

    /**
     * Used only by the profile view model; same tracker-wrapping pattern as the other analytics
     * providers.
     */
    UnderageAnalytics underageAnalytics() {
      return new UnderageAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * The module instance is passed as the first argument so its provider method can run; the
     * application context is the observer's only other input.
     */
    ContentCardsLifecycleObserver contentCardsLifecycleObserver() {
      return ContentCardsModule_ProvideContentCardsLifecycleObserverFactory.provideContentCardsLifecycleObserver(contentCardsModule, Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Combines application context, config repository and session variables; only the profile view
     * model receives this use case.
     */
    GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase() {
      return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Depends on nothing but the application context; only the transaction search view model uses
     * it.
     */
    TransactionClickResolver transactionClickResolver() {
      return new TransactionClickResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Each public inject forwards to a private helper and ignores its result; the helper returns
     * the same object it was given, and all assignments happen on that object.
     */
    @Override
    public void inject(ProfileLinkHandlerActivity activity) {
      injectProfileLinkHandlerActivity(activity);
    }

    @Override
    public void inject(TransactionSearchActivity activity) {
      injectTransactionSearchActivity(activity);
    }

    @Override
    public void inject(ExportTransactionsActivity activity) {
      injectExportTransactionsActivity(activity);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    @Override
    public void inject(HelpBottomSheet fragment) {
      injectHelpBottomSheet(fragment);
    }

    /**
     * The saving, gift-card and flexben dialogs share one shape: only the three bottom-sheet base
     * fields are set, with no fields of their own.
     */
    @Override
    public void inject(SavingTransactionDialogFragment fragment) {
      injectSavingTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(P2NTransactionDialogFragment fragment) {
      injectP2NTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(GiftCardPdfTransactionDialogFragment fragment) {
      injectGiftCardPdfTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(FlexbenTransactionDialogFragment fragment) {
      injectFlexbenTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(BnplTransactionDialogFragment fragment) {
      injectBnplTransactionDialogFragment(fragment);
    }

    /**
     * Injected fields on a view model stay unset until this is called, so the caller must inject
     * before the view model reads any of them.
     */
    @Override
    public void inject(ProfileViewModel profileViewModel) {
      injectProfileViewModel(profileViewModel);
    }

    /**
     * Java chooses the overload by the argument's static type, so a view model passed through a
     * BaseTransactionViewModel reference receives only the five base fields here, even if its
     * actual class has more.
     */
    @Override
    public void inject(BaseTransactionViewModel baseTransactionViewModel) {
      injectBaseTransactionViewModel(baseTransactionViewModel);
    }

    @Override
    public void inject(TransactionSearchViewModel transactionSearchViewModel) {
      injectTransactionSearchViewModel(transactionSearchViewModel);
    }

    @Override
    public void inject(ExportTransactionsViewModel exportTransactionsViewModel) {
      injectExportTransactionsViewModel(exportTransactionsViewModel);
    }

    /**
     * Sets the ten base-activity fields first, then the link-handler base field, then the
     * activity's own profile flow. The old auth repository is requested twice: once for
     * BaseActivity's authRepository and once for LinkHandlerBaseActivity's authRepo.
     */
    private ProfileLinkHandlerActivity injectProfileLinkHandlerActivity(
        ProfileLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // A new ProfileData per activity; activities injected at different times do not share one.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Separate from the BaseActivity auth field above, though both are filled from the same
      // application component method.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      ProfileLinkHandlerActivity_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * The same ten base-activity fields as the link-handler activity, followed by a single
     * screen-specific field.
     */
    private TransactionSearchActivity injectTransactionSearchActivity(TransactionSearchActivity instance) {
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
      // Gets its own TransactionsAnalytics, distinct from the one the search view model receives
      // in its own injection.
      TransactionSearchActivity_MembersInjector.injectTransactionsAnalytics(instance, transactionsAnalytics());
      return instance;
    }

    /**
     * Only the ten base-activity fields are set; the export screen's view model is filled
     * separately through inject(ExportTransactionsViewModel).
     */
    private ExportTransactionsActivity injectExportTransactionsActivity(
        ExportTransactionsActivity instance) {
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
     * BaseFragment contributes only two fields; junction and session variables are set through the
     * fragment's own injector, not the base one, followed by profile analytics and active
     * preferences.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      ProfileFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      ProfileFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ProfileFragment_MembersInjector.injectAnalytics(instance, profileAnalytics());
      ProfileFragment_MembersInjector.injectActivePreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activePreferences()));
      return instance;
    }

    /**
     * No base-class injector is used here; the sheet gets just junction, profile analytics and the
     * config repository.
     */
    private HelpBottomSheet injectHelpBottomSheet(HelpBottomSheet instance) {
      HelpBottomSheet_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      HelpBottomSheet_MembersInjector.injectAnalytics(instance, profileAnalytics());
      HelpBottomSheet_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Receives only the three bottom-sheet base fields: junction, permission manager and exception
     * handler.
     */
    private SavingTransactionDialogFragment injectSavingTransactionDialogFragment(
        SavingTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * The three bottom-sheet base fields, then share utilities as the only dialog-specific
     * dependency.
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
     * Identical to the saving dialog: the three base fields and nothing else.
     */
    private GiftCardPdfTransactionDialogFragment injectGiftCardPdfTransactionDialogFragment(
        GiftCardPdfTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Identical to the saving dialog: the three base fields and nothing else.
     */
    private FlexbenTransactionDialogFragment injectFlexbenTransactionDialogFragment(
        FlexbenTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * The three bottom-sheet base fields, then the store payment navigator as the only
     * dialog-specific dependency.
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
     * Sets the five fields declared through BaseTransactionViewModel's injector first, then
     * seventeen of its own. Every field is filled before the method returns, so none are left
     * unset after a successful inject.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // A fresh resolver for this view model, built from four application component values.
      BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      // A new repository whose service comes from the authenticated Retrofit client via
      // paymentApiService.
      ProfileViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      ProfileViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      ProfileViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      ProfileViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      ProfileViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ProfileViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      ProfileViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      ProfileViewModel_MembersInjector.injectAnalytics(instance, profileAnalytics());
      ProfileViewModel_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      ProfileViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The field named mainEventBus is filled from the application component's homeEventBus.
      ProfileViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      ProfileViewModel_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      // Obtained through the component's ContentCardsModule, so it depends on the module created
      // in Factory.create.
      ProfileViewModel_MembersInjector.injectContentCardsObserver(instance, contentCardsLifecycleObserver());
      ProfileViewModel_MembersInjector.injectCurrentCountry(instance, Preconditions.checkNotNullFromComponent(applicationComponent.currentCountry()));
      ProfileViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.botpressNotificationsObserver()));
      // Built fresh here from context, config and session variables; no other injector receives
      // this use case.
      ProfileViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      ProfileViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      return instance;
    }

    /**
     * Sets only the five base transaction fields; the same sequence opens the profile and search
     * view model helpers.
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
     * The five base transaction fields, then four search-specific ones: payment repository, local
     * data, analytics and click resolver.
     */
    private TransactionSearchViewModel injectTransactionSearchViewModel(
        TransactionSearchViewModel instance) {
      BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      // Its own PaymentRepositoryImpl, separate from the one built for the profile view model.
      TransactionSearchViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      // The localData field is filled from the application component's activeLocalDataSource.
      TransactionSearchViewModel_MembersInjector.injectLocalData(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      TransactionSearchViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      TransactionSearchViewModel_MembersInjector.injectTransactionClickResolver(instance, transactionClickResolver());
      return instance;
    }

    /**
     * No base transaction fields are set here, only the profile repository and a fresh
     * TransactionsAnalytics.
     */
    private ExportTransactionsViewModel injectExportTransactionsViewModel(
        ExportTransactionsViewModel instance) {
      ExportTransactionsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      ExportTransactionsViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      return instance;
    }
  }
}
