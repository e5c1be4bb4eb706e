/*
 * Builds the objects for the fundraising screens from the services an ApplicationComponent
 * exposes, and fills the injectable fields of seven activities and seven view models on request. A
 * caller gets a FundComponent from factory().create(applicationComponent) and then calls one
 * inject overload per screen or view model; each overload hands off to a private helper that
 * assigns every field in a fixed order. The only state held is the ApplicationComponent reference.
 * Each provision method here builds a fresh object on every call, so nothing is cached or shared
 * between injections. Every value taken from the ApplicationComponent first passes Dagger's
 * Preconditions.checkNotNullFromComponent, so a null from it stops injection with a
 * NullPointerException.
 */
package com.ralvivel.consumer.fundraising.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.FundraisingLinkHandlerActivity;
import com.ralvivel.consumer.fundraising.archive.FundsArchiveActivity;
import com.ralvivel.consumer.fundraising.archive.FundsArchiveViewModel;
import com.ralvivel.consumer.fundraising.archive.FundsArchiveViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.contribute.ContributeActivity;
import com.ralvivel.consumer.fundraising.contribute.ContributeViewModel;
import com.ralvivel.consumer.fundraising.contribute.ContributeViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.creation.CreateFundActivity;
import com.ralvivel.consumer.fundraising.creation.CreateFundViewModel;
import com.ralvivel.consumer.fundraising.creation.CreateFundViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingActivity;
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingActivity_MembersInjector;
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingViewModel;
import com.ralvivel.consumer.fundraising.detail.DetailsFundraisingViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.home.HomeActivity;
import com.ralvivel.consumer.fundraising.home.HomeActivity_MembersInjector;
import com.ralvivel.consumer.fundraising.home.HomeViewModel;
import com.ralvivel.consumer.fundraising.home.HomeViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.payment.FundPaymentViewModel;
import com.ralvivel.consumer.fundraising.privacy.ContributorPrivacySettingsActivity;
import com.ralvivel.consumer.fundraising.privacy.PrivacySettingsViewModel;
import com.ralvivel.consumer.fundraising.privacy.PrivacySettingsViewModel_MembersInjector;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase;
import com.ralvivel.consumer.fundraising.usecase.CreateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetArchivedFundsUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetFundsUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetTransactionInGroupCollectionUseCase;
import com.ralvivel.consumer.fundraising.usecase.UpdateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.UploadFundImageUseCase;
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
 * Entry point for the fund component; it has no instance state of its own and is only reached
 * through the static factory().
 */
public final class DaggerFundComponent {
  /**
   * Private so the class cannot be instantiated; callers use factory() instead.
   */
  private DaggerFundComponent() {
  }

  /**
   * Returns a new stateless Factory on each call; callers may keep it or ask again, since every
   * Factory behaves the same.
   */
  public static FundComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Turns an ApplicationComponent into a usable FundComponent; the application component is the
   * only input this graph needs.
   */
  private static final class Factory implements FundComponent.Factory {
    @Override
    public FundComponent create(ApplicationComponent applicationComponent) {
      // Rejects a null ApplicationComponent at creation time, with a NullPointerException, rather
      // than failing later during the first injection.
      Preconditions.checkNotNull(applicationComponent);
      // Each create call yields a separate FundComponentImpl, so two calls with the same
      // ApplicationComponent give two independent components that share only that parent.
      return new FundComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds the real wiring: package-private provision methods construct fund objects, and private
   * inject helpers assign them into activity and view-model fields.
   */
  private static final class FundComponentImpl implements FundComponent {
    private final FundComponentImpl fundComponentImpl = this;

    /**
     * Source of every app-wide dependency used below; set once in the constructor and never
     * reassigned.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Takes the ApplicationComponent as is; the null check happens in Factory.create before this
     * runs.
     */
    FundComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData from three repositories, each null-checked. Every activity
     * injection calls this, so two activities injected one after the other get two distinct
     * ProfileData objects.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * New FundAnalytics around the app's analytics tracker on each call. HomeActivity and
     * HomeViewModel therefore each get their own FundAnalytics, even though both wrap the tracker
     * the ApplicationComponent returns.
     */
    FundAnalytics fundAnalytics() {
      return new FundAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * The use-case factories from here to uploadFundImageUseCase, and also createFundUseCase,
     * updateFundUseCase, getGroupCollectionUseCase and contributorUpdatePrivacyUseCase, all take
     * only activeRepository() and return a fresh instance per call.
     */
    GetFundsUseCase getFundsUseCase() {
      return new GetFundsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Called by three injections (HomeViewModel, FundsArchiveViewModel,
     * DetailsFundraisingViewModel); each one gets its own ArchiveFundUseCase.
     */
    ArchiveFundUseCase archiveFundUseCase() {
      return new ArchiveFundUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    GetArchivedFundsUseCase getArchivedFundsUseCase() {
      return new GetArchivedFundsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    UploadFundImageUseCase uploadFundImageUseCase() {
      return new UploadFundImageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    CreateFundUseCase createFundUseCase() {
      return new CreateFundUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    UpdateFundUseCase updateFundUseCase() {
      return new UpdateFundUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Tracker for the payment view model; it wraps the same analyticsTracker() as FundAnalytics,
     * but is built as a separate object.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Used by ContributeViewModel, DetailsFundraisingViewModel and PrivacySettingsViewModel; each
     * gets a new instance.
     */
    GetGroupCollectionUseCase getGroupCollectionUseCase() {
      return new GetGroupCollectionUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    ContributorUpdatePrivacyUseCase contributorUpdatePrivacyUseCase() {
      return new ContributorUpdatePrivacyUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * The only use case here that needs more than the repository: it also takes the application
     * context and session variables, each null-checked in the order shown.
     */
    GetTransactionInGroupCollectionUseCase getTransactionInGroupCollectionUseCase(
        ) {
      return new GetTransactionInGroupCollectionUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Each public inject override forwards to a private helper and drops the returned instance;
     * the fields are set in place on the object passed in.
     */
    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(FundsArchiveActivity fundsArchiveActivity) {
      injectFundsArchiveActivity(fundsArchiveActivity);
    }

    @Override
    public void inject(CreateFundActivity createFundActivity) {
      injectCreateFundActivity(createFundActivity);
    }

    /**
     * The link-handler activity gets the base activity fields plus one extra field from its own
     * parent class; see the helper below.
     */
    @Override
    public void inject(FundraisingLinkHandlerActivity fundraisingLinkHandlerActivity) {
      injectFundraisingLinkHandlerActivity(fundraisingLinkHandlerActivity);
    }

    @Override
    public void inject(HomeViewModel homeViewModel) {
      injectHomeViewModel(homeViewModel);
    }

    @Override
    public void inject(FundsArchiveViewModel fundsArchiveViewModel) {
      injectFundsArchiveViewModel(fundsArchiveViewModel);
    }

    @Override
    public void inject(CreateFundViewModel createFundViewModel) {
      injectCreateFundViewModel(createFundViewModel);
    }

    /**
     * Fills the payment view model's two layers of fields, its own payment members and its base
     * payment members, through separate injectors.
     */
    @Override
    public void inject(FundPaymentViewModel fundPaymentViewModel) {
      injectFundPaymentViewModel(fundPaymentViewModel);
    }

    @Override
    public void inject(ContributeViewModel contributeViewModel) {
      injectContributeViewModel(contributeViewModel);
    }

    @Override
    public void inject(ContributeActivity contributeActivity) {
      injectContributeActivity(contributeActivity);
    }

    @Override
    public void inject(DetailsFundraisingActivity detailsFundraisingActivity) {
      injectDetailsFundraisingActivity(detailsFundraisingActivity);
    }

    @Override
    public void inject(DetailsFundraisingViewModel detailsFundraisingViewModel) {
      injectDetailsFundraisingViewModel(detailsFundraisingViewModel);
    }

    @Override
    public void inject(PrivacySettingsViewModel privacySettingsViewModel) {
      injectPrivacySettingsViewModel(privacySettingsViewModel);
    }

    @Override
    public void inject(ContributorPrivacySettingsActivity contributorPrivacySettingsActivity) {
      injectContributorPrivacySettingsActivity(contributorPrivacySettingsActivity);
    }

    /**
     * Activity injection always sets the ten base activity fields first, then any fields declared
     * on the activity itself. HomeActivity adds one: its FundAnalytics.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Each of these ten lines asks the ApplicationComponent afresh and null-checks the result,
      // so a null from any accessor stops injection at that field. Fields set earlier stay
      // assigned.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // Not read from the ApplicationComponent; built here by profileData(), so this activity gets
      // a new ProfileData.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Activity-specific field, set after all base fields; its FundAnalytics differs from any one
      // given to HomeViewModel.
      HomeActivity_MembersInjector.injectAnalytics(instance, fundAnalytics());
      return instance;
    }

    /**
     * Needs only the ten base activity fields; the archive activity declares none of its own here.
     */
    private FundsArchiveActivity injectFundsArchiveActivity(FundsArchiveActivity instance) {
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
     * Same ten base fields and nothing more, like the archive and contribute activities.
     */
    private CreateFundActivity injectCreateFundActivity(CreateFundActivity instance) {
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
     * Ten base fields, then one field from the link-handler base class.
     */
    private FundraisingLinkHandlerActivity injectFundraisingLinkHandlerActivity(
        FundraisingLinkHandlerActivity instance) {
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
      // Reuses oldAuthRepository(), the source already used for injectAuthRepository above, so the
      // activity is handed the auth repository through two separate fields.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    /**
     * View models get no base-activity fields, only their own. HomeViewModel receives the raw
     * repository plus two use cases and analytics; injecting it twice creates two GetFundsUseCase,
     * two ArchiveFundUseCase and two FundAnalytics objects.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      HomeViewModel_MembersInjector.injectGetFundsUseCase(instance, getFundsUseCase());
      HomeViewModel_MembersInjector.injectArchiveFundUseCase(instance, archiveFundUseCase());
      HomeViewModel_MembersInjector.injectAnalytics(instance, fundAnalytics());
      return instance;
    }

    /**
     * Archive list view model: loading archived funds and archiving use case, plus analytics, each
     * freshly built.
     */
    private FundsArchiveViewModel injectFundsArchiveViewModel(FundsArchiveViewModel instance) {
      FundsArchiveViewModel_MembersInjector.injectGetArchivedFundsUseCase(instance, getArchivedFundsUseCase());
      FundsArchiveViewModel_MembersInjector.injectArchiveFundUseCase(instance, archiveFundUseCase());
      FundsArchiveViewModel_MembersInjector.injectAnalytics(instance, fundAnalytics());
      return instance;
    }

    /**
     * Session variables come from the ApplicationComponent; the three use cases for image upload,
     * creation and update are all built here around activeRepository().
     */
    private CreateFundViewModel injectCreateFundViewModel(CreateFundViewModel instance) {
      CreateFundViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      CreateFundViewModel_MembersInjector.injectAnalytics(instance, fundAnalytics());
      CreateFundViewModel_MembersInjector.injectUploadFundImageUseCase(instance, uploadFundImageUseCase());
      CreateFundViewModel_MembersInjector.injectCreateFundUseCase(instance, createFundUseCase());
      CreateFundViewModel_MembersInjector.injectUpdateFundUseCase(instance, updateFundUseCase());
      return instance;
    }

    /**
     * Fields come from two injectors: first the PaymentViewModel layer (repository and four amount
     * use cases), then the BasePaymentViewModel layer (seven app services and the tracker).
     */
    private FundPaymentViewModel injectFundPaymentViewModel(FundPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount helpers are created with no arguments and no dependencies, and each
      // injection gets new copies of all four.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // From here on, every value except the last is read from the ApplicationComponent and
      // null-checked before it is assigned.
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // Analytics for this view model is a PaymentTracker, not a FundAnalytics, though both wrap
      // the same analyticsTracker().
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Sets the same two use-case fields as the privacy settings view model, but through its own
     * injector.
     */
    private ContributeViewModel injectContributeViewModel(ContributeViewModel instance) {
      ContributeViewModel_MembersInjector.injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCase());
      ContributeViewModel_MembersInjector.injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCase());
      return instance;
    }

    /**
     * Base fields only; same pattern as the archive and create activities.
     */
    private ContributeActivity injectContributeActivity(ContributeActivity instance) {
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
     * Ten base fields, then a FundAnalytics of its own; injecting this activity and its view model
     * builds two separate FundAnalytics.
     */
    private DetailsFundraisingActivity injectDetailsFundraisingActivity(
        DetailsFundraisingActivity instance) {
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
      // Activity-specific field, set after all base fields, matching HomeActivity's order.
      DetailsFundraisingActivity_MembersInjector.injectAnalytics(instance, fundAnalytics());
      return instance;
    }

    /**
     * Sets five fields; for this one view model the field order is repository, analytics,
     * transactions use case, archive use case, group collection use case.
     */
    private DetailsFundraisingViewModel injectDetailsFundraisingViewModel(
        DetailsFundraisingViewModel instance) {
      DetailsFundraisingViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      DetailsFundraisingViewModel_MembersInjector.injectAnalytics(instance, fundAnalytics());
      // Builds the three-argument use case, which reads the context and session variables from the
      // ApplicationComponent once more.
      DetailsFundraisingViewModel_MembersInjector.injectGetTransactionInGroupCollectionUseCase(instance, getTransactionInGroupCollectionUseCase());
      DetailsFundraisingViewModel_MembersInjector.injectArchiveFundUseCase(instance, archiveFundUseCase());
      DetailsFundraisingViewModel_MembersInjector.injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCase());
      return instance;
    }

    /**
     * Gets a group collection use case and a privacy update use case, both new instances built
     * around activeRepository().
     */
    private PrivacySettingsViewModel injectPrivacySettingsViewModel(
        PrivacySettingsViewModel instance) {
      PrivacySettingsViewModel_MembersInjector.injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCase());
      PrivacySettingsViewModel_MembersInjector.injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCase());
      return instance;
    }

    /**
     * Base fields only, with no fields specific to this activity.
     */
    private ContributorPrivacySettingsActivity injectContributorPrivacySettingsActivity(
        ContributorPrivacySettingsActivity instance) {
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
  }
}
