/*
 * Builds the Flexben feature's dependency graph on top of an ApplicationComponent and fills the
 * injectable fields of two activities and the feature's view models. A caller gets a factory
 * through factory(), passes the application component to create(), and then calls an inject
 * overload on an object it has already constructed. Each overload forwards to a private method
 * that writes the target's fields one at a time through the matching MembersInjector helpers.
 * Nothing is cached: each value is either read from the application component or built anew while
 * the inject call runs. Every value read from the application component is checked for null first,
 * and the application component reference is the only state the component keeps.
 */
package com.ralvivel.consumer.flexben.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.consumer.flexben.presentation.FlexbenActivity;
import com.ralvivel.consumer.flexben.presentation.FlexbenLinkActivity;
import com.ralvivel.consumer.flexben.presentation.FlexbenLinkActivity_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.camera.camera.FlexbenCameraViewModel;
import com.ralvivel.consumer.flexben.presentation.camera.camera.FlexbenCameraViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.camera.preview.PreviewFileViewModel;
import com.ralvivel.consumer.flexben.presentation.camera.preview.PreviewFileViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel;
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.BeneficiaryDetailViewModel;
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.BeneficiaryDetailViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.FamilyBeneficiariesViewModel;
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.FamilyBeneficiariesViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.family_discover.FamilyDiscoverViewModel;
import com.ralvivel.consumer.flexben.presentation.family.family_discover.FamilyDiscoverViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.FamilyMemberInfoViewModel;
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.FamilyMemberInfoViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.FamilyMemberReviewInfoViewModel;
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.FamilyMemberReviewInfoViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateViewModel;
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.FringeConversionViewModel;
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.FringeConversionViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.home.FlexbenHomeViewModel;
import com.ralvivel.consumer.flexben.presentation.home.FlexbenHomeViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.learn_more.FlexbenLearnMoreViewModel;
import com.ralvivel.consumer.flexben.presentation.learn_more.FlexbenLearnMoreViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentViewModel;
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.PensionFundDiscoverViewModel;
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.PensionFundDiscoverViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.PensionFundSearchViewModel;
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.PensionFundSearchViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.AllPurchasesViewModel;
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.AllPurchasesViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailViewModel;
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementCategoriesViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementCategoriesViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementTypesViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementTypesViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.ReimbursementInfoViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.ReimbursementInfoViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.ReimbursementReviewInfoViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.ReimbursementReviewInfoViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.SelfDeclarationViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.SelfDeclarationViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentViewModel_MembersInjector;
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ReimbursementDiscoverViewModel;
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ReimbursementDiscoverViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Offers static access only, and the private constructor blocks instances, so factory() is the
 * sole way to reach the component.
 */
public final class DaggerFlexbenComponent {
  private DaggerFlexbenComponent() {
  }

  /**
   * Returns a new Factory on every call. The factory holds no state, so each create call yields a
   * separate FlexbenComponentImpl, and that component draws all its values from the application
   * component it was given.
   */
  public static FlexbenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The feature component can only be made from an ApplicationComponent. That component supplies
   * every repository, session object, preference source and handler that the inject methods below
   * hand out.
   */
  private static final class Factory implements FlexbenComponent.Factory {
    @Override
    public FlexbenComponent create(ApplicationComponent applicationComponent) {
      // A null application component is rejected here with a NullPointerException. The failure
      // therefore shows up at creation time, not later inside an inject call where each getter
      // would be called on null.
      Preconditions.checkNotNull(applicationComponent);
      return new FlexbenComponentImpl(applicationComponent);
    }
  }

  /**
   * Implements every inject overload of FlexbenComponent by forwarding to a private helper. The
   * only thing this object keeps is the application component, and it rebuilds composite objects
   * such as analytics and use cases on each request.
   */
  private static final class FlexbenComponentImpl implements FlexbenComponent {
    /**
     * Source of every external dependency. It is read again on every inject call, so targets
     * receive whatever the application component returns at that moment, not values captured when
     * create ran.
     */
    private final ApplicationComponent applicationComponent;

    private final FlexbenComponentImpl flexbenComponentImpl = this;

    /**
     * Only stores the reference and asks the application component for nothing. A getter that
     * would return null is therefore not noticed until the first inject call that uses it.
     */
    FlexbenComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a fresh ProfileData on each call from the active, old auth and profile repositories.
     * Both activities receive their own ProfileData, and each activity also gets the results of
     * those same three getters as separate fields.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application analytics tracker in a new FlexbenAnalytics on every call. Each view
     * model that takes analytics gets its own instance, made during its injection, so no
     * FlexbenAnalytics object is shared between screens.
     */
    FlexbenAnalytics flexbenAnalytics() {
      return new FlexbenAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Pairs the Flexben repository with the session variables into a new upload use case on each
     * call. Only the family certificate upload and reimbursement review view models receive it.
     */
    UploadDocumentToBucketUseCase uploadDocumentToBucketUseCase() {
      return new UploadDocumentToBucketUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Each public inject overload forwards to its private helper and ignores the returned
     * instance. The target must already exist, and its injected fields stay unset until the call
     * returns, so the target cannot rely on them in its constructor.
     */
    @Override
    public void inject(FlexbenActivity activity) {
      injectFlexbenActivity(activity);
    }

    /**
     * The link activity goes through a longer helper than FlexbenActivity, which adds
     * link-handling and profile-flow members on top of the base activity members.
     */
    @Override
    public void inject(FlexbenLinkActivity activity) {
      injectFlexbenLinkActivity(activity);
    }

    @Override
    public void inject(FlexbenHomeViewModel flexbenHomeViewModel) {
      injectFlexbenHomeViewModel(flexbenHomeViewModel);
    }

    @Override
    public void inject(FlexbenLearnMoreViewModel flexbenLearnMoreViewModel) {
      injectFlexbenLearnMoreViewModel(flexbenLearnMoreViewModel);
    }

    @Override
    public void inject(PensionFundDiscoverViewModel pensionFundDiscoverViewModel) {
      injectPensionFundDiscoverViewModel(pensionFundDiscoverViewModel);
    }

    @Override
    public void inject(FringeConversionViewModel fringeConversionViewModel) {
      injectFringeConversionViewModel(fringeConversionViewModel);
    }

    @Override
    public void inject(ReimbursementDiscoverViewModel reimbursementDiscoverViewModel) {
      injectReimbursementDiscoverViewModel(reimbursementDiscoverViewModel);
    }

    @Override
    public void inject(FamilyMemberInfoViewModel familyMemberInfoViewModel) {
      injectFamilyMemberInfoViewModel(familyMemberInfoViewModel);
    }

    @Override
    public void inject(FamilyDiscoverViewModel familyDiscoverViewModel) {
      injectFamilyDiscoverViewModel(familyDiscoverViewModel);
    }

    @Override
    public void inject(FamilyMemberReviewInfoViewModel familyMemberReviewInfoViewModel) {
      injectFamilyMemberReviewInfoViewModel(familyMemberReviewInfoViewModel);
    }

    @Override
    public void inject(FlexbenFamilyProfileContentViewModel flexbenFamilyProfileContentViewModel) {
      injectFlexbenFamilyProfileContentViewModel(flexbenFamilyProfileContentViewModel);
    }

    @Override
    public void inject(FamilyBeneficiariesViewModel familyBeneficiariesViewModel) {
      injectFamilyBeneficiariesViewModel(familyBeneficiariesViewModel);
    }

    @Override
    public void inject(BeneficiaryDetailViewModel beneficiaryDetailViewModel) {
      injectBeneficiaryDetailViewModel(beneficiaryDetailViewModel);
    }

    @Override
    public void inject(FamilyUploadCertificateViewModel familyUploadCertificateViewModel) {
      injectFamilyUploadCertificateViewModel(familyUploadCertificateViewModel);
    }

    @Override
    public void inject(FlexbenCameraViewModel flexbenCameraViewModel) {
      injectFlexbenCameraViewModel(flexbenCameraViewModel);
    }

    /**
     * The payment screen needs both the shared payment base members and its Flexben-specific ones,
     * which its helper sets in two groups.
     */
    @Override
    public void inject(FlexbenPaymentViewModel flexbenPaymentViewModel) {
      injectFlexbenPaymentViewModel(flexbenPaymentViewModel);
    }

    @Override
    public void inject(ReimbursementCategoriesViewModel reimbursementCategoriesViewModel) {
      injectReimbursementCategoriesViewModel(reimbursementCategoriesViewModel);
    }

    @Override
    public void inject(ReimbursementTypesViewModel reimbursementTypesViewModel) {
      injectReimbursementTypesViewModel(reimbursementTypesViewModel);
    }

    @Override
    public void inject(PensionFundSearchViewModel pensionFundSearchViewModel) {
      injectPensionFundSearchViewModel(pensionFundSearchViewModel);
    }

    @Override
    public void inject(ReimbursementInfoViewModel reimbursementInfoViewModel) {
      injectReimbursementInfoViewModel(reimbursementInfoViewModel);
    }

    @Override
    public void inject(ReimbursementCreationContentViewModel reimbursementCreationContentViewModel) {
      injectReimbursementCreationContentViewModel(reimbursementCreationContentViewModel);
    }

    @Override
    public void inject(PreviewFileViewModel previewFileViewModel) {
      injectPreviewFileViewModel(previewFileViewModel);
    }

    @Override
    public void inject(UploadReimbursementDocumentViewModel uploadReimbursementDocumentViewModel) {
      injectUploadReimbursementDocumentViewModel(uploadReimbursementDocumentViewModel);
    }

    @Override
    public void inject(SelfDeclarationViewModel selfDeclarationViewModel) {
      injectSelfDeclarationViewModel(selfDeclarationViewModel);
    }

    @Override
    public void inject(ReimbursementReviewInfoViewModel reimbursementReviewInfoViewModel) {
      injectReimbursementReviewInfoViewModel(reimbursementReviewInfoViewModel);
    }

    @Override
    public void inject(AllPurchasesViewModel allPurchasesViewModel) {
      injectAllPurchasesViewModel(allPurchasesViewModel);
    }

    @Override
    public void inject(PurchaseDetailViewModel purchaseDetailViewModel) {
      injectPurchaseDetailViewModel(purchaseDetailViewModel);
    }

    @Override
    public void inject(UploadIdViewModel uploadIdViewModel) {
      injectUploadIdViewModel(uploadIdViewModel);
    }

    /**
     * Sets the ten members written through BaseActivity_MembersInjector in a fixed order. If any
     * getter returns null, the NullPointerException stops the sequence and leaves the members
     * already written in place on the activity.
     */
    private FlexbenActivity injectFlexbenActivity(FlexbenActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() calls activeRepository, oldAuthRepository and profileRepository itself.
      // Those getters are then called again for the separate repository fields on the following
      // lines.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The member named auth repository receives oldAuthRepository, the same getter that
      // profileData() and the link handler use.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Repeats the ten base-activity assignments of injectFlexbenActivity and then sets the
     * link-handler member, followed by the activity's own profile flow. Any change to the
     * base-activity members has to be made in both helpers, because they list the calls
     * separately.
     */
    private FlexbenLinkActivity injectFlexbenLinkActivity(FlexbenLinkActivity instance) {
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
      // The link handler gets the oldAuthRepository result once more, in its own field, separate
      // from the base activity's auth repository set just above.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // This is the only place that asks the application component for its profile flow.
      FlexbenLinkActivity_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * The home screen takes the Flexben repository, preferences, the active repository and a new
     * analytics object.
     */
    private FlexbenHomeViewModel injectFlexbenHomeViewModel(FlexbenHomeViewModel instance) {
      FlexbenHomeViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FlexbenHomeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The member written by injectRepository here receives the active repository, as in
      // FamilyBeneficiariesViewModel. In the payment, purchases, upload, self-declaration and ID
      // view models, injectRepository receives the Flexben repository instead.
      FlexbenHomeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      FlexbenHomeViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Needs only session variables, with no repository and no analytics.
     */
    private FlexbenLearnMoreViewModel injectFlexbenLearnMoreViewModel(FlexbenLearnMoreViewModel instance) {
      FlexbenLearnMoreViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The Flexben repository plus a new analytics object is the pattern shared by most discover,
     * family and search screens in this component.
     */
    private PensionFundDiscoverViewModel injectPensionFundDiscoverViewModel(PensionFundDiscoverViewModel instance) {
      PensionFundDiscoverViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      PensionFundDiscoverViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Same two members as the pension fund discover screen, each resolved again for this
     * injection.
     */
    private FringeConversionViewModel injectFringeConversionViewModel(FringeConversionViewModel instance) {
      FringeConversionViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FringeConversionViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Same repository-and-analytics pair; the analytics object comes from a new flexbenAnalytics()
     * call.
     */
    private ReimbursementDiscoverViewModel injectReimbursementDiscoverViewModel(ReimbursementDiscoverViewModel instance) {
      ReimbursementDiscoverViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ReimbursementDiscoverViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Gets the Flexben repository and a new analytics object, with no session variables or
     * preferences.
     */
    private FamilyMemberInfoViewModel injectFamilyMemberInfoViewModel(FamilyMemberInfoViewModel instance) {
      FamilyMemberInfoViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FamilyMemberInfoViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Same repository-and-analytics pair as the other discover screens.
     */
    private FamilyDiscoverViewModel injectFamilyDiscoverViewModel(FamilyDiscoverViewModel instance) {
      FamilyDiscoverViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FamilyDiscoverViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Gets the Flexben repository and preferences. Unlike the family screens around it, it
     * receives no FlexbenAnalytics.
     */
    private FamilyMemberReviewInfoViewModel injectFamilyMemberReviewInfoViewModel(FamilyMemberReviewInfoViewModel instance) {
      FamilyMemberReviewInfoViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FamilyMemberReviewInfoViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Besides the repository-and-analytics pair, this view model also receives the preferences
     * source.
     */
    private FlexbenFamilyProfileContentViewModel injectFlexbenFamilyProfileContentViewModel(FlexbenFamilyProfileContentViewModel instance) {
      FlexbenFamilyProfileContentViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FlexbenFamilyProfileContentViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      FlexbenFamilyProfileContentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Receives both the Flexben repository and the active repository, the latter through
     * injectRepository, along with a new analytics object.
     */
    private FamilyBeneficiariesViewModel injectFamilyBeneficiariesViewModel(FamilyBeneficiariesViewModel instance) {
      FamilyBeneficiariesViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FamilyBeneficiariesViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      FamilyBeneficiariesViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Same repository-and-analytics pair as the other family detail screens.
     */
    private BeneficiaryDetailViewModel injectBeneficiaryDetailViewModel(BeneficiaryDetailViewModel instance) {
      BeneficiaryDetailViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      BeneficiaryDetailViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * The largest view model graph here. It takes the repository and session variables from the
     * application component, a new analytics object and upload use case from the helper builders,
     * and two use cases built with no arguments. None of these objects is shared with another view
     * model, since each one is created inside this call.
     */
    private FamilyUploadCertificateViewModel injectFamilyUploadCertificateViewModel(FamilyUploadCertificateViewModel instance) {
      FamilyUploadCertificateViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FamilyUploadCertificateViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      FamilyUploadCertificateViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      // The upload use case reads the Flexben repository and session variables a second time,
      // separately from the two fields set just above.
      FamilyUploadCertificateViewModel_MembersInjector.injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCase());
      // ValidateFlexbenDocumentUseCase and MergeFileUrisIntoPdfUseCase take no constructor
      // arguments. They are built anew for each injection, here and in the reimbursement upload,
      // self-declaration and ID upload view models.
      FamilyUploadCertificateViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, new ValidateFlexbenDocumentUseCase());
      FamilyUploadCertificateViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, new MergeFileUrisIntoPdfUseCase());
      return instance;
    }

    /**
     * Gets the Flexben repository and a new analytics object; the camera screen takes nothing else
     * from this component.
     */
    private FlexbenCameraViewModel injectFlexbenCameraViewModel(FlexbenCameraViewModel instance) {
      FlexbenCameraViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FlexbenCameraViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Sets the payment base members first through PaymentViewModel_MembersInjector, then the
     * Flexben-specific ones. The four calculator and amount use cases are new instances with no
     * arguments.
     */
    private FlexbenPaymentViewModel injectFlexbenPaymentViewModel(FlexbenPaymentViewModel instance) {
      // The payment base receives the active repository. The Flexben repository goes separately
      // into the field set by FlexbenPaymentViewModel_MembersInjector.injectRepository further
      // down.
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      // The field named repository on the Flexben payment layer receives the Flexben repository,
      // not the active one used by the base.
      FlexbenPaymentViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FlexbenPaymentViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * The categories and types screens receive identical members in the same order: session
     * variables, Flexben repository and a new analytics object.
     */
    private ReimbursementCategoriesViewModel injectReimbursementCategoriesViewModel(ReimbursementCategoriesViewModel instance) {
      ReimbursementCategoriesViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ReimbursementCategoriesViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ReimbursementCategoriesViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Mirrors the categories screen exactly, so a new member added to one of these two screens is
     * not picked up by the other.
     */
    private ReimbursementTypesViewModel injectReimbursementTypesViewModel(ReimbursementTypesViewModel instance) {
      ReimbursementTypesViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ReimbursementTypesViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ReimbursementTypesViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * The pension fund search screen uses the same repository-and-analytics pair as its discover
     * screen.
     */
    private PensionFundSearchViewModel injectPensionFundSearchViewModel(PensionFundSearchViewModel instance) {
      PensionFundSearchViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      PensionFundSearchViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Same three members, in the same order, as the categories and types screens.
     */
    private ReimbursementInfoViewModel injectReimbursementInfoViewModel(ReimbursementInfoViewModel instance) {
      ReimbursementInfoViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ReimbursementInfoViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ReimbursementInfoViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Only the Flexben repository, with no analytics or session variables.
     */
    private ReimbursementCreationContentViewModel injectReimbursementCreationContentViewModel(ReimbursementCreationContentViewModel instance) {
      ReimbursementCreationContentViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      return instance;
    }

    /**
     * Analytics is set before the repository here. The order carries no dependency, because
     * neither value is derived from the other.
     */
    private PreviewFileViewModel injectPreviewFileViewModel(PreviewFileViewModel instance) {
      PreviewFileViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      PreviewFileViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      return instance;
    }

    /**
     * Gets exactly the same five values, in the same order, as SelfDeclarationViewModel: the
     * Flexben repository as repository, session variables, the two document use cases with no
     * arguments, and a new analytics object.
     */
    private UploadReimbursementDocumentViewModel injectUploadReimbursementDocumentViewModel(UploadReimbursementDocumentViewModel instance) {
      UploadReimbursementDocumentViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      UploadReimbursementDocumentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      UploadReimbursementDocumentViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, new ValidateFlexbenDocumentUseCase());
      UploadReimbursementDocumentViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, new MergeFileUrisIntoPdfUseCase());
      UploadReimbursementDocumentViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Matches the reimbursement document upload screen member for member, each value built again
     * for this injection.
     */
    private SelfDeclarationViewModel injectSelfDeclarationViewModel(SelfDeclarationViewModel instance) {
      SelfDeclarationViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      SelfDeclarationViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SelfDeclarationViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, new ValidateFlexbenDocumentUseCase());
      SelfDeclarationViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, new MergeFileUrisIntoPdfUseCase());
      SelfDeclarationViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * Five members: session variables, preferences and the Flexben repository from the application
     * component, plus a new analytics object and a new upload-to-bucket use case. Each of the two
     * helper builders runs once for this injection.
     */
    private ReimbursementReviewInfoViewModel injectReimbursementReviewInfoViewModel(ReimbursementReviewInfoViewModel instance) {
      ReimbursementReviewInfoViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ReimbursementReviewInfoViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      ReimbursementReviewInfoViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      ReimbursementReviewInfoViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      // Besides the family certificate screen, this is the only view model that receives the
      // upload-to-bucket use case.
      ReimbursementReviewInfoViewModel_MembersInjector.injectUploadDocumentToBucketUseCase(instance, uploadDocumentToBucketUseCase());
      return instance;
    }

    /**
     * The purchases list gets analytics, while the purchase detail screen below gets only the
     * repository.
     */
    private AllPurchasesViewModel injectAllPurchasesViewModel(AllPurchasesViewModel instance) {
      AllPurchasesViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      AllPurchasesViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      return instance;
    }

    /**
     * The Flexben repository is the single member set, through a field named repository.
     */
    private PurchaseDetailViewModel injectPurchaseDetailViewModel(PurchaseDetailViewModel instance) {
      PurchaseDetailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      return instance;
    }

    /**
     * Like the other document screens, it gets the two document use cases with no arguments, but
     * it receives no session variables.
     */
    private UploadIdViewModel injectUploadIdViewModel(UploadIdViewModel instance) {
      UploadIdViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      UploadIdViewModel_MembersInjector.injectAnalytics(instance, flexbenAnalytics());
      UploadIdViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, new ValidateFlexbenDocumentUseCase());
      UploadIdViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, new MergeFileUrisIntoPdfUseCase());
      return instance;
    }
  }
}
