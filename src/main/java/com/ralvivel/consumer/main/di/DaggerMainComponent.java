/*
 * Supplies dependencies to the main-area activities, fragments, bottom sheets and view models by
 * filling their injectable members. A caller gets a factory from factory(), passes the
 * ApplicationComponent to create(), and receives a MainComponentImpl that keeps that parent for
 * the rest of its life. Each public inject overload hands the target to a private method that
 * calls static setters on the matching *_MembersInjector classes. Each value passed is either a
 * null-checked dependency read from the parent or a small helper object built on the spot. No
 * helper object is cached, so every injection gets its own fresh ProfileData, MainAnalytics, use
 * cases and the like.
 */
package com.ralvivel.consumer.main.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.commons.db.dao.LoyaltyCardDao;
import com.ralvivel.consumer.home.analytics.HomeAnalytics;
import com.ralvivel.consumer.main.presentation.dialogs.ProfileQueueSignCompleteFragment;
import com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationStateFragment;
import com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationViewModel;
import com.ralvivel.consumer.main.presentation.dialogs.activation.ActivationViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.dialogs.autorecovery.AutoRecoveryIdentityBottomSheet;
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetAfterActivationBottomSheet;
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetAfterActivationBottomSheet_MembersInjector;
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetFirstAnalytics;
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetViewModel;
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesFragment;
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesViewModel;
import com.ralvivel.consumer.main.presentation.dialogs.marketing.MarketingPreferencesViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingBottomSheetFragment;
import com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingViewModel;
import com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding.SatistagOnboardingViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.main.MainFragment;
import com.ralvivel.consumer.main.presentation.main.MainFragment_MembersInjector;
import com.ralvivel.consumer.main.presentation.main.MainViewModel;
import com.ralvivel.consumer.main.presentation.main.MainViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeFragment;
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeFragment_MembersInjector;
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel;
import com.ralvivel.consumer.main.presentation.qrcode.QrCodeViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity;
import com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.main.presentation.qrcode.offline.FidelityCardsBottomSheetFragment;
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineFragment;
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineFragment_MembersInjector;
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineHelpDialogFragment;
import com.ralvivel.consumer.main.presentation.qrcode.offline.QrCodeOfflineHelpDialogFragment_MembersInjector;
import com.ralvivel.consumer.main.presentation.root.RootActivity;
import com.ralvivel.consumer.main.presentation.root.RootActivity_MembersInjector;
import com.ralvivel.consumer.main.presentation.root.RootViewModel;
import com.ralvivel.consumer.main.presentation.root.RootViewModel_MembersInjector;
import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilderImpl;
import com.ralvivel.consumer.main.presentation.welfare.DiscoverWelfareViewModel;
import com.ralvivel.consumer.main.presentation.welfare.DiscoverWelfareViewModel_MembersInjector;
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.main.MainAnalytics;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase;
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator;

import dagger.internal.Preconditions;

/**
 * Entry point for building the main component; the class itself only offers the static factory()
 * method and holds no state.
 */
public final class DaggerMainComponent {
  /**
   * Private so the class cannot be instantiated; callers must go through factory().
   */
  private DaggerMainComponent() {
  }

  /**
   * Returns a new stateless Factory on every call, so callers may keep one or ask again without
   * side effects.
   */
  public static MainComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Factory whose only job is to validate the parent component and wrap it in a MainComponentImpl.
   */
  private static final class Factory implements MainComponent.Factory {
    /**
     * Builds a new component for the given parent; calling it twice gives two independent
     * components that share only what the parent itself shares.
     */
    @Override
    public MainComponent create(ApplicationComponent applicationComponent) {
      // Fails fast with a NullPointerException on a null parent, before any component exists,
      // instead of failing later on the first provision call inside an inject method.
      Preconditions.checkNotNull(applicationComponent);
      return new MainComponentImpl(applicationComponent);
    }
  }

  /**
   * Component implementation: holds the parent ApplicationComponent, builds short-lived helper
   * objects from it, and fills the members of each supported target type.
   */
  private static final class MainComponentImpl implements MainComponent {
    /**
     * Parent component set once in the constructor; every dependency injected here is either read
     * from it directly or built from values read from it.
     */
    private final ApplicationComponent applicationComponent;

    private final MainComponentImpl mainComponentImpl = this;

    /**
     * Package-visible and reached only through Factory.create, which has already rejected a null
     * parent, so this constructor stores the parameter without checking it.
     */
    MainComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData from three parent repositories on every call; RootActivity and
     * QrLinkHandlerActivity each receive their own instance.
     */
    ProfileData profileData() {
      // Each checkNotNullFromComponent throws a NullPointerException if the parent returns null
      // for that repository, so a missing repository surfaces while the object is built rather
      // than when it is used.
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the parent's analytics tracker in a new MainAnalytics each time; one is made per
     * injection of RootActivity, MainViewModel, QrCodeViewModel, QrCodeOfflineHelpDialogFragment
     * and DiscoverWelfareViewModel.
     */
    MainAnalytics mainAnalytics() {
      return new MainAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Builds the use case from the config repository and the analytics tracker; only RootViewModel
     * injection calls it.
     */
    UpdateRalvivelEmployeePropertyUseCase updateRalvivelEmployeePropertyUseCase(
        ) {
      return new UpdateRalvivelEmployeePropertyUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Built only from the active repository; used solely by RootViewModel injection.
     */
    GetCountrySelectedUseCase getCountrySelectedUseCase() {
      return new GetCountrySelectedUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Combines the active repository, the profile repository and the session variables;
     * MainViewModel and QrCodeViewModel each get a new use case from this method.
     */
    GetHOTPKeysUseCase getHOTPKeysUseCase() {
      return new GetHOTPKeysUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Builds the concrete BottomNavBuilderImpl from config and session variables; it is given to
     * MainViewModel through its bottom-nav setter.
     */
    BottomNavBuilderImpl bottomNavBuilderImpl() {
      return new BottomNavBuilderImpl(Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Builds a new BiometricAuthenticator around the application context on every call, so a
     * QrCodeFragment and its QrCodeViewModel each hold a separate authenticator object.
     */
    BiometricAuthenticator biometricAuthenticator() {
      return new BiometricAuthenticator(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Obtained through MainProvidesModule's provider method from ralvivelCommonsDatabase. It is
     * called once per QrCodeViewModel injection, so no DAO object is kept between injections.
     */
    LoyaltyCardDao loyaltyCardDao() {
      // The database from the parent is null-checked first, so a null database fails before the
      // DAO provider method runs.
      return MainProvidesModule_ProvideLoyaltyCardsDaoFactory.provideLoyaltyCardsDao(Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelCommonsDatabase()));
    }

    /**
     * New SetBudgetFirstAnalytics per call; SetBudgetAfterActivationBottomSheet and
     * SetBudgetViewModel injections each build their own.
     */
    SetBudgetFirstAnalytics setBudgetFirstAnalytics() {
      return new SetBudgetFirstAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * New HomeAnalytics over the shared tracker; only SatistagOnboardingViewModel injection uses
     * it.
     */
    HomeAnalytics homeAnalytics() {
      return new HomeAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Public inject overloads below each forward to the private injectX method for that exact
     * type; overload choice follows the static type of the argument, so a subclass passed as its
     * base type gets only that base type's members.
     */
    @Override
    public void inject(RootActivity rootActivity) {
      injectRootActivity(rootActivity);
    }

    @Override
    public void inject(RootViewModel viewModel) {
      injectRootViewModel(viewModel);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(MainViewModel viewModel) {
      injectMainViewModel(viewModel);
    }

    @Override
    public void inject(QrLinkHandlerActivity qrLinkHandlerActivity) {
      injectQrLinkHandlerActivity(qrLinkHandlerActivity);
    }

    @Override
    public void inject(QrCodeFragment qrCodeFragment) {
      injectQrCodeFragment(qrCodeFragment);
    }

    @Override
    public void inject(QrCodeViewModel qrCodeViewModel) {
      injectQrCodeViewModel(qrCodeViewModel);
    }

    @Override
    public void inject(QrCodeOfflineFragment qrCodeOfflineFragment) {
      injectQrCodeOfflineFragment(qrCodeOfflineFragment);
    }

    @Override
    public void inject(QrCodeOfflineHelpDialogFragment qrCodeOfflineHelpDialogFragment) {
      injectQrCodeOfflineHelpDialogFragment(qrCodeOfflineHelpDialogFragment);
    }

    @Override
    public void inject(FidelityCardsBottomSheetFragment fidelityCardsBottomSheetFragment) {
      injectFidelityCardsBottomSheetFragment(fidelityCardsBottomSheetFragment);
    }

    @Override
    public void inject(AutoRecoveryIdentityBottomSheet autoRecoveryIdentityBottomSheet) {
      injectAutoRecoveryIdentityBottomSheet(autoRecoveryIdentityBottomSheet);
    }

    @Override
    public void inject(
        SetBudgetAfterActivationBottomSheet setBudgetAfterActivationBottomSheet) {
      injectSetBudgetAfterActivationBottomSheet(setBudgetAfterActivationBottomSheet);
    }

    @Override
    public void inject(SetBudgetViewModel setBudgetViewModel) {
      injectSetBudgetViewModel(setBudgetViewModel);
    }

    @Override
    public void inject(MarketingPreferencesFragment marketingPreferencesFragment) {
      injectMarketingPreferencesFragment(marketingPreferencesFragment);
    }

    @Override
    public void inject(MarketingPreferencesViewModel marketingPreferencesViewModel) {
      injectMarketingPreferencesViewModel(marketingPreferencesViewModel);
    }

    @Override
    public void inject(ActivationStateFragment activationStateFragment) {
      injectActivationStateFragment(activationStateFragment);
    }

    @Override
    public void inject(ActivationViewModel activationViewModel) {
      injectActivationViewModel(activationViewModel);
    }

    @Override
    public void inject(ProfileQueueSignCompleteFragment profileQueueSignCompleteFragment) {
      injectProfileQueueSignCompleteFragment(profileQueueSignCompleteFragment);
    }

    @Override
    public void inject(
        SatistagOnboardingBottomSheetFragment satistagOnboardingBottomSheetFragment) {
      injectSatistagOnboardingBottomSheetFragment(satistagOnboardingBottomSheetFragment);
    }

    @Override
    public void inject(DiscoverWelfareViewModel discoverWelfareViewModel) {
      injectDiscoverWelfareViewModel(discoverWelfareViewModel);
    }

    @Override
    public void inject(SatistagOnboardingViewModel satistagOnboardingViewModel) {
      injectSatistagOnboardingViewModel(satistagOnboardingViewModel);
    }

    /**
     * Fills the BaseActivity members first and then the RootActivity-only analytics member,
     * matching the class hierarchy. In one call the parent's activeRepository, oldAuthRepository
     * and profileRepository are each read twice, once for profileData() and once for the direct
     * setter.
     */
    private RootActivity injectRootActivity(RootActivity instance) {
      // Every parent value below passes through checkNotNullFromComponent, so the first null
      // provision throws and leaves the later members of this instance unset.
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
      // MainAnalytics is built here per injection; recreating the activity therefore also creates
      // a new analytics wrapper.
      RootActivity_MembersInjector.injectAnalytics(instance, mainAnalytics());
      return instance;
    }

    /**
     * View model injection with no base-class setters; all members come from the parent except the
     * two use cases, which are built fresh for this call.
     */
    private RootViewModel injectRootViewModel(RootViewModel instance) {
      // Example of the read counts in one call: the parent's sessionVariables is read once, while
      // configRepository and analyticsTracker are read only inside
      // updateRalvivelEmployeePropertyUseCase(), and activeRepository is read twice, once directly
      // and once inside getCountrySelectedUseCase().
      RootViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      RootViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RootViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      RootViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      RootViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      RootViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      RootViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      RootViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      // Builds a new use case for this view model; it is not shared with any other injection.
      RootViewModel_MembersInjector.injectUpdateRalvivelEmployeePropertyUseCase(instance, updateRalvivelEmployeePropertyUseCase());
      RootViewModel_MembersInjector.injectServicesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.servicesRepository()));
      RootViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      RootViewModel_MembersInjector.injectGetCountrySelectedUseCase(instance, getCountrySelectedUseCase());
      return instance;
    }

    /**
     * Fills the two BaseFragment members before the fragment's own junction member.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      // Junction is set through MainFragment's own injector even though BaseActivity and
      // BaseBottomSheetDialogFragment receive theirs through their base injectors.
      MainFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * The widest injection here. In a single call the parent's sessionVariables is read three
     * times (directly, inside getHOTPKeysUseCase and inside bottomNavBuilderImpl),
     * activeRepository, profileRepository and configRepository twice each, and most other parent
     * values once.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      MainViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      MainViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      MainViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      MainViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.botpressNotificationsObserver()));
      MainViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      MainViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      MainViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      MainViewModel_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settings()));
      MainViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      MainViewModel_MembersInjector.injectAnalytics(instance, mainAnalytics());
      // Each MainViewModel injection gets its own GetHOTPKeysUseCase, separate from the one built
      // for QrCodeViewModel.
      MainViewModel_MembersInjector.injectGetHOTPKeysUseCase(instance, getHOTPKeysUseCase());
      MainViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      MainViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      MainViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      MainViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      MainViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      MainViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      MainViewModel_MembersInjector.injectMainInsetsProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeInsetsProvider()));
      // The concrete BottomNavBuilderImpl is passed here, built from this component's own factory
      // method rather than taken from the parent.
      MainViewModel_MembersInjector.injectBottomNavBuilder(instance, bottomNavBuilderImpl());
      MainViewModel_MembersInjector.injectMainStartDestinationProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.mainStartDestinationProvider()));
      MainViewModel_MembersInjector.injectServicesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.servicesRepository()));
      return instance;
    }

    /**
     * Same BaseActivity setters as RootActivity, then the link-handler base member, then
     * QrLinkHandlerActivity's own member, in superclass-to-subclass order.
     */
    private QrLinkHandlerActivity injectQrLinkHandlerActivity(QrLinkHandlerActivity instance) {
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
      // oldAuthRepository is read from the parent a third time in this call: once inside
      // profileData(), once for BaseActivity, and once here for the link-handler base.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // The activity's repository setter takes the active repository, the same parent source
      // BaseActivity's active-repository setter already received above.
      QrLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * BaseFragment members first, then the QR fragment's junction, a new BiometricAuthenticator
     * and the parent's store payment navigator.
     */
    private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      QrCodeFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      // This authenticator is distinct from the one given to QrCodeViewModel, because
      // biometricAuthenticator() builds a new object on each call.
      QrCodeFragment_MembersInjector.injectBiometricAuthenticator(instance, biometricAuthenticator());
      QrCodeFragment_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Injects the QR view model. activeRepository is read from the parent twice per call, directly
     * and inside getHOTPKeysUseCase(); sessionVariables is also read twice, and profileRepository
     * once through the use case.
     */
    private QrCodeViewModel injectQrCodeViewModel(QrCodeViewModel instance) {
      // A DAO is obtained from the commons database through loyaltyCardDao() before the other
      // setters run; a null database stops injection here, leaving every member unset.
      QrCodeViewModel_MembersInjector.injectLoyaltyCardDao(instance, loyaltyCardDao());
      QrCodeViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      QrCodeViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      QrCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      QrCodeViewModel_MembersInjector.injectAnalytics(instance, mainAnalytics());
      QrCodeViewModel_MembersInjector.injectGetHOTPKeysUseCase(instance, getHOTPKeysUseCase());
      // GenerateHOTPQrCodeUseCase takes no dependencies, so it is constructed directly with new
      // instead of through a helper method.
      QrCodeViewModel_MembersInjector.injectGenerateHOTPQrCodeUseCase(instance, new GenerateHOTPQrCodeUseCase());
      QrCodeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      QrCodeViewModel_MembersInjector.injectMainInsetsProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeInsetsProvider()));
      QrCodeViewModel_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Gets its own BiometricAuthenticator, built from the application context like the
      // fragment's one.
      QrCodeViewModel_MembersInjector.injectBiometricAuthenticator(instance, biometricAuthenticator());
      return instance;
    }

    /**
     * BaseFragment members followed by the offline QR fragment's junction and session variables.
     */
    private QrCodeOfflineFragment injectQrCodeOfflineFragment(QrCodeOfflineFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      QrCodeOfflineFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      QrCodeOfflineFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Needs only a MainAnalytics; no base-class setters are called for this dialog fragment.
     */
    private QrCodeOfflineHelpDialogFragment injectQrCodeOfflineHelpDialogFragment(
        QrCodeOfflineHelpDialogFragment instance) {
      QrCodeOfflineHelpDialogFragment_MembersInjector.injectAnalytics(instance, mainAnalytics());
      return instance;
    }

    /**
     * Receives only the three BaseBottomSheetDialogFragment members, the same set used for
     * AutoRecoveryIdentityBottomSheet, MarketingPreferencesFragment, ActivationStateFragment,
     * ProfileQueueSignCompleteFragment and SatistagOnboardingBottomSheetFragment below.
     */
    private FidelityCardsBottomSheetFragment injectFidelityCardsBottomSheetFragment(
        FidelityCardsBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    private AutoRecoveryIdentityBottomSheet injectAutoRecoveryIdentityBottomSheet(
        AutoRecoveryIdentityBottomSheet instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Starts with the same three bottom-sheet base members as the other sheets, then adds its own
     * analytics and preferences.
     */
    private SetBudgetAfterActivationBottomSheet injectSetBudgetAfterActivationBottomSheet(
        SetBudgetAfterActivationBottomSheet instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      // A new SetBudgetFirstAnalytics is built here, separate from the one SetBudgetViewModel
      // receives.
      SetBudgetAfterActivationBottomSheet_MembersInjector.injectAnalytics(instance, setBudgetFirstAnalytics());
      SetBudgetAfterActivationBottomSheet_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Five members, all from the parent except the budget analytics, which is built for this call.
     */
    private SetBudgetViewModel injectSetBudgetViewModel(SetBudgetViewModel instance) {
      SetBudgetViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SetBudgetViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SetBudgetViewModel_MembersInjector.injectAnalytics(instance, setBudgetFirstAnalytics());
      SetBudgetViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      SetBudgetViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      return instance;
    }

    /**
     * Bottom-sheet base members only; its view model is injected separately through the
     * MarketingPreferencesViewModel overload.
     */
    private MarketingPreferencesFragment injectMarketingPreferencesFragment(
        MarketingPreferencesFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Takes the work manager and preferences from the parent with no locally built helpers.
     */
    private MarketingPreferencesViewModel injectMarketingPreferencesViewModel(
        MarketingPreferencesViewModel instance) {
      MarketingPreferencesViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      MarketingPreferencesViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Only the bottom-sheet base members; its view model's members come from
     * injectActivationViewModel.
     */
    private ActivationStateFragment injectActivationStateFragment(ActivationStateFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Session variables, active repository and preferences, each read once from the parent and
     * null-checked.
     */
    private ActivationViewModel injectActivationViewModel(ActivationViewModel instance) {
      ActivationViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ActivationViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ActivationViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Bottom-sheet base members only, the same three setters used by the other plain sheets.
     */
    private ProfileQueueSignCompleteFragment injectProfileQueueSignCompleteFragment(
        ProfileQueueSignCompleteFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Bottom-sheet base members only; its view model's analytics is supplied separately by
     * injectSatistagOnboardingViewModel.
     */
    private SatistagOnboardingBottomSheetFragment injectSatistagOnboardingBottomSheetFragment(
        SatistagOnboardingBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Sets a fresh MainAnalytics first, then session variables and the active repository from the
     * parent.
     */
    private DiscoverWelfareViewModel injectDiscoverWelfareViewModel(DiscoverWelfareViewModel instance) {
      DiscoverWelfareViewModel_MembersInjector.injectAnalytics(instance, mainAnalytics());
      DiscoverWelfareViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      DiscoverWelfareViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * The only target given HomeAnalytics rather than MainAnalytics; it receives no other members.
     */
    private SatistagOnboardingViewModel injectSatistagOnboardingViewModel(
        SatistagOnboardingViewModel instance) {
      // HomeAnalytics is built fresh for this injection over the parent's analytics tracker, which
      // is null-checked first.
      SatistagOnboardingViewModel_MembersInjector.injectAnalytics(instance, homeAnalytics());
      return instance;
    }
  }
}
