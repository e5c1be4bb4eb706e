/*
 * Builds the investment feature's dependencies on top of an ApplicationComponent and sets the
 * injectable members of the feature's activities, one fragment and its view models. A caller gets
 * a factory from factory(), passes the application component to create, and then calls the inject
 * overload that matches each screen or view model instance. Each dependency is either read from
 * the application component, with a check that throws NullPointerException if that read returns
 * null, or built by a small provision method that reads its own inputs from the application
 * component. Apart from a reference to itself, the component's only state is the application
 * component, so each provision method call constructs a new object. Inject changes the object
 * passed in, and nothing is set on that object until the matching inject call has run.
 */
package com.ralvivel.consumer.invest.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.invest.domain.FundSetConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.domain.usecase.SignupProfileUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.invest.presentation.InvestLinkHandlerActivity;
import com.ralvivel.consumer.invest.presentation.InvestLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerActivity;
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel;
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsActivity;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsDetailsActivity;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.documents.financialstatements.FinancialStatementsViewModel;
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentPeriodSelectorActivity;
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel;
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.fund_details.FundDetailsViewModel;
import com.ralvivel.consumer.invest.presentation.fund_details.FundDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.fund_plans_details.FundPlanDetailsViewModel;
import com.ralvivel.consumer.invest.presentation.fund_plans_details.FundPlanDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.funds.FundSelectViewModel;
import com.ralvivel.consumer.invest.presentation.funds.FundSelectViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeViewModel;
import com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.home.InvestActivity;
import com.ralvivel.consumer.invest.presentation.home.InvestViewModel;
import com.ralvivel.consumer.invest.presentation.home.InvestViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.insert_tax_code.InsertTaxCodeViewModel;
import com.ralvivel.consumer.invest.presentation.insert_tax_code.InsertTaxCodeViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeFragment;
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeFragment_MembersInjector;
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeViewModel;
import com.ralvivel.consumer.invest.presentation.invest_bar.InvestHomeViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsActivity;
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel;
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringActivity;
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringViewModel;
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.signup.InvestmentSignupActivity;
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel;
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel;
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsActivity;
import com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsViewModel;
import com.ralvivel.consumer.invest.presentation.transactions.SavingsTransactionsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialActivity;
import com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialViewModel;
import com.ralvivel.consumer.invest.presentation.tutorial.InvestTutorialViewModel_MembersInjector;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

import dagger.internal.Preconditions;

public final class DaggerInvestComponent {
  /**
   * The private constructor means this holder is never instantiated; factory() is its only way in.
   */
  private DaggerInvestComponent() {
  }

  /**
   * Returns a new Factory on each call. The factory has no fields, so any instance creates
   * equivalent components.
   */
  public static InvestComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Turns an ApplicationComponent into an InvestComponent. This is the only place
   * InvestComponentImpl is constructed.
   */
  private static final class Factory implements InvestComponent.Factory {
    @Override
    public InvestComponent create(ApplicationComponent applicationComponent) {
      // Fails at creation with NullPointerException when no application component is passed.
      // Without this check the failure would surface later, at the first inject or provision call
      // that dereferences the missing component.
      Preconditions.checkNotNull(applicationComponent);
      // Each create call returns an independent component. Two components share nothing except
      // whatever objects the application component hands out to both.
      return new InvestComponentImpl(applicationComponent);
    }
  }

  /**
   * Implements each inject overload by forwarding to a private method for that target type. Those
   * methods pass values to the static setters of the matching MembersInjector helper and return
   * the same instance. Shared repositories, session state and context come from the application
   * component. Use cases, analytics, ProfileData and the payment repository are assembled by the
   * package-private provision methods below.
   */
  private static final class InvestComponentImpl implements InvestComponent {
    private final InvestComponentImpl investComponentImpl = this;

    /**
     * Source of every shared dependency. The result of a read is never cached here: each injection
     * reads from this component again, so whether repositories are shared between screens is
     * decided entirely by the application component.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Only reached through Factory.create, which has already rejected a null argument.
     */
    InvestComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new payment repository, over a newly provided API service, on every call. The only
     * caller is injectSavingsTransactionsViewModel, so each injected SavingsTransactionsViewModel
     * gets its own repository and service.
     */
    PaymentRepositoryImpl paymentRepositoryImpl() {
      return new PaymentRepositoryImpl(paymentApiService());
    }

    PaymentApiService paymentApiService() {
      // Hands the application component's authRetrofitClient to the payment module's provider
      // method. A null client throws NullPointerException before the provider runs.
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Needs four inputs from the application component: the profile repository, the active
     * repository, session variables and the application context. A new use case is built per call,
     * so SettingsRecurringViewModel and FundPlanDetailsViewModel each receive their own instance.
     */
    GetWalletsUseCase getWalletsUseCase() {
      return new GetWalletsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    FundSetConfigurationUseCase fundSetConfigurationUseCase() {
      // Wraps only the invest repository. Its one consumer, FundPlanDetailsViewModel, receives it
      // through the setter named injectSetConfigurationsUseCase.
      return new FundSetConfigurationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
    }

    GetDocumentTemplatesUseCase getDocumentTemplatesUseCase() {
      // Combines the invest repository with the preferences data source. It is built separately
      // for each DocumentsViewModel and each InvestTutorialViewModel that is injected.
      return new GetDocumentTemplatesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    CreateSavingUseCase createSavingUseCase() {
      // Wraps the savings repository. FundDetailsViewModel, SignupTaxResidencyViewModel and
      // InvestmentFundDetailsViewModel each get a fresh instance at injection.
      return new CreateSavingUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
    }

    InvestAnalytics investAnalytics() {
      // Wraps the application's analytics tracker. Every view model that takes analytics gets a
      // new wrapper object, while the underlying tracker is whatever the application component
      // returns.
      return new InvestAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    SignupProfileUseCase signupProfileUseCase() {
      // Built over the invest repository. Only SignupTaxResidencyViewModel receives it.
      return new SignupProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
    }

    GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase() {
      // Reads the application context, the config repository and session variables.
      // FundSelectViewModel and FundsHomeViewModel receive it, each with its own new instance.
      return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    ProfileData profileData() {
      // Builds ProfileData from the active, old auth and profile repositories. Each activity
      // injector calls this once, so every injected activity holds a distinct ProfileData object.
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Each public overload drops the instance returned by its private counterpart: the argument
     * itself is mutated. Callers must therefore invoke inject before the activity touches any
     * injected member.
     */
    @Override
    public void inject(InvestActivity investActivity) {
      injectInvestActivity(investActivity);
    }

    @Override
    public void inject(InvestHomeFragment investHomeFragment) {
      // The fragment goes through the fragment base injector instead of the activity one, so it
      // receives three members rather than the activity set.
      injectInvestHomeFragment(investHomeFragment);
    }

    @Override
    public void inject(SettingsRecurringActivity settingsRecurringActivity) {
      // Activity overloads differ only in the private method they call. All but the link-handler
      // one set exactly the shared base-activity members.
      injectSettingsRecurringActivity(settingsRecurringActivity);
    }

    @Override
    public void inject(InvestTutorialActivity investTutorialActivity) {
      injectInvestTutorialActivity(investTutorialActivity);
    }

    @Override
    public void inject(InvestmentSignupActivity investmentSignupActivity) {
      injectInvestmentSignupActivity(investmentSignupActivity);
    }

    @Override
    public void inject(DocumentViewerActivity documentViewerActivity) {
      injectDocumentViewerActivity(documentViewerActivity);
    }

    @Override
    public void inject(DocumentsActivity documentsActivity) {
      injectDocumentsActivity(documentsActivity);
    }

    @Override
    public void inject(DocumentsDetailsActivity documentsDetailsActivity) {
      injectDocumentsDetailsActivity(documentsDetailsActivity);
    }

    @Override
    public void inject(DocumentPeriodSelectorActivity documentPeriodSelectorActivity) {
      injectDocumentPeriodSelectorActivity(documentPeriodSelectorActivity);
    }

    @Override
    public void inject(InvestmentFundDetailsActivity investmentFundDetailsActivity) {
      injectInvestmentFundDetailsActivity(investmentFundDetailsActivity);
    }

    @Override
    public void inject(SavingsTransactionsActivity savingsTransactionsActivity) {
      injectSavingsTransactionsActivity(savingsTransactionsActivity);
    }

    @Override
    public void inject(InvestLinkHandlerActivity investLinkHandlerActivity) {
      // This is the one activity overload that adds members beyond the shared base set. See
      // injectInvestLinkHandlerActivity.
      injectInvestLinkHandlerActivity(investLinkHandlerActivity);
    }

    @Override
    public void inject(InvestViewModel investViewModel) {
      // View model overloads begin here. They receive feature repositories and use cases directly,
      // not the base-activity members, and each overload's members must be set before the view
      // model first uses them.
      injectInvestViewModel(investViewModel);
    }

    @Override
    public void inject(FundSelectViewModel fundSelectViewModel) {
      injectFundSelectViewModel(fundSelectViewModel);
    }

    @Override
    public void inject(InvestHomeViewModel investHomeViewModel) {
      injectInvestHomeViewModel(investHomeViewModel);
    }

    @Override
    public void inject(InsertTaxCodeViewModel insertTaxCodeViewModel) {
      injectInsertTaxCodeViewModel(insertTaxCodeViewModel);
    }

    @Override
    public void inject(FundDetailsViewModel fundDetailsViewModel) {
      injectFundDetailsViewModel(fundDetailsViewModel);
    }

    @Override
    public void inject(DocumentViewerViewModel documentViewerViewModel) {
      injectDocumentViewerViewModel(documentViewerViewModel);
    }

    @Override
    public void inject(DocumentsViewModel documentsViewModel) {
      injectDocumentsViewModel(documentsViewModel);
    }

    @Override
    public void inject(DocumentsPeriodSelectorViewModel documentsPeriodSelectorViewModel) {
      injectDocumentsPeriodSelectorViewModel(documentsPeriodSelectorViewModel);
    }

    /**
     * Calling this is permitted and changes nothing. This component supplies no members to
     * FinancialStatementsViewModel.
     */
    @Override
    public void inject(FinancialStatementsViewModel financialStatementsViewModel) {
      // No members to inject.
    }

    @Override
    public void inject(SignupCitizenshipViewModel signupCitizenshipViewModel) {
      // Forwards to the citizenship injector. Places, active, invest, session and analytics
      // members are all set in one call.
      injectSignupCitizenshipViewModel(signupCitizenshipViewModel);
    }

    @Override
    public void inject(SignupTaxResidencyViewModel signupTaxResidencyViewModel) {
      // Forwards to the injector with the largest member list in this component.
      injectSignupTaxResidencyViewModel(signupTaxResidencyViewModel);
    }

    @Override
    public void inject(SettingsRecurringViewModel settingsRecurringViewModel) {
      // Forwards to the recurring-settings injector, which builds a wallets use case during the
      // call.
      injectSettingsRecurringViewModel(settingsRecurringViewModel);
    }

    @Override
    public void inject(InvestTutorialViewModel investTutorialViewModel) {
      injectInvestTutorialViewModel(investTutorialViewModel);
    }

    @Override
    public void inject(FundPlanDetailsViewModel fundPlanDetailsViewModel) {
      injectFundPlanDetailsViewModel(fundPlanDetailsViewModel);
    }

    @Override
    public void inject(FundsHomeViewModel fundsHomeViewModel) {
      // Forwards to the funds home injector. That injector sets the invest repository under the
      // setter name injectInvestmentRepository.
      injectFundsHomeViewModel(fundsHomeViewModel);
    }

    @Override
    public void inject(SavingsTransactionsViewModel savingsTransactionsViewModel) {
      // Forwards to the transactions injector, the only path that builds a payment repository.
      injectSavingsTransactionsViewModel(savingsTransactionsViewModel);
    }

    @Override
    public void inject(InvestmentFundDetailsViewModel investmentFundDetailsViewModel) {
      injectInvestmentFundDetailsViewModel(investmentFundDetailsViewModel);
    }

    /**
     * Sets the ten members shared by every activity in this component: junction, session
     * variables, permission manager, ProfileData, preferences, active, auth and profile
     * repositories, exception handler and SCA counter. The same sequence repeats in each activity
     * injector below, so a new base member must be added to every one of them.
     */
    private InvestActivity injectInvestActivity(InvestActivity instance) {
      // checkNotNullFromComponent throws NullPointerException when the application component
      // returns null. Injection then stops part way: members set earlier in the sequence stay set
      // and the later ones are never assigned.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // This is the only base member that is built here rather than read from the application
      // component, which gives this activity a private ProfileData.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The authRepository member is filled from the application component's oldAuthRepository.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Sets the base fragment's active repository and exception handler first, then the fragment's
     * own junction member. No session, preference or ProfileData members are set on the fragment.
     */
    private InvestHomeFragment injectInvestHomeFragment(InvestHomeFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InvestHomeFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Receives exactly the shared ten-member base sequence, with nothing specific to this activity
     * type.
     */
    private SettingsRecurringActivity injectSettingsRecurringActivity(
        SettingsRecurringActivity instance) {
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
     * Identical base sequence. ProfileData is again constructed fresh for this tutorial activity
     * instance.
     */
    private InvestTutorialActivity injectInvestTutorialActivity(
        InvestTutorialActivity instance) {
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
     * Shared base members only. Signup state is not injected into the activity; the signup view
     * models receive their own dependencies through their own overloads.
     */
    private InvestmentSignupActivity injectInvestmentSignupActivity(
        InvestmentSignupActivity instance) {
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
     * Shared base members only. The document viewer's savings and invest repositories are injected
     * into its view model instead.
     */
    private DocumentViewerActivity injectDocumentViewerActivity(
        DocumentViewerActivity instance) {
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
     * Shared base members only, in the same order as every other activity injector.
     */
    private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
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
     * Shared base members only. No document-specific repositories are set on this activity.
     */
    private DocumentsDetailsActivity injectDocumentsDetailsActivity(
        DocumentsDetailsActivity instance) {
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
     * Shared base members only. Period selection data comes through
     * DocumentsPeriodSelectorViewModel's own injector.
     */
    private DocumentPeriodSelectorActivity injectDocumentPeriodSelectorActivity(
        DocumentPeriodSelectorActivity instance) {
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
     * Shared base members only. Fund data dependencies go to InvestmentFundDetailsViewModel.
     */
    private InvestmentFundDetailsActivity injectInvestmentFundDetailsActivity(
        InvestmentFundDetailsActivity instance) {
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
     * Shared base members only. The payment repository is built solely for the transactions view
     * model, not for this activity.
     */
    private SavingsTransactionsActivity injectSavingsTransactionsActivity(
        SavingsTransactionsActivity instance) {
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
     * Sets the ten shared base members, then two more: the link-handler base's authRepo and this
     * activity's investRepository. The base-activity setters run first, the link-handler base
     * setter next and the activity's own setter last.
     */
    private InvestLinkHandlerActivity injectInvestLinkHandlerActivity(
        InvestLinkHandlerActivity instance) {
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
      // oldAuthRepository is read a second time here, having already fed authRepository above.
      // Whether both fields hold one object depends on what the application component returns on
      // repeated calls.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // This is the only activity that receives the invest repository directly.
      InvestLinkHandlerActivity_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * The simplest view model injection: only the invest repository is set.
     */
    private InvestViewModel injectInvestViewModel(InvestViewModel instance) {
      InvestViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * Sets six members. Four are read from the application component; the loyalty top-bar use case
     * and the analytics wrapper are newly built for this instance.
     */
    private FundSelectViewModel injectFundSelectViewModel(FundSelectViewModel instance) {
      FundSelectViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      FundSelectViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      FundSelectViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      FundSelectViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      FundSelectViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      FundSelectViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      return instance;
    }

    /**
     * Sets the invest and config repositories, both read from the application component. Nothing
     * is constructed here.
     */
    private InvestHomeViewModel injectInvestHomeViewModel(InvestHomeViewModel instance) {
      InvestHomeViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      InvestHomeViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Sets the invest repository and session variables. No use cases or analytics are supplied, so
     * this view model holds no component-built objects.
     */
    private InsertTaxCodeViewModel injectInsertTaxCodeViewModel(InsertTaxCodeViewModel instance) {
      InsertTaxCodeViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      InsertTaxCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The analytics wrapper and the create-saving use case are new objects for each injected
     * instance, while the invest and config repositories come straight from the application
     * component.
     */
    private FundDetailsViewModel injectFundDetailsViewModel(FundDetailsViewModel instance) {
      FundDetailsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      FundDetailsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      FundDetailsViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
      FundDetailsViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Receives both the savings and the invest repository, with no analytics or use case.
     */
    private DocumentViewerViewModel injectDocumentViewerViewModel(
        DocumentViewerViewModel instance) {
      DocumentViewerViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      DocumentViewerViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * Sets five members. The document-templates use case built here also reads preferences, so a
     * null preferences source fails this injection even though preferences is not set directly on
     * the view model.
     */
    private DocumentsViewModel injectDocumentsViewModel(DocumentsViewModel instance) {
      DocumentsViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      DocumentsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      DocumentsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      DocumentsViewModel_MembersInjector.injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCase());
      DocumentsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Only the savings repository and session variables are set on the period selector view model.
     */
    private DocumentsPeriodSelectorViewModel injectDocumentsPeriodSelectorViewModel(
        DocumentsPeriodSelectorViewModel instance) {
      DocumentsPeriodSelectorViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      DocumentsPeriodSelectorViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Sets five members. Analytics is the only one constructed here; places, active, invest and
     * session come from the application component.
     */
    private SignupCitizenshipViewModel injectSignupCitizenshipViewModel(
        SignupCitizenshipViewModel instance) {
      SignupCitizenshipViewModel_MembersInjector.injectPlacesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placesRepository()));
      SignupCitizenshipViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SignupCitizenshipViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      SignupCitizenshipViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SignupCitizenshipViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      return instance;
    }

    /**
     * Sets seven members, more than any other view model in this component. The signup-profile and
     * create-saving use cases are built here over the invest and savings repositories, so this
     * injection reads the invest repository twice: once inside the use case and once for the
     * direct member.
     */
    private SignupTaxResidencyViewModel injectSignupTaxResidencyViewModel(
        SignupTaxResidencyViewModel instance) {
      SignupTaxResidencyViewModel_MembersInjector.injectPlacesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placesRepository()));
      SignupTaxResidencyViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SignupTaxResidencyViewModel_MembersInjector.injectSignupProfileUseCase(instance, signupProfileUseCase());
      SignupTaxResidencyViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      SignupTaxResidencyViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
      SignupTaxResidencyViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      SignupTaxResidencyViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * The wallets use case built here pulls the profile and active repositories, session variables
     * and the application context. A null from any of these aborts the injection after the invest,
     * analytics and session members have already been set.
     */
    private SettingsRecurringViewModel injectSettingsRecurringViewModel(
        SettingsRecurringViewModel instance) {
      SettingsRecurringViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      SettingsRecurringViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      SettingsRecurringViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SettingsRecurringViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCase());
      return instance;
    }

    /**
     * Sets the templates use case, analytics and active repository. Both constructed objects are
     * new for each tutorial view model.
     */
    private InvestTutorialViewModel injectInvestTutorialViewModel(
        InvestTutorialViewModel instance) {
      InvestTutorialViewModel_MembersInjector.injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCase());
      InvestTutorialViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      InvestTutorialViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets six members, including the configuration use case and the wallets use case, both built
     * here. Preferences are read directly as a member and are not routed through a use case.
     */
    private FundPlanDetailsViewModel injectFundPlanDetailsViewModel(
        FundPlanDetailsViewModel instance) {
      FundPlanDetailsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      FundPlanDetailsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, fundSetConfigurationUseCase());
      FundPlanDetailsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      FundPlanDetailsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      FundPlanDetailsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      FundPlanDetailsViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCase());
      return instance;
    }

    /**
     * Sets seven members. The invest repository goes in under the setter name
     * injectInvestmentRepository, and the loyalty use case and analytics are new per instance.
     */
    private FundsHomeViewModel injectFundsHomeViewModel(FundsHomeViewModel instance) {
      FundsHomeViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      FundsHomeViewModel_MembersInjector.injectInvestmentRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      FundsHomeViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      FundsHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      FundsHomeViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      FundsHomeViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      FundsHomeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Sets the invest repository and analytics, then a payment repository built through
     * paymentRepositoryImpl. Each injection therefore also builds a new payment API service from
     * the authRetrofitClient.
     */
    private SavingsTransactionsViewModel injectSavingsTransactionsViewModel(
        SavingsTransactionsViewModel instance) {
      SavingsTransactionsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      SavingsTransactionsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      SavingsTransactionsViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      return instance;
    }

    /**
     * Sets the invest repository, a new analytics wrapper, the config repository and a new
     * create-saving use case. This is the same kind of set that FundDetailsViewModel receives, but
     * in a different order.
     */
    private InvestmentFundDetailsViewModel injectInvestmentFundDetailsViewModel(
        InvestmentFundDetailsViewModel instance) {
      InvestmentFundDetailsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      InvestmentFundDetailsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
      InvestmentFundDetailsViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      InvestmentFundDetailsViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
      return instance;
    }
  }
}
