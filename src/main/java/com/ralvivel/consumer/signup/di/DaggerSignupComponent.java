/*
 * Builds the dependency graph for the signup screens on top of one ApplicationComponent. factory()
 * returns a Factory, and its create call rejects a null parent and wraps the parent in
 * SignupComponentImpl. Each public inject overload forwards to a private method that writes
 * dependencies into an activity, fragment or view model that already exists, using the matching
 * *_MembersInjector static setters. Where a target also gets BaseActivity or BaseFragment setters,
 * those run first. Every dependency comes either straight from a parent accessor, passed through
 * Dagger's checkNotNullFromComponent, or from a local provision method that calls new on each use.
 * Nothing is cached here, so the parent is the only shared state, and a target must be injected
 * before it reads any injected field.
 */
package com.ralvivel.consumer.signup.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.birth.BirthDetailsFragment;
import com.ralvivel.consumer.signup.birth.BirthDetailsViewModel;
import com.ralvivel.consumer.signup.birth.BirthDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailFragment;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailFragment_EditEmailDialogFragment_MembersInjector;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailFragment_MembersInjector;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailFragment_ResendEmailDialogFragment_MembersInjector;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailViewModel;
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailViewModel_MembersInjector;
import com.ralvivel.consumer.signup.completed.CompletedFragment;
import com.ralvivel.consumer.signup.completed.CompletedFragment_MembersInjector;
import com.ralvivel.consumer.signup.completed.CompletedViewModel;
import com.ralvivel.consumer.signup.completed.CompletedViewModel_MembersInjector;
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserFragment;
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserFragment_MembersInjector;
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserViewModel;
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserViewModel_MembersInjector;
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoFragment;
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoFragment_MembersInjector;
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoViewModel;
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoViewModel_MembersInjector;
import com.ralvivel.consumer.signup.domain.SignupNavigatorImpl;
import com.ralvivel.consumer.signup.domain.usecase.ShouldShowSatistagInRegistrationUseCase;
import com.ralvivel.consumer.signup.domain.usecases.ConfirmIdentityDocumentsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.GetAutofillExtractionsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.StoreAutofillExtractedDataUseCase;
import com.ralvivel.consumer.signup.domain.usecases.UploadIdentityDocumentsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.UploadProfilePictureUseCase;
import com.ralvivel.consumer.signup.help.SignupHelpDialogFragment;
import com.ralvivel.consumer.signup.help.SignupHelpDialogFragment_MembersInjector;
import com.ralvivel.consumer.signup.help.SignupHelpViewModel;
import com.ralvivel.consumer.signup.help.SignupHelpViewModel_MembersInjector;
import com.ralvivel.consumer.signup.iban.IbanFragment;
import com.ralvivel.consumer.signup.iban.IbanFragment_MembersInjector;
import com.ralvivel.consumer.signup.iban.IbanViewModel;
import com.ralvivel.consumer.signup.iban.IbanViewModel_MembersInjector;
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanFragment;
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanFragment_MembersInjector;
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanViewModel;
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanViewModel_MembersInjector;
import com.ralvivel.consumer.signup.idcardoptions.IdCardOptionsFragment;
import com.ralvivel.consumer.signup.idcardoptions.IdCardOptionsFragment_MembersInjector;
import com.ralvivel.consumer.signup.idcardoptions.IdCardOptionsViewModel;
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieFragment;
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieFragment_MembersInjector;
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieViewModel;
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieViewModel_MembersInjector;
import com.ralvivel.consumer.signup.liveselfie.passive.intro.PassiveLiveSelfieIntroViewModel;
import com.ralvivel.consumer.signup.liveselfie.passive.intro.PassiveLiveSelfieIntroViewModel_MembersInjector;
import com.ralvivel.consumer.signup.liveselfie.passive.result.PassiveLiveSelfieResultViewModel;
import com.ralvivel.consumer.signup.liveselfie.passive.result.PassiveLiveSelfieResultViewModel_MembersInjector;
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieFragment;
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieViewModel;
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieViewModel_MembersInjector;
import com.ralvivel.consumer.signup.main.SignupActivity;
import com.ralvivel.consumer.signup.main.SignupViewModel;
import com.ralvivel.consumer.signup.main.SignupViewModel_MembersInjector;
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameFragment;
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameViewModel;
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameViewModel_MembersInjector;
import com.ralvivel.consumer.signup.nfc.NfcFragment;
import com.ralvivel.consumer.signup.nfc.NfcFragment_MembersInjector;
import com.ralvivel.consumer.signup.nfc.NfcScannerFragment;
import com.ralvivel.consumer.signup.nfc.NfcScannerFragment_MembersInjector;
import com.ralvivel.consumer.signup.nfc.NfcViewModel;
import com.ralvivel.consumer.signup.nfc.NfcViewModel_MembersInjector;
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressFragment;
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressFragment_MembersInjector;
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressViewModel;
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressViewModel_MembersInjector;
import com.ralvivel.consumer.signup.satistag.SatistagFragment;
import com.ralvivel.consumer.signup.satistag.SatistagRegistrationViewModel;
import com.ralvivel.consumer.signup.satistag.SatistagRegistrationViewModel_MembersInjector;
import com.ralvivel.consumer.signup.taxcode.TaxCodeFragment;
import com.ralvivel.consumer.signup.taxcode.TaxCodeFragment_MembersInjector;
import com.ralvivel.consumer.signup.taxcode.TaxCodeViewModel;
import com.ralvivel.consumer.signup.taxcode.TaxCodeViewModel_MembersInjector;
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoFragment;
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoFragment_MembersInjector;
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoViewModel;
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoViewModel_MembersInjector;
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalFragment;
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalFragment_MembersInjector;
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalViewModel;
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.liveselfie.DotSdkManager;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase;

import dagger.internal.Preconditions;

/**
 * Holds no state and cannot be instantiated. Its only entry point is factory(), so every
 * SignupComponent made here starts from a Factory.create call that is given a parent
 * ApplicationComponent.
 */
public final class DaggerSignupComponent {
    private DaggerSignupComponent() {}

    /**
     * Returns a new Factory on each call. Factory has no fields, so any factory can create any
     * number of independent components, each bound to the ApplicationComponent passed to create.
     */
    public static SignupComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Concrete component returned by Factory.create. Its only state is the parent reference. Every
     * dependency it hands out is either fetched from the parent on demand or built anew by one of
     * the provision methods below. Two targets injected by the same instance therefore share only
     * what the parent itself returns.
     */
    private static final class SignupComponentImpl implements SignupComponent {
        /**
         * Parent graph that supplies every repository, data source and utility used below. Its
         * accessors are called afresh on each injection. If one returns null,
         * checkNotNullFromComponent throws a NullPointerException at inject time, not when the
         * component is built.
         */
        private final ApplicationComponent applicationComponent;

        private final SignupComponentImpl signupComponentImpl = this;

        /**
         * Stores the parent without checking it. The non-null rule is enforced earlier, in
         * Factory.create, which is the only place in this class that calls this constructor.
         */
        SignupComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
        }

        /**
         * Builds a new ProfileData on every call from three parent accessors, evaluated left to
         * right: activeRepository, oldAuthRepository, profileRepository. If oldAuthRepository
         * returns null, activeRepository has already been called but no ProfileData is built. This
         * uses oldAuthRepository, a separate accessor from authRepository, which only
         * UnderageWaitingApprovalFragment receives.
         */
        ProfileData profileData() {
            return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
        }

        /**
         * Wraps the parent's analyticsTracker in a new SignupAnalytics on every call. Each
         * injection point gets its own SignupAnalytics object, including the one nested inside
         * confirmIdentityDocumentsUseCase. Instance state kept in a SignupAnalytics is therefore
         * never shared between screens; only whatever the parent's tracker holds can be shared.
         */
        SignupAnalytics signupAnalytics() {
            return new SignupAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
        }

        /**
         * Same construction as signupAnalytics, but yields UnderageAnalytics. Only the underage
         * waiting-approval fragment and its view model receive it. The underage parent-info
         * fragment is given SignupAnalytics instead.
         */
        UnderageAnalytics underageAnalytics() {
            return new UnderageAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
        }

        /**
         * Builds a new use case per call from activeRepository and registrationVariables, in that
         * constructor order. Both DocumentPhotoViewModel and NfcViewModel are injected with it,
         * and each receives its own instance. The two identity-document paths therefore never
         * share use-case state created here.
         */
        UploadIdentityDocumentsUseCase uploadIdentityDocumentsUseCase() {
            return new UploadIdentityDocumentsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
        }

        /**
         * Combines four dependencies: profileRepository, a fresh SignupAnalytics from
         * signupAnalytics(), registrationVariables and preferencesDataSource. signupAnalytics() is
         * also called directly by the view-model injectors. A view model such as
         * DocumentPhotoViewModel therefore ends up with two SignupAnalytics objects, one in its
         * own field and one inside this use case, both built on analyticsTracker.
         */
        ConfirmIdentityDocumentsUseCase confirmIdentityDocumentsUseCase() {
            return new ConfirmIdentityDocumentsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), signupAnalytics(), Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
        }

        /**
         * Built from profileRepository and sessionVariables on each call. It is paired with
         * storeAutofillExtractedDataUseCase in the same two view-model injectors. The fetch and
         * store use cases get their dependencies from the parent independently, and no object
         * created here is common to both.
         */
        GetAutofillExtractionsUseCase getAutofillExtractionsUseCase() {
            return new GetAutofillExtractionsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
        }

        /**
         * Takes preferencesDataSource and geocoderUtils. injectNfcViewModel also passes
         * geocoderUtils to the view model directly, so one NfcViewModel causes two geocoderUtils
         * calls: the direct setter first, then this method.
         */
        StoreAutofillExtractedDataUseCase storeAutofillExtractedDataUseCase() {
            return new StoreAutofillExtractedDataUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()), Preconditions.checkNotNullFromComponent(applicationComponent.geocoderUtils()));
        }

        /**
         * Reads configRepository and satistagRepository from the parent. It is built directly for
         * SignupViewModel and also inside every signupNavigatorImpl() call. SignupViewModel and
         * each navigator-using view model therefore hold distinct instances of this use case.
         */
        ShouldShowSatistagInRegistrationUseCase shouldShowSatistagInRegistrationUseCase() {
            return new ShouldShowSatistagInRegistrationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.satistagRepository()));
        }

        /**
         * Each navigator gets activeRepository, configRepository and a new
         * ShouldShowSatistagInRegistrationUseCase. Arguments evaluate left to right, so one call
         * reaches the parent four times: activeRepository, configRepository, then configRepository
         * again and satistagRepository inside the nested use case. BirthDetails, TaxCode,
         * UploadSelfie and SatistagRegistration view models are each given their own navigator.
         */
        SignupNavigatorImpl signupNavigatorImpl() {
            return new SignupNavigatorImpl(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), shouldShowSatistagInRegistrationUseCase());
        }

        /**
         * Needs only activeRepository. It is created fresh for UploadSelfieViewModel, its only
         * consumer in this component.
         */
        UploadProfilePictureUseCase uploadProfilePictureUseCase() {
            return new UploadProfilePictureUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
        }

        /**
         * Builds a DotSdkManager from applicationContext, activeRepository, oldAuthRepository and
         * preferencesDataSource, in that order. No manager is cached, so every call returns a new
         * object. injectPassiveLiveSelfieIntroViewModel is a target that receives two of them.
         */
        DotSdkManager dotSdkManager() {
            return new DotSdkManager(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
        }

        /**
         * Wraps a DotSdkManager created on the spot by dotSdkManager(). The use case therefore
         * owns a manager distinct from every other dotSdkManager() result, including the one
         * injected next to it into PassiveLiveSelfieIntroViewModel.
         */
        InitializeDotSdkUseCase initializeDotSdkUseCase() {
            return new InitializeDotSdkUseCase(dotSdkManager());
        }

        /**
         * Each public inject overload delegates to a private injectX method and discards the
         * instance it returns. Java picks the overload from the argument's compile-time type, so
         * the reference passed must be typed as one of these screen classes for its fields to be
         * filled.
         */
        @Override
        public void inject(SignupActivity target) {
            this.injectSignupActivity(target);
        }

        @Override
        public void inject(ConfirmEmailFragment target) {
            this.injectConfirmEmailFragment(target);
        }

        @Override
        public void inject(DocumentChooserFragment target) {
            this.injectDocumentChooserFragment(target);
        }

        @Override
        public void inject(DocumentPhotoFragment target) {
            this.injectDocumentPhotoFragment(target);
        }

        @Override
        public void inject(NameAndSurnameFragment target) {
            this.injectNameAndSurnameFragment(target);
        }

        @Override
        public void inject(ResidentialAddressFragment target) {
            this.injectResidentialAddressFragment(target);
        }

        @Override
        public void inject(BirthDetailsFragment target) {
            this.injectBirthDetailsFragment(target);
        }

        @Override
        public void inject(TaxCodeFragment target) {
            this.injectTaxCodeFragment(target);
        }

        @Override
        public void inject(LiveSelfieFragment target) {
            this.injectLiveSelfieFragment(target);
        }

        @Override
        public void inject(UploadSelfieFragment target) {
            this.injectUploadSelfieFragment(target);
        }

        @Override
        public void inject(NfcFragment target) {
            this.injectNfcFragment(target);
        }

        @Override
        public void inject(NfcScannerFragment target) {
            this.injectNfcScannerFragment(target);
        }

        @Override
        public void inject(IbanFragment target) {
            this.injectIbanFragment(target);
        }

        @Override
        public void inject(NewIbanFragment target) {
            this.injectNewIbanFragment(target);
        }

        @Override
        public void inject(CompletedFragment target) {
            this.injectCompletedFragment(target);
        }

        @Override
        public void inject(UnderageEditParentInfoFragment target) {
            this.injectUnderageEditParentInfoFragment(target);
        }

        @Override
        public void inject(UnderageWaitingApprovalFragment target) {
            this.injectUnderageWaitingApprovalFragment(target);
        }

        @Override
        public void inject(SignupHelpDialogFragment target) {
            this.injectSignupHelpDialogFragment(target);
        }

        @Override
        public void inject(IdCardOptionsFragment target) {
            this.injectIdCardOptionsFragment(target);
        }

        /**
         * The dialogs nested in ConfirmEmailFragment have their own overloads. Injecting the outer
         * fragment does not reach them, so each dialog instance needs its own inject call.
         */
        @Override
        public void inject(ConfirmEmailFragment.EditEmailDialogFragment target) {
            this.injectEditEmailDialogFragment(target);
        }

        @Override
        public void inject(ConfirmEmailFragment.ResendEmailDialogFragment target) {
            this.injectResendEmailDialogFragment(target);
        }

        @Override
        public void inject(SatistagFragment target) {
            this.injectSatistagFragment(target);
        }

        /**
         * View-model overloads start here. View models get their dependencies through member
         * setters, like the screens, so their fields stay unset until inject runs, and their
         * constructors cannot use them yet.
         */
        @Override
        public void inject(ConfirmEmailViewModel target) {
            this.injectConfirmEmailViewModel(target);
        }

        @Override
        public void inject(DocumentChooserViewModel target) {
            this.injectDocumentChooserViewModel(target);
        }

        @Override
        public void inject(DocumentPhotoViewModel target) {
            this.injectDocumentPhotoViewModel(target);
        }

        @Override
        public void inject(NameAndSurnameViewModel target) {
            this.injectNameAndSurnameViewModel(target);
        }

        @Override
        public void inject(ResidentialAddressViewModel target) {
            this.injectResidentialAddressViewModel(target);
        }

        @Override
        public void inject(BirthDetailsViewModel target) {
            this.injectBirthDetailsViewModel(target);
        }

        @Override
        public void inject(TaxCodeViewModel target) {
            this.injectTaxCodeViewModel(target);
        }

        @Override
        public void inject(LiveSelfieViewModel target) {
            this.injectLiveSelfieViewModel(target);
        }

        @Override
        public void inject(UploadSelfieViewModel target) {
            this.injectUploadSelfieViewModel(target);
        }

        @Override
        public void inject(NfcViewModel target) {
            this.injectNfcViewModel(target);
        }

        @Override
        public void inject(IbanViewModel target) {
            this.injectIbanViewModel(target);
        }

        @Override
        public void inject(NewIbanViewModel target) {
            this.injectNewIbanViewModel(target);
        }

        @Override
        public void inject(CompletedViewModel target) {
            this.injectCompletedViewModel(target);
        }

        @Override
        public void inject(SignupViewModel target) {
            this.injectSignupViewModel(target);
        }

        @Override
        public void inject(UnderageEditParentInfoViewModel target) {
            this.injectUnderageEditParentInfoViewModel(target);
        }

        @Override
        public void inject(UnderageWaitingApprovalViewModel target) {
            this.injectUnderageWaitingApprovalViewModel(target);
        }

        @Override
        public void inject(IdCardOptionsViewModel target) {
        }

        @Override
        public void inject(PassiveLiveSelfieIntroViewModel target) {
            this.injectPassiveLiveSelfieIntroViewModel(target);
        }

        @Override
        public void inject(PassiveLiveSelfieResultViewModel target) {
            this.injectPassiveLiveSelfieResultViewModel(target);
        }

        @Override
        public void inject(SignupHelpViewModel target) {
            this.injectSignupHelpViewModel(target);
        }

        @Override
        public void inject(SatistagRegistrationViewModel target) {
            this.injectSatistagRegistrationViewModel(target);
        }

        /**
         * Fills ten BaseActivity fields and nothing specific to SignupActivity. profileData()
         * calls activeRepository, oldAuthRepository and profileRepository, so each of those
         * accessors runs twice here: once while ProfileData is built at the fourth setter, and
         * again for the direct setters after it. Setters run top to bottom. If
         * archExceptionHandler returned null, the first eight fields would already be set and
         * scaCounter would stay unset when the NullPointerException is thrown.
         */
        private SignupActivity injectSignupActivity(SignupActivity instance) {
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
         * Every screen that uses BaseFragment_MembersInjector starts with the same two base
         * setters, activeRepository then archExceptionHandler, before its own fields. This one
         * adds profileFlow, a new SignupAnalytics and preferencesDataSource. The dialogs nested in
         * ConfirmEmailFragment are not touched by this method.
         */
        private ConfirmEmailFragment injectConfirmEmailFragment(ConfirmEmailFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            ConfirmEmailFragment_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            ConfirmEmailFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            ConfirmEmailFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            return instance;
        }

        /**
         * Gives the chooser both sessionVariables and registrationVariables, plus analytics. Its
         * view model is injected separately and gets sessionVariables and activeRepository but no
         * registrationVariables or analytics, so the fragment and view model see different subsets
         * of the parent graph.
         */
        private DocumentChooserFragment injectDocumentChooserFragment(DocumentChooserFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            DocumentChooserFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            DocumentChooserFragment_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            DocumentChooserFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Adds profileRepository, registrationVariables and a SignupAnalytics after the base
         * fields. The upload, confirmation and autofill use cases go to DocumentPhotoViewModel,
         * not to this fragment.
         */
        private DocumentPhotoFragment injectDocumentPhotoFragment(DocumentPhotoFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            DocumentPhotoFragment_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            DocumentPhotoFragment_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            DocumentPhotoFragment_MembersInjector.injectSignupAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Sets only the two base fields. The screen-specific dependencies go to
         * NameAndSurnameViewModel, which receives seven, including signupDataGenerator.
         */
        private NameAndSurnameFragment injectNameAndSurnameFragment(NameAndSurnameFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            return instance;
        }

        /**
         * Base fields plus a new SignupAnalytics. placesRepository, signupDataGenerator and
         * preferences are given only to ResidentialAddressViewModel.
         */
        private ResidentialAddressFragment injectResidentialAddressFragment(ResidentialAddressFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            ResidentialAddressFragment_MembersInjector.injectSignupAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Base fields only. BirthDetailsViewModel carries the rest, including a
         * SignupNavigatorImpl.
         */
        private BirthDetailsFragment injectBirthDetailsFragment(BirthDetailsFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            return instance;
        }

        /**
         * Base fields plus analytics. TaxCodeViewModel gets its own SignupAnalytics, so the
         * fragment and view model hold two different SignupAnalytics objects over the parent's
         * tracker.
         */
        private TaxCodeFragment injectTaxCodeFragment(TaxCodeFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            TaxCodeFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Adds registrationVariables, junction and analytics after the base fields. Unlike the
         * passive live-selfie view models, nothing injected here involves DotSdkManager.
         */
        private LiveSelfieFragment injectLiveSelfieFragment(LiveSelfieFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            LiveSelfieFragment_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            LiveSelfieFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            LiveSelfieFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Base fields only. The upload dependencies, uploadProfilePictureUseCase and a navigator,
         * go to UploadSelfieViewModel.
         */
        private UploadSelfieFragment injectUploadSelfieFragment(UploadSelfieFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            return instance;
        }

        /**
         * After the base fields, adds the same sessionVariables, registrationVariables and
         * analytics trio that DocumentChooserFragment receives.
         */
        private NfcFragment injectNfcFragment(NfcFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            NfcFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            NfcFragment_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            NfcFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * No BaseFragment setters run here. activeRepository is set through this fragment's own
         * injector instead of the base one, and this component never gives it
         * archExceptionHandler.
         */
        private NfcScannerFragment injectNfcScannerFragment(NfcScannerFragment instance) {
            NfcScannerFragment_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            NfcScannerFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            NfcScannerFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Adds junction, analytics and sessionVariables after the base fields. The order differs
         * from NfcFragment's, but each setter writes its own field. Order only decides which
         * fields are already set if a parent accessor returns null partway through.
         */
        private IbanFragment injectIbanFragment(IbanFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            IbanFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            IbanFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            IbanFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            return instance;
        }

        /**
         * Beyond the base fields, NewIbanFragment gets only junction. Unlike IbanFragment, it
         * receives no analytics or sessionVariables from this component.
         */
        private NewIbanFragment injectNewIbanFragment(NewIbanFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            NewIbanFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            return instance;
        }

        /**
         * The largest fragment injection in this component: five fields of its own on top of the
         * two base fields. It reaches seven parent accessors in order: activeRepository,
         * archExceptionHandler, sessionVariables, analyticsTracker (inside signupAnalytics),
         * profileFlow, preferencesDataSource and junction.
         */
        private CompletedFragment injectCompletedFragment(CompletedFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            CompletedFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            CompletedFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            CompletedFragment_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            CompletedFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            CompletedFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            return instance;
        }

        /**
         * Gets SignupAnalytics rather than UnderageAnalytics, plus sessionVariables. Its matching
         * view model receives only sessionVariables and activeRepository.
         */
        private UnderageEditParentInfoFragment injectUnderageEditParentInfoFragment(
                UnderageEditParentInfoFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            UnderageEditParentInfoFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            UnderageEditParentInfoFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            return instance;
        }

        /**
         * Uses underageAnalytics() and the parent's authRepository accessor, not the
         * oldAuthRepository that BaseActivity and ProfileData receive. shareUtils is given to no
         * other target in this component.
         */
        private UnderageWaitingApprovalFragment injectUnderageWaitingApprovalFragment(
                UnderageWaitingApprovalFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            UnderageWaitingApprovalFragment_MembersInjector.injectAnalytics(instance, underageAnalytics());
            UnderageWaitingApprovalFragment_MembersInjector.injectShareUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.shareUtils()));
            UnderageWaitingApprovalFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            UnderageWaitingApprovalFragment_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authRepository()));
            return instance;
        }

        /**
         * A dialog with no base setters; junction is the only field this component sets on it.
         */
        private SignupHelpDialogFragment injectSignupHelpDialogFragment(SignupHelpDialogFragment instance) {
            SignupHelpDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            return instance;
        }

        /**
         * Base fields followed by analytics and profileRepository, the same two-plus-two pattern
         * as the other fragments that need one repository beyond the base ones.
         */
        private IdCardOptionsFragment injectIdCardOptionsFragment(IdCardOptionsFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            IdCardOptionsFragment_MembersInjector.injectAnalytics(instance, signupAnalytics());
            IdCardOptionsFragment_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            return instance;
        }

        /**
         * Both dialogs nested in ConfirmEmailFragment receive only activeRepository, each through
         * its own injector. They do not get the outer fragment's profileFlow, analytics or
         * preferences.
         */
        private ConfirmEmailFragment.EditEmailDialogFragment injectEditEmailDialogFragment(ConfirmEmailFragment.EditEmailDialogFragment instance) {
            ConfirmEmailFragment_EditEmailDialogFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        private ConfirmEmailFragment.ResendEmailDialogFragment injectResendEmailDialogFragment(ConfirmEmailFragment.ResendEmailDialogFragment instance) {
            ConfirmEmailFragment_ResendEmailDialogFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Base fields only. The Satistag screen's repository, navigator and analytics are injected
         * into SatistagRegistrationViewModel.
         */
        private SatistagFragment injectSatistagFragment(SatistagFragment instance) {
            BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            return instance;
        }

        /**
         * Seven setters; injectRepository here receives activeRepository. profileFlow and
         * preferencesDataSource are also set on ConfirmEmailFragment, and each object gets its own
         * reference from the parent. Whether the two references are the same object depends on the
         * parent.
         */
        private ConfirmEmailViewModel injectConfirmEmailViewModel(ConfirmEmailViewModel instance) {
            ConfirmEmailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            ConfirmEmailViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            ConfirmEmailViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            ConfirmEmailViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            ConfirmEmailViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            ConfirmEmailViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            ConfirmEmailViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * Only sessionVariables and activeRepository, in that order; no analytics, unlike the
         * chooser fragment.
         */
        private DocumentChooserViewModel injectDocumentChooserViewModel(DocumentChooserViewModel instance) {
            DocumentChooserViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            DocumentChooserViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Eleven setters, tied with NfcViewModel for the most. Parent calls for one instance:
         * activeRepository twice (direct, then inside uploadIdentityDocumentsUseCase);
         * profileRepository three times (direct, confirm, getAutofill); registrationVariables
         * three times; preferencesDataSource three times (confirm, storeAutofill, direct);
         * sessionVariables twice; analyticsTracker twice; configRepository and geocoderUtils once
         * each. This yields two SignupAnalytics objects: the field and the one inside
         * ConfirmIdentityDocumentsUseCase.
         */
        private DocumentPhotoViewModel injectDocumentPhotoViewModel(DocumentPhotoViewModel instance) {
            DocumentPhotoViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            DocumentPhotoViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            DocumentPhotoViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
            DocumentPhotoViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            DocumentPhotoViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            DocumentPhotoViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            DocumentPhotoViewModel_MembersInjector.injectUploadIdentityDocumentsUseCase(instance, uploadIdentityDocumentsUseCase());
            DocumentPhotoViewModel_MembersInjector.injectConfirmIdentityDocumentsUseCase(instance, confirmIdentityDocumentsUseCase());
            DocumentPhotoViewModel_MembersInjector.injectGetAutofillExtractionsUseCase(instance, getAutofillExtractionsUseCase());
            DocumentPhotoViewModel_MembersInjector.injectStoreAutofillExtractedDataUseCase(instance, storeAutofillExtractedDataUseCase());
            DocumentPhotoViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            return instance;
        }

        /**
         * Seven setters. signupDataGenerator first appears here and is also given to the
         * ResidentialAddress, BirthDetails, TaxCode, Iban and NewIban view models.
         */
        private NameAndSurnameViewModel injectNameAndSurnameViewModel(NameAndSurnameViewModel instance) {
            NameAndSurnameViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            NameAndSurnameViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            NameAndSurnameViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            NameAndSurnameViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            NameAndSurnameViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            NameAndSurnameViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            NameAndSurnameViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            return instance;
        }

        /**
         * The same seven dependencies as NameAndSurnameViewModel, plus placesRepository, which is
         * set between registrationVariables and analytics.
         */
        private ResidentialAddressViewModel injectResidentialAddressViewModel(
                ResidentialAddressViewModel instance) {
            ResidentialAddressViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            ResidentialAddressViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            ResidentialAddressViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            ResidentialAddressViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            ResidentialAddressViewModel_MembersInjector.injectPlacesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placesRepository()));
            ResidentialAddressViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            ResidentialAddressViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            ResidentialAddressViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            return instance;
        }

        /**
         * Nine setters, ending with a new SignupNavigatorImpl whose construction makes four more
         * parent calls. activeRepository is therefore requested twice for one
         * BirthDetailsViewModel, and placesRepository once.
         */
        private BirthDetailsViewModel injectBirthDetailsViewModel(BirthDetailsViewModel instance) {
            BirthDetailsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BirthDetailsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            BirthDetailsViewModel_MembersInjector.injectPlacesRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.placesRepository()));
            BirthDetailsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            BirthDetailsViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            BirthDetailsViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            BirthDetailsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            BirthDetailsViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            BirthDetailsViewModel_MembersInjector.injectSignupNavigator(instance, signupNavigatorImpl());
            return instance;
        }

        /**
         * Seven setters. The navigator is set before signupDataGenerator here, the reverse of
         * BirthDetailsViewModel. This matters only for which fields stay unset if a parent
         * accessor returns null.
         */
        private TaxCodeViewModel injectTaxCodeViewModel(TaxCodeViewModel instance) {
            TaxCodeViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            TaxCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            TaxCodeViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            TaxCodeViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            TaxCodeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            TaxCodeViewModel_MembersInjector.injectSignupNavigator(instance, signupNavigatorImpl());
            TaxCodeViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            return instance;
        }

        /**
         * Four setters: three parent accessors and one fresh SignupAnalytics; no use case or
         * navigator.
         */
        private LiveSelfieViewModel injectLiveSelfieViewModel(LiveSelfieViewModel instance) {
            LiveSelfieViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            LiveSelfieViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            LiveSelfieViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            LiveSelfieViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }

        /**
         * activeRepository is requested three times for one instance: directly, inside
         * uploadProfilePictureUseCase and inside signupNavigatorImpl. preferencesDataSource is
         * requested once.
         */
        private UploadSelfieViewModel injectUploadSelfieViewModel(UploadSelfieViewModel instance) {
            UploadSelfieViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            UploadSelfieViewModel_MembersInjector.injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCase());
            UploadSelfieViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            UploadSelfieViewModel_MembersInjector.injectSignupNavigator(instance, signupNavigatorImpl());
            return instance;
        }

        /**
         * Parallels injectDocumentPhotoViewModel, with the same upload, confirm and autofill use
         * cases, each new, plus geocoderUtils directly. Counts for one NfcViewModel: geocoderUtils
         * twice, profileRepository three times, preferencesDataSource three times,
         * registrationVariables three times, activeRepository twice, sessionVariables twice,
         * analyticsTracker twice. Unlike the photo path, it gets no configRepository.
         */
        private NfcViewModel injectNfcViewModel(NfcViewModel instance) {
            NfcViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            NfcViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            NfcViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            NfcViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            NfcViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            NfcViewModel_MembersInjector.injectGeocoderUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.geocoderUtils()));
            NfcViewModel_MembersInjector.injectUploadIdentityDocumentsUseCase(instance, uploadIdentityDocumentsUseCase());
            NfcViewModel_MembersInjector.injectConfirmIdentityDocumentsUseCase(instance, confirmIdentityDocumentsUseCase());
            NfcViewModel_MembersInjector.injectGetAutofillExtractionsUseCase(instance, getAutofillExtractionsUseCase());
            NfcViewModel_MembersInjector.injectStoreAutofillExtractedDataUseCase(instance, storeAutofillExtractedDataUseCase());
            NfcViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            return instance;
        }

        /**
         * Six setters, including signupDataGenerator and preferences, alongside sessionVariables
         * and registrationVariables.
         */
        private IbanViewModel injectIbanViewModel(IbanViewModel instance) {
            IbanViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            IbanViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            IbanViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            IbanViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            IbanViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            IbanViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            return instance;
        }

        /**
         * Gets no sessionVariables or registrationVariables, so unlike IbanViewModel it holds
         * neither of those parent objects.
         */
        private NewIbanViewModel injectNewIbanViewModel(NewIbanViewModel instance) {
            NewIbanViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            NewIbanViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            NewIbanViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            NewIbanViewModel_MembersInjector.injectSignupDataGenerator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.signupDataGenerator()));
            return instance;
        }

        /**
         * Two parent references, sessionVariables and activeRepository. CompletedFragment holds
         * its own sessionVariables reference, obtained through a separate accessor call.
         */
        private CompletedViewModel injectCompletedViewModel(CompletedViewModel instance) {
            CompletedViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            CompletedViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            return instance;
        }

        /**
         * Eight setters. configRepository is requested twice, once at its own setter and once
         * inside the fresh ShouldShowSatistagInRegistrationUseCase, and satistagRepository once.
         * This view model takes the use case directly, not through a navigator.
         */
        private SignupViewModel injectSignupViewModel(SignupViewModel instance) {
            SignupViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            SignupViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            SignupViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            SignupViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            SignupViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            SignupViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            SignupViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
            SignupViewModel_MembersInjector.injectShouldShowSatistagInRegistrationUseCase(instance, shouldShowSatistagInRegistrationUseCase());
            return instance;
        }

        /**
         * Only sessionVariables and activeRepository; its fragment additionally gets analytics.
         */
        private UnderageEditParentInfoViewModel injectUnderageEditParentInfoViewModel(
                UnderageEditParentInfoViewModel instance) {
            UnderageEditParentInfoViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            UnderageEditParentInfoViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * sessionVariables plus a new UnderageAnalytics, the same analytics type its fragment
         * receives.
         */
        private UnderageWaitingApprovalViewModel injectUnderageWaitingApprovalViewModel(
                UnderageWaitingApprovalViewModel instance) {
            UnderageWaitingApprovalViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            UnderageWaitingApprovalViewModel_MembersInjector.injectAnalytics(instance, underageAnalytics());
            return instance;
        }

        /**
         * initializeDotSdkUseCase() and dotSdkManager() each build a DotSdkManager, so the manager
         * inside the use case and the view model's DotSdkManager field are two distinct objects.
         * Each build also asks the parent for applicationContext, activeRepository,
         * oldAuthRepository and preferencesDataSource, so activeRepository is requested three
         * times for one intro view model.
         */
        private PassiveLiveSelfieIntroViewModel injectPassiveLiveSelfieIntroViewModel(
                PassiveLiveSelfieIntroViewModel instance) {
            PassiveLiveSelfieIntroViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            PassiveLiveSelfieIntroViewModel_MembersInjector.injectInitializeDotSdkUseCase(instance, initializeDotSdkUseCase());
            PassiveLiveSelfieIntroViewModel_MembersInjector.injectRegistrationVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.registrationVariables()));
            PassiveLiveSelfieIntroViewModel_MembersInjector.injectDotSdkManager(instance, dotSdkManager());
            return instance;
        }

        /**
         * Only activeRepository; unlike the intro view model, it gets no DotSdkManager.
         */
        private PassiveLiveSelfieResultViewModel injectPassiveLiveSelfieResultViewModel(
                PassiveLiveSelfieResultViewModel instance) {
            PassiveLiveSelfieResultViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Only configRepository.
         */
        private SignupHelpViewModel injectSignupHelpViewModel(SignupHelpViewModel instance) {
            SignupHelpViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
            return instance;
        }

        /**
         * Six setters. Parent calls run in this order: satistagRepository, sessionVariables, then
         * the navigator's activeRepository, configRepository, configRepository and
         * satistagRepository, then activeRepository, preferencesDataSource and analyticsTracker.
         * satistagRepository, configRepository and activeRepository are each requested twice.
         */
        private SatistagRegistrationViewModel injectSatistagRegistrationViewModel(
                SatistagRegistrationViewModel instance) {
            SatistagRegistrationViewModel_MembersInjector.injectSatistagRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.satistagRepository()));
            SatistagRegistrationViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            SatistagRegistrationViewModel_MembersInjector.injectSignupNavigator(instance, signupNavigatorImpl());
            SatistagRegistrationViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            SatistagRegistrationViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            SatistagRegistrationViewModel_MembersInjector.injectAnalytics(instance, signupAnalytics());
            return instance;
        }
    }

    /**
     * Stateless factory. Each create call yields an independent SignupComponentImpl, so components
     * made from the same parent share only the parent's objects.
     */
    private static final class Factory implements SignupComponent.Factory {
        @Override
        public SignupComponent create(ApplicationComponent applicationComponent) {
            // Rejects a null parent with a NullPointerException at creation time. Otherwise the
            // failure would appear only at the first inject call, when applicationComponent is
            // dereferenced.
            Preconditions.checkNotNull(applicationComponent);
            return new SignupComponentImpl(applicationComponent);
        }
    }
}
