/*
 * Wires the savings and invest screens to their dependencies, using Dagger's Preconditions checks.
 * The static factory() hands out a Factory, whose create method takes the ApplicationComponent and
 * wraps it in a SavingsComponentImpl. Each inject overload on that object forwards to a private
 * helper. The helper sets fields on the given activity or view model in a fixed order through the
 * matching *_MembersInjector classes. Every dependency either comes straight from the
 * ApplicationComponent or is built fresh by a small provision method, so nothing is cached between
 * calls. The ApplicationComponent passed at creation is the only state shared by all injections.
 */
package com.ralvivel.consumer.savings.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.domain.usecase.SignupProfileUseCase;
import com.ralvivel.consumer.invest.domain.usecase.UpdateSavingImageUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel;
import com.ralvivel.consumer.invest.presentation.documents.document_viewer.DocumentViewerViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsActivity;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsDetailsActivity;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel;
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.documents.financialstatements.FinancialStatementsViewModel;
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel;
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel;
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel;
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel_MembersInjector;
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel;
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.consumer.savings.SavingsLinkHandlerActivity;
import com.ralvivel.consumer.savings.SavingsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase;
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationActivity;
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationViewModel;
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsActivity;
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsViewModel;
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsActivity;
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsViewModel;
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalActivity;
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalViewModel;
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.home.SavingsActivity;
import com.ralvivel.consumer.savings.presentation.home.SavingsViewModel;
import com.ralvivel.consumer.savings.presentation.home.SavingsViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentActivity;
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentActivity_MembersInjector;
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentViewModel;
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentActivity;
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentViewModel;
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentActivity;
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentViewModel;
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentActivity;
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentViewModel;
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsActivity;
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsViewModel;
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareActivity;
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareViewModel;
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareViewModel_MembersInjector;
import com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsInsertTaxActivity;
import com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsTaxCodeViewModel;
import com.ralvivel.consumer.savings.presentation.taxcode.SavingsProductsTaxCodeViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

import dagger.internal.Preconditions;

/**
 * Holder for the component's entry point. Callers reach the component only through factory(),
 * never by constructing this class.
 */
public final class DaggerSavingsComponent {
	/**
	 * Private so that no instance of the holder exists. The class only serves the static factory()
	 * method.
	 */
	private DaggerSavingsComponent() {
	}

	/**
	 * Returns a new stateless Factory on every call. Two calls therefore give two Factory objects
	 * that behave identically, and each create call on either one yields its own component.
	 */
	public static SavingsComponent.Factory factory() {
		return new Factory();
	}

	/**
	 * Builds a SavingsComponentImpl from an ApplicationComponent. The factory keeps no fields, so
	 * calling create twice with the same ApplicationComponent gives two independent components
	 * that share only that parent.
	 */
	private static final class Factory implements SavingsComponent.Factory {
		@Override
		public SavingsComponent create(ApplicationComponent appComponent) {
			// Rejects a null parent here with Dagger's NullPointerException. Without this check
			// the failure would surface later, on the first inject call that reads a repository
			// through the null reference, and far from where the component was built.
			Preconditions.checkNotNull(appComponent);
			// Each call creates a separate component. Nothing is memoised, so it is up to callers
			// to keep the instance if they want to reuse it.
			return new SavingsComponentImpl(appComponent);
		}
	}

	/**
	 * Implements every SavingsComponent inject method by delegating to a private inject helper.
	 * Provision methods such as profileData() and investAnalytics() create a new object each time
	 * they are called, so two screens injected by the same component never share those objects.
	 * Objects taken from applicationComponent are shared only if the parent hands back the same
	 * instance.
	 */
	private static final class SavingsComponentImpl implements SavingsComponent {
		private final SavingsComponentImpl savingsComponentImpl = this;

		/**
		 * The sole source of repositories, session state, preferences and other app-wide services
		 * for every injection below. It is set once in the constructor and never replaced.
		 */
		private final ApplicationComponent applicationComponent;

		/**
		 * Stores the parent without checking it. Non-null parents are guaranteed only when the
		 * component is built through Factory.create, which performs the null check.
		 */
		SavingsComponentImpl(ApplicationComponent applicationComponentParam) {
			this.applicationComponent = applicationComponentParam;
		}

		/**
		 * The activity overloads all work the same way: the matching private helper fills the
		 * fields and returns the instance, and the return value is discarded here. Java picks the
		 * overload from the argument's declared type at compile time, so an activity passed under
		 * a supertype reference will not reach its specific overload.
		 */
		@Override
		public void inject(SavingsActivity activity) {
			injectSavingsActivity(activity);
		}

		/**
		 * Gets only the shared base-activity fields. No product-specific dependency is added for
		 * this screen.
		 */
		@Override
		public void inject(SavingsProductsActivity activity) {
			injectSavingsProductsActivity(activity);
		}

		/**
		 * Gets the same ten base-activity fields as the other screens. The tax-code view model is
		 * injected separately through its own overload further down.
		 */
		@Override
		public void inject(SavingsProductsInsertTaxActivity activity) {
			injectSavingsProductsInsertTaxActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. The saving-details data sources reach
		 * SavingDetailsViewModel through its own overload.
		 */
		@Override
		public void inject(SavingDetailsActivity activity) {
			injectSavingDetailsActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. The creation use cases go to SavingCreationViewModel
		 * rather than to the activity.
		 */
		@Override
		public void inject(SavingCreationActivity activity) {
			injectSavingCreationActivity(activity);
		}

		/**
		 * Gets only the base-activity fields, the same set DocumentsDetailsActivity receives.
		 */
		@Override
		public void inject(DocumentsActivity activity) {
			injectDocumentsActivity(activity);
		}

		/**
		 * Gets only the base-activity fields, with no document-specific dependency.
		 */
		@Override
		public void inject(DocumentsDetailsActivity activity) {
			injectDocumentsDetailsActivity(activity);
		}

		/**
		 * Unlike most activities here, this one receives two extra fields after the base set: the
		 * link-handler auth repository and the savings repository.
		 */
		@Override
		public void inject(SavingsLinkHandlerActivity activity) {
			injectSavingsLinkHandlerActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. Its payment view model receives the calculator use
		 * cases and the savings repository separately.
		 */
		@Override
		public void inject(SavingsAddFundsPaymentActivity activity) {
			injectSavingsAddFundsPaymentActivity(activity);
		}

		/**
		 * Gets only the base-activity fields, the same set as the add-funds screen.
		 */
		@Override
		public void inject(SavingsWithdrawPaymentActivity activity) {
			injectSavingsWithdrawPaymentActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. Settings logic dependencies go to
		 * SavingsSettingsViewModel.
		 */
		@Override
		public void inject(SavingsSettingsActivity activity) {
			injectSavingsSettingsActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. EditGoalViewModel receives the config repository
		 * separately.
		 */
		@Override
		public void inject(EditGoalActivity activity) {
			injectEditGoalActivity(activity);
		}

		/**
		 * Gets only the base-activity fields. Analytics for sharing is given to
		 * SavingDetailsShareViewModel instead.
		 */
		@Override
		public void inject(SavingDetailsShareActivity activity) {
			injectSavingDetailsShareActivity(activity);
		}

		/**
		 * Adds an InvestAnalytics field after the base set. The withdraw counterpart below does
		 * not get one.
		 */
		@Override
		public void inject(InvestmentsAddFundsPaymentActivity activity) {
			injectInvestmentsAddFundsPaymentActivity(activity);
		}

		/**
		 * Gets only the base-activity fields, without the analytics field its add-funds
		 * counterpart receives.
		 */
		@Override
		public void inject(InvestmentsWithdrawPaymentActivity activity) {
			injectInvestmentsWithdrawPaymentActivity(activity);
		}

		/**
		 * The view-model overloads also forward to a private helper and discard its return value.
		 * The view model must already exist, and injection runs on it after construction. Any
		 * field read inside its constructor would therefore still be unset at that point.
		 */
		@Override
		public void inject(SavingsViewModel viewModel) {
			injectSavingsViewModel(viewModel);
		}

		/**
		 * Fills repositories, analytics and the loyalty top-bar use case through the products
		 * helper.
		 */
		@Override
		public void inject(SavingsProductsViewModel viewModel) {
			injectSavingsProductsViewModel(viewModel);
		}

		/**
		 * Fills the savings and invest repositories, session state, preferences and two use cases
		 * through the details helper.
		 */
		@Override
		public void inject(SavingDetailsViewModel viewModel) {
			injectSavingDetailsViewModel(viewModel);
		}

		/**
		 * Fills the creation flow's use cases and the related repositories through the creation
		 * helper.
		 */
		@Override
		public void inject(SavingCreationViewModel viewModel) {
			injectSavingCreationViewModel(viewModel);
		}

		/**
		 * The body is empty, so calling this leaves every field of the given view model exactly as
		 * it was.
		 */
		@Override
		public void inject(FinancialStatementsViewModel viewModel) {
		}

		/**
		 * Fills repositories, the configurations use case, analytics, session and preferences
		 * through the settings helper.
		 */
		@Override
		public void inject(SavingsSettingsViewModel viewModel) {
			injectSavingsSettingsViewModel(viewModel);
		}

		/**
		 * Supplies only the config repository, through the edit-goal helper.
		 */
		@Override
		public void inject(EditGoalViewModel viewModel) {
			injectEditGoalViewModel(viewModel);
		}

		/**
		 * Supplies only the analytics object, through the share helper.
		 */
		@Override
		public void inject(SavingDetailsShareViewModel viewModel) {
			injectSavingDetailsShareViewModel(viewModel);
		}

		/**
		 * Goes through the shared payment-field setup and then adds the savings repository.
		 */
		@Override
		public void inject(SavingsAddFundsPaymentViewModel viewModel) {
			injectSavingsAddFundsPaymentViewModel(viewModel);
		}

		/**
		 * Same shared payment setup as add-funds, followed by the savings repository.
		 */
		@Override
		public void inject(SavingsWithdrawPaymentViewModel viewModel) {
			injectSavingsWithdrawPaymentViewModel(viewModel);
		}

		/**
		 * Shared payment setup, then session, savings repository, analytics and the wallets use
		 * case.
		 */
		@Override
		public void inject(InvestmentsAddFundsPaymentViewModel viewModel) {
			injectInvestmentsAddFundsPaymentViewModel(viewModel);
		}

		/**
		 * Shared payment setup, then savings repository, analytics and session.
		 */
		@Override
		public void inject(InvestmentsWithdrawPaymentViewModel viewModel) {
			injectInvestmentsWithdrawPaymentViewModel(viewModel);
		}

		/**
		 * Fills both repositories, analytics, the document-templates use case and session.
		 */
		@Override
		public void inject(DocumentsViewModel viewModel) {
			injectDocumentsViewModel(viewModel);
		}

		/**
		 * Fills places, active and invest repositories, session and analytics.
		 */
		@Override
		public void inject(SignupCitizenshipViewModel viewModel) {
			injectSignupCitizenshipViewModel(viewModel);
		}

		/**
		 * Fills places and active repositories, the signup and create-saving use cases, analytics,
		 * and the config and invest repositories.
		 */
		@Override
		public void inject(SignupTaxResidencyViewModel viewModel) {
			injectSignupTaxResidencyViewModel(viewModel);
		}

		/**
		 * Fills the invest and config repositories, analytics and the create-saving use case.
		 */
		@Override
		public void inject(InvestmentFundDetailsViewModel viewModel) {
			injectInvestmentFundDetailsViewModel(viewModel);
		}

		/**
		 * Supplies only the savings and invest repositories.
		 */
		@Override
		public void inject(DocumentViewerViewModel viewModel) {
			injectDocumentViewerViewModel(viewModel);
		}

		/**
		 * Supplies the savings repository, session variables and active repository.
		 */
		@Override
		public void inject(SavingsProductsTaxCodeViewModel viewModel) {
			injectSavingsProductsTaxCodeViewModel(viewModel);
		}

		/**
		 * Supplies the savings repository and session variables.
		 */
		@Override
		public void inject(DocumentsPeriodSelectorViewModel viewModel) {
			injectDocumentsPeriodSelectorViewModel(viewModel);
		}

		/**
		 * Builds a new ProfileData from three parent services on every call. Each wrapped value is
		 * null-checked first, so a null from the parent throws here, before the ProfileData
		 * exists. Example: injecting two activities runs this method twice and gives each activity
		 * its own ProfileData.
		 */
		ProfileData profileData() {
			return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
		}

		/**
		 * Wraps the parent's analytics tracker in a fresh InvestAnalytics on each call. Activities
		 * and view models in the same screen therefore hold different InvestAnalytics objects,
		 * even when both feed one tracker.
		 */
		InvestAnalytics investAnalytics() {
			return new InvestAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
		}

		/**
		 * Creates the loyalty top-bar use case from the application context, config repository and
		 * session variables. A new instance is built per injection, so no state it holds carries
		 * over between view models.
		 */
		GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase() {
			return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
		}

		/**
		 * Creates a configurations use case backed by the savings repository. The details and
		 * settings view models each receive their own instance.
		 */
		SetConfigurationsUseCase setConfigurationsUseCase() {
			return new SetConfigurationsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
		}

		/**
		 * Creates a wallets use case from four parent services, null-checked in argument order:
		 * profile, active, session, context. If the profile repository is null, the other three
		 * are never requested.
		 */
		GetWalletsUseCase getWalletsUseCase() {
			return new GetWalletsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
		}

		/**
		 * Creates a create-saving use case on the savings repository. The creation, tax-residency
		 * and fund-details view models each receive a separate copy.
		 */
		CreateSavingUseCase createSavingUseCase() {
			return new CreateSavingUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
		}

		/**
		 * Creates the image-update use case from the active and savings repositories. Only the
		 * creation view model uses it.
		 */
		UpdateSavingImageUseCase updateSavingImageUseCase() {
			return new UpdateSavingImageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
		}

		/**
		 * Creates the saving-configuration use case on the invest repository, fresh for each
		 * caller.
		 */
		CreateSavingConfigurationUseCase createSavingConfigurationUseCase(
				) {
			return new CreateSavingConfigurationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
		}

		/**
		 * Creates the document-templates use case from the invest repository and the preferences
		 * source. Only the documents view model receives it.
		 */
		GetDocumentTemplatesUseCase getDocumentTemplatesUseCase() {
			return new GetDocumentTemplatesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
		}

		/**
		 * Creates the signup-profile use case on the invest repository. Only the tax-residency
		 * view model consumes it.
		 */
		SignupProfileUseCase signupProfileUseCase() {
			return new SignupProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
		}

		/**
		 * Sets the ten base-activity fields in a fixed order, and every activity helper below
		 * repeats this order. Each parent value is null-checked just before it is stored, so a
		 * null stops injection with earlier fields already set and later ones still empty.
		 * Example: this one call asks the parent for activeRepository, oldAuthRepository and
		 * profileRepository twice each, once inside profileData() and once directly.
		 */
		private SavingsActivity injectSavingsActivity(SavingsActivity instance) {
			BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
			BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
			// Receives a new ProfileData built just for this activity, not one shared with other
			// screens.
			BaseActivity_MembersInjector.injectProfileData(instance, profileData());
			BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
			BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
			BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
			BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
			// The last base field. Activity helpers that add their own fields do so only after
			// this one.
			BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
			return instance;
		}

		/**
		 * Uses the same base-field sequence as injectSavingsActivity, with nothing added.
		 */
		private SavingsProductsActivity injectSavingsProductsActivity(
				SavingsProductsActivity instance) {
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
		 * Base fields only. The tax-code data sources reach the screen through its view model.
		 */
		private SavingsProductsInsertTaxActivity injectSavingsProductsInsertTaxActivity(
				SavingsProductsInsertTaxActivity instance) {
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
		 * Base fields only, set in the shared order.
		 */
		private SavingDetailsActivity injectSavingDetailsActivity(
				SavingDetailsActivity instance) {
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
		 * Base fields only. Creation use cases are supplied to the view model instead.
		 */
		private SavingCreationActivity injectSavingCreationActivity(
				SavingCreationActivity instance) {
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
		 * Base fields only, identical to the details-activity helper that follows.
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
		 * Base fields only, the same sequence as the documents list screen.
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
		 * Sets the base fields first, then the link-handler fields. Those later injections rely on
		 * the base setup having succeeded, because any null check failing earlier aborts the
		 * method before them.
		 */
		private SavingsLinkHandlerActivity injectSavingsLinkHandlerActivity(
				SavingsLinkHandlerActivity instance) {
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
			// Stores oldAuthRepository a second time, now through the link-handler base injector.
			// As a result the parent is asked for it three times during this one injection,
			// counting the call inside profileData().
			LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
			// The savings repository is the only savings-specific field an activity in this
			// component receives.
			SavingsLinkHandlerActivity_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			return instance;
		}

		/**
		 * Base fields only. Amount handling is wired into the matching payment view model.
		 */
		private SavingsAddFundsPaymentActivity injectSavingsAddFundsPaymentActivity(
				SavingsAddFundsPaymentActivity instance) {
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
		 * Base fields only, matching the add-funds activity helper.
		 */
		private SavingsWithdrawPaymentActivity injectSavingsWithdrawPaymentActivity(
				SavingsWithdrawPaymentActivity instance) {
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
		 * Base fields only, in the shared order.
		 */
		private SavingsSettingsActivity injectSavingsSettingsActivity(
				SavingsSettingsActivity instance) {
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
		 * Base fields only. The config repository goes to EditGoalViewModel.
		 */
		private EditGoalActivity injectEditGoalActivity(EditGoalActivity instance) {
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
		 * Base fields only. Share analytics is given to the view model.
		 */
		private SavingDetailsShareActivity injectSavingDetailsShareActivity(
				SavingDetailsShareActivity instance) {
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
		 * Base fields first, then analytics as the final step.
		 */
		private InvestmentsAddFundsPaymentActivity injectInvestmentsAddFundsPaymentActivity(
				InvestmentsAddFundsPaymentActivity instance) {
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
			// Gives this activity its own InvestAnalytics, separate from the one its view model
			// receives in injectInvestmentsAddFundsPaymentViewModel.
			InvestmentsAddFundsPaymentActivity_MembersInjector.injectAnalytics(instance, investAnalytics());
			return instance;
		}

		/**
		 * Base fields only. This activity gets no analytics field, although its view model does.
		 */
		private InvestmentsWithdrawPaymentActivity injectInvestmentsWithdrawPaymentActivity(
				InvestmentsWithdrawPaymentActivity instance) {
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
		 * Sets eight fields on the savings home view model. Two of them are new objects made per
		 * call, analytics and the loyalty top-bar use case; the rest are parent services
		 * null-checked in this order.
		 */
		private SavingsViewModel injectSavingsViewModel(SavingsViewModel instance) {
			SavingsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			SavingsViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			SavingsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			SavingsViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
			SavingsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
			// Fresh InvestAnalytics for this view model, distinct from any other screen's.
			SavingsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			// Builds the loyalty use case now, so its three parent values are requested only when
			// this line runs.
			SavingsViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
			SavingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
			return instance;
		}

		/**
		 * Sets five fields. As on the home screen, analytics and the loyalty use case are created
		 * fresh, while the repositories come from the parent.
		 */
		private SavingsProductsViewModel injectSavingsProductsViewModel(
				SavingsProductsViewModel instance) {
			SavingsProductsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			SavingsProductsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			SavingsProductsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
			SavingsProductsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			SavingsProductsViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
			return instance;
		}

		/**
		 * Sets seven fields on the details view model. Two use cases and analytics are built per
		 * call. Example: the parent's sessionVariables() is called twice here, once directly and
		 * once inside getWalletsUseCase().
		 */
		private SavingDetailsViewModel injectSavingDetailsViewModel(
				SavingDetailsViewModel instance) {
			SavingDetailsViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			SavingDetailsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			// Gives this view model its own configurations use case, not the instance held by the
			// settings view model.
			SavingDetailsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, setConfigurationsUseCase());
			SavingDetailsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			SavingDetailsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			SavingDetailsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
			// Built last. Its four parent lookups therefore run only after every earlier field has
			// been stored.
			SavingDetailsViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCase());
			return instance;
		}

		/**
		 * Sets seven fields, four of them new use cases. Example: the parent's savingsRepository()
		 * is called twice, inside createSavingUseCase() and inside updateSavingImageUseCase(), so
		 * the two use cases share a repository only if the parent returns the same object.
		 */
		private SavingCreationViewModel injectSavingCreationViewModel(
				SavingCreationViewModel instance) {
			SavingCreationViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			SavingCreationViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCase());
			SavingCreationViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
			SavingCreationViewModel_MembersInjector.injectUpdateSavingImageUseCase(instance, updateSavingImageUseCase());
			// The configuration use case draws on the invest repository, which is also injected
			// directly on the next line.
			SavingCreationViewModel_MembersInjector.injectCreateSavingConfigurationUseCase(instance, createSavingConfigurationUseCase());
			SavingCreationViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			SavingCreationViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			return instance;
		}

		/**
		 * Sets six fields. The configurations use case and analytics are newly built. The
		 * repositories, session and preferences come from the parent.
		 */
		private SavingsSettingsViewModel injectSavingsSettingsViewModel(
				SavingsSettingsViewModel instance) {
			SavingsSettingsViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			SavingsSettingsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			SavingsSettingsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, setConfigurationsUseCase());
			SavingsSettingsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			SavingsSettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			SavingsSettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
			return instance;
		}

		/**
		 * Only the config repository is supplied. Any other field the edit-goal view model
		 * declares stays as it was.
		 */
		private EditGoalViewModel injectEditGoalViewModel(EditGoalViewModel instance) {
			EditGoalViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
			return instance;
		}

		/**
		 * Only analytics is supplied, and it is a new InvestAnalytics per injection.
		 */
		private SavingDetailsShareViewModel injectSavingDetailsShareViewModel(
				SavingDetailsShareViewModel instance) {
			SavingDetailsShareViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			return instance;
		}

		/**
		 * Sets the five payment fields shared by all four payment view models, then the
		 * type-specific one. The four amount use cases are created with no arguments, so they take
		 * nothing from the parent.
		 */
		private SavingsAddFundsPaymentViewModel injectSavingsAddFundsPaymentViewModel(
				SavingsAddFundsPaymentViewModel instance) {
			PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			// A new, argument-free instance per view model. No amount-input state is shared
			// between payment screens.
			PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
			PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
			PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
			PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
			// Only this repository is specific to add-funds savings payments. Everything before it
			// comes from the shared payment setup.
			SavingsAddFundsPaymentViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			return instance;
		}

		/**
		 * Same five shared payment fields as add-funds, then the savings repository.
		 */
		private SavingsWithdrawPaymentViewModel injectSavingsWithdrawPaymentViewModel(
				SavingsWithdrawPaymentViewModel instance) {
			PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
			PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
			PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
			PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
			// Set through the withdraw view model's own injector, after the shared payment fields.
			SavingsWithdrawPaymentViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			return instance;
		}

		/**
		 * Five shared payment fields, then four type-specific ones. The specific fields include a
		 * fresh wallets use case, whose construction asks the parent for active repository,
		 * profile repository, session and context again.
		 */
		private InvestmentsAddFundsPaymentViewModel injectInvestmentsAddFundsPaymentViewModel(
				InvestmentsAddFundsPaymentViewModel instance) {
			PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
			PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
			PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
			PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
			// Session variables are set here before the savings repository. Its withdraw
			// counterpart sets them last.
			InvestmentsAddFundsPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			InvestmentsAddFundsPaymentViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			InvestmentsAddFundsPaymentViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			// Built last, so its parent lookups run after every other field of this view model has
			// been stored.
			InvestmentsAddFundsPaymentViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCase());
			return instance;
		}

		/**
		 * Five shared payment fields, then savings repository, analytics and session. No wallets
		 * use case is supplied here.
		 */
		private InvestmentsWithdrawPaymentViewModel injectInvestmentsWithdrawPaymentViewModel(
				InvestmentsWithdrawPaymentViewModel instance) {
			PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
			PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
			PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
			PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
			InvestmentsWithdrawPaymentViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			// A new InvestAnalytics, independent of any other screen's.
			InvestmentsWithdrawPaymentViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			InvestmentsWithdrawPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			return instance;
		}

		/**
		 * Sets five fields. Analytics and the document-templates use case are built per call.
		 * Example: investRepository() is requested twice, once directly and once for the templates
		 * use case.
		 */
		private DocumentsViewModel injectDocumentsViewModel(DocumentsViewModel instance) {
			DocumentsViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			DocumentsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			DocumentsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			// The templates use case also draws on preferencesDataSource(). That call runs only at
			// this point in the sequence.
			DocumentsViewModel_MembersInjector.injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCase());
			DocumentsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			return instance;
		}

		/**
		 * Sets five fields. Analytics is the only newly built object; the four others come from
		 * the parent, checked in the order written.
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
		 * Sets seven fields, including two new use cases. Example: investRepository() is requested
		 * twice, inside signupProfileUseCase() and directly on the last line.
		 */
		private SignupTaxResidencyViewModel injectSignupTaxResidencyViewModel(
				SignupTaxResidencyViewModel instance) {
			SignupTaxResidencyViewModel_MembersInjector.injectPlacesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placesRepository()));
			SignupTaxResidencyViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			SignupTaxResidencyViewModel_MembersInjector.injectSignupProfileUseCase(instance, signupProfileUseCase());
			SignupTaxResidencyViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			// A new create-saving use case, built on the parent's savings repository.
			SignupTaxResidencyViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
			SignupTaxResidencyViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
			SignupTaxResidencyViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			return instance;
		}

		/**
		 * Sets four fields. Analytics and the create-saving use case are built fresh; the invest
		 * and config repositories come from the parent.
		 */
		private InvestmentFundDetailsViewModel injectInvestmentFundDetailsViewModel(
				InvestmentFundDetailsViewModel instance) {
			InvestmentFundDetailsViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			InvestmentFundDetailsViewModel_MembersInjector.injectAnalytics(instance, investAnalytics());
			InvestmentFundDetailsViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
			InvestmentFundDetailsViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCase());
			return instance;
		}

		/**
		 * Only the savings and invest repositories are supplied. No analytics or session object is
		 * given to the document viewer.
		 */
		private DocumentViewerViewModel injectDocumentViewerViewModel(
				DocumentViewerViewModel instance) {
			DocumentViewerViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			DocumentViewerViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
			return instance;
		}

		/**
		 * Sets three parent-provided fields in this order. A null savings repository would stop
		 * injection before the session or active repository is set.
		 */
		private SavingsProductsTaxCodeViewModel injectSavingsProductsTaxCodeViewModel(
				SavingsProductsTaxCodeViewModel instance) {
			SavingsProductsTaxCodeViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			SavingsProductsTaxCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			SavingsProductsTaxCodeViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
			return instance;
		}

		/**
		 * Sets the savings repository and then the session variables. Both come directly from the
		 * parent, and no new objects are created.
		 */
		private DocumentsPeriodSelectorViewModel injectDocumentsPeriodSelectorViewModel(
				DocumentsPeriodSelectorViewModel instance) {
			DocumentsPeriodSelectorViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
			DocumentsPeriodSelectorViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
			return instance;
		}
	}
}
