/*
 * Builds the settings feature's dependency graph on top of an ApplicationComponent and fills the
 * injectable fields of that feature's activities, fragments and view models. A caller gets a
 * SettingsComponent.Factory from factory(), passes a non-null ApplicationComponent to create(),
 * and then hands an already constructed object to one of the inject overloads. Most overloads
 * forward to a private inject method that sets fields in a fixed order through the matching
 * MembersInjector helpers. Nearly every dependency is requested from the application component at
 * the moment of injection and null-checked, while ProfileData, SettingsAnalytics, LogoutUseCase
 * and UploadProfilePictureUseCase are built new on each use. The only state kept between calls is
 * one lazily created ContentCardsLifecycleObserver per component, shared by every
 * SettingsViewModel injected through that component.
 */
package com.ralvivel.consumer.settings.di;

import android.content.Context;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.settings.SettingsActivity;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.consumer.settings.SettingsLinkHandlerActivity;
import com.ralvivel.consumer.settings.TransparencyActivity;
import com.ralvivel.consumer.settings.app_settings.AppSettingsActivity;
import com.ralvivel.consumer.settings.app_settings.AppSettingsViewModel;
import com.ralvivel.consumer.settings.app_settings.AppSettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.benefits.LinkBenefitActivity;
import com.ralvivel.consumer.settings.benefits.LinkBenefitViewModel;
import com.ralvivel.consumer.settings.benefits.LinkBenefitViewModel_MembersInjector;
import com.ralvivel.consumer.settings.benefits.WalletPreferencesFragment;
import com.ralvivel.consumer.settings.benefits.YourWalletViewModel;
import com.ralvivel.consumer.settings.benefits.YourWalletViewModel_MembersInjector;
import com.ralvivel.consumer.settings.benefits.YourWalletsFragment;
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionActivity;
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionViewModel;
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionViewModel_MembersInjector;
import com.ralvivel.consumer.settings.bottomsheet.PhotoPickerBottomSheet;
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountViewModel;
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountViewModel_MembersInjector;
import com.ralvivel.consumer.settings.documents.DocumentsActivity;
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageViewModel;
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageViewModel_MembersInjector;
import com.ralvivel.consumer.settings.documents.documents_list.DocumentsListViewModel;
import com.ralvivel.consumer.settings.documents.documents_list.DocumentsListViewModel_MembersInjector;
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestViewModel;
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestViewModel_MembersInjector;
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase;
import com.ralvivel.consumer.settings.edit.EditAddressActivity;
import com.ralvivel.consumer.settings.edit.EditEmailActivity;
import com.ralvivel.consumer.settings.edit.EditTaxCodeActivity;
import com.ralvivel.consumer.settings.edit.EditTaxCodeActivity_MembersInjector;
import com.ralvivel.consumer.settings.edit.InsertPhoneActivity;
import com.ralvivel.consumer.settings.edit.PhoneActivity;
import com.ralvivel.consumer.settings.edit.VerifyEmailActivity;
import com.ralvivel.consumer.settings.edit.VerifyPhoneActivity;
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsActivity;
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsViewModel;
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.edit.verify.SignMandateActivity;
import com.ralvivel.consumer.settings.edit.verify.viewmodels.SignMandateViewModel;
import com.ralvivel.consumer.settings.edit.verify.viewmodels.SignMandateViewModel_MembersInjector;
import com.ralvivel.consumer.settings.edit.verify.viewmodels.VerifyIbanViewModel;
import com.ralvivel.consumer.settings.edit.verify.viewmodels.VerifyIbanViewModel_MembersInjector;
import com.ralvivel.consumer.settings.fragments.SettingsAdvancedFragment;
import com.ralvivel.consumer.settings.fragments.SettingsAdvancedFragment_MembersInjector;
import com.ralvivel.consumer.settings.fragments.SettingsDevModeFragment;
import com.ralvivel.consumer.settings.fragments.SettingsDevModeFragment_MembersInjector;
import com.ralvivel.consumer.settings.iban.IbanActivity;
import com.ralvivel.consumer.settings.iban.IbanViewModel;
import com.ralvivel.consumer.settings.iban.IbanViewModel_MembersInjector;
import com.ralvivel.consumer.settings.iban.add.AddIbanActivity;
import com.ralvivel.consumer.settings.iban.add.AddIbanViewModel;
import com.ralvivel.consumer.settings.iban.add.AddIbanViewModel_MembersInjector;
import com.ralvivel.consumer.settings.iban.options.IbanOptionsDialogFragment;
import com.ralvivel.consumer.settings.iban.options.IbanOptionsViewModel;
import com.ralvivel.consumer.settings.iban.options.IbanOptionsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.myCode.MyCodeActivity;
import com.ralvivel.consumer.settings.myCode.MyCodeActivity_MembersInjector;
import com.ralvivel.consumer.settings.myCode.MyCodeViewModel;
import com.ralvivel.consumer.settings.myCode.MyCodeViewModel_MembersInjector;
import com.ralvivel.consumer.settings.notifications.PromotionalNotificationsViewModel;
import com.ralvivel.consumer.settings.notifications.PromotionalNotificationsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.payment_settings.PaymentSettingsActivity;
import com.ralvivel.consumer.settings.payment_settings.PaymentSettingsViewModel;
import com.ralvivel.consumer.settings.payment_settings.PaymentSettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailPageActivity;
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailViewModel;
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailViewModel_MembersInjector;
import com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsActivity;
import com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsViewModel;
import com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.pin.ChangePinActivity;
import com.ralvivel.consumer.settings.pin.ChangePinViewModel;
import com.ralvivel.consumer.settings.pin.ChangePinViewModel_MembersInjector;
import com.ralvivel.consumer.settings.promo.PromoViewModel;
import com.ralvivel.consumer.settings.promo.add.AddPromoViewModel;
import com.ralvivel.consumer.settings.promo.add.AddPromoViewModel_MembersInjector;
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagActivity;
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagViewModel;
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagViewModel_MembersInjector;
import com.ralvivel.consumer.settings.satistag.privacy_settings.PrivacySettingsBottomSheetFragment;
import com.ralvivel.consumer.settings.satistag.privacy_settings.SatistagPrivacySettingsViewModel;
import com.ralvivel.consumer.settings.satistag.privacy_settings.SatistagPrivacySettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsActivity;
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsViewModel;
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.AddressViewModel;
import com.ralvivel.consumer.settings.viewmodels.AddressViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.EmailViewModel;
import com.ralvivel.consumer.settings.viewmodels.EmailViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.InsertPhoneViewModel;
import com.ralvivel.consumer.settings.viewmodels.InsertPhoneViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.PhoneVerifyViewModel;
import com.ralvivel.consumer.settings.viewmodels.PhoneVerifyViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel;
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.TaxCodeViewModel;
import com.ralvivel.consumer.settings.viewmodels.TaxCodeViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.TransparencyViewModel;
import com.ralvivel.consumer.settings.viewmodels.TransparencyViewModel_MembersInjector;
import com.ralvivel.consumer.settings.viewmodels.VerifyEmailViewModel;
import com.ralvivel.consumer.settings.viewmodels.VerifyEmailViewModel_MembersInjector;
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsActivity;
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsViewModel;
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.LogoutUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the entry point of the settings graph. It has no instances and no state; the only way
 * in is the static factory() method, and every component it produces is an independent
 * SettingsComponentImpl with its own cached observer.
 */
public final class DaggerSettingsComponent {
  /**
   * The private constructor keeps this holder from being instantiated, so callers must go through
   * factory() and Factory.create() to get a usable component.
   */
  private DaggerSettingsComponent() {}

  /**
   * Returns a new stateless Factory on every call. Calling factory() twice and creating a
   * component from each gives two components that share nothing, so two SettingsViewModels
   * injected through different components receive different ContentCardsLifecycleObserver
   * instances.
   */
  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Factory implementation handed out by factory(). It keeps no fields, so one instance can create
   * any number of components, and each create() call builds a fresh SettingsModule and a fresh
   * component.
   */
  private static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(ApplicationComponent appComponent) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null argument. The
      // failure therefore happens here, at component creation, instead of surfacing later as a
      // NullPointerException inside the first inject call that dereferences applicationComponent.
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own SettingsModule instance. The module is used only inside
      // initialize, to build the factory behind the content-cards observer provider, and is not
      // kept as a field afterwards.
      return new SettingsComponentImpl(new SettingsModule(), appComponent);
    }
  }

  /**
   * Component implementation that does the injection work. It keeps a reference to the application
   * component and two providers, and it rebuilds most objects on each request; only the observer
   * provider caches a value, and that cache lives as long as this instance.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    /**
     * Source of nearly every dependency handed out below. It is set once in the constructor and
     * read on every inject call, so its provision methods run again each time an activity,
     * fragment or view model is injected.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Deferred access to the application Context. It is non-final because initialize, not the
     * field declaration, assigns it; it must be set before the observer provider is built, because
     * that provider receives this object as its Context source.
     */
    Provider<Context> applicationContextProvider;

    /**
     * Provider for the content-cards observer used by injectSettingsViewModel. initialize wraps it
     * in DoubleCheck, so the first successful get() builds the observer and every later get() on
     * this component returns that same object.
     */
    Provider<ContentCardsLifecycleObserver> provideContentCardsLifecycleObserverProvider;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * The application component is stored before initialize runs. initialize itself reads only its
     * parameters, but the inject methods read the field, so the field must be set before the
     * constructor returns.
     */
    SettingsComponentImpl(SettingsModule settingsModule, ApplicationComponent appComponent) {
      this.applicationComponent = appComponent;
      // initialize has to run inside the constructor. If it did not,
      // provideContentCardsLifecycleObserverProvider would still be null when
      // injectSettingsViewModel calls get() on it, and that call would throw NullPointerException.
      initialize(settingsModule, appComponent);
    }

    /**
     * Builds a new ProfileData on every call from three repository provisions, each null-checked.
     * For example, injecting SettingsActivity and then TransparencyActivity produces two separate
     * ProfileData objects. Whether they wrap the same repositories depends on what the application
     * component returns. A null provision throws before the constructor runs, so no ProfileData is
     * created at all.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the analytics tracker provision in a new SettingsAnalytics on every call, with no
     * caching. For example, injecting MyCodeActivity and then MyCodeViewModel calls this twice and
     * gives the two objects distinct SettingsAnalytics instances. If analyticsTracker() returns
     * null, checkNotNullFromComponent throws NullPointerException and nothing is built.
     */
    SettingsAnalytics settingsAnalytics() {
      return new SettingsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Creates a new LogoutUseCase from the application component's provisions. The arguments are
     * evaluated left to right, each null-checked, so the first null one throws
     * NullPointerException before the constructor runs. Within this class only
     * injectSettingsViewModel calls it, so each injected SettingsViewModel gets its own use case
     * object.
     */
    LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.authManager()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionManager()), Preconditions.checkNotNullFromComponent(applicationComponent.notificationHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.settings()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.dhLocalDataSource()), Preconditions.checkNotNullFromComponent(applicationComponent.servicesUtils()), Preconditions.checkNotNullFromComponent(applicationComponent.authLocalDataSource()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()), Preconditions.checkNotNullFromComponent(applicationComponent.servicesRepository()));
    }

    /**
     * Creates a new UploadProfilePictureUseCase from three null-checked provisions on every call.
     * SettingsViewModel and PersonalInformationSettingsViewModel each call it during injection, so
     * the two never share a use case instance even when injected through the same component.
     */
    UploadProfilePictureUseCase uploadProfilePictureUseCase() {
      return new UploadProfilePictureUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    /**
     * Sets up the only providers this component holds. The Context provider comes first and the
     * observer provider is built from it. Running this again would replace the DoubleCheck wrapper
     * and drop any observer it had already cached.
     */
    private void initialize(final SettingsModule settingsModule,
        final ApplicationComponent appComponent) {
      // Must come before the next line: the observer factory captures this reference when it is
      // created. With the order swapped, it would capture null and fail when the observer is first
      // requested.
      this.applicationContextProvider = new ApplicationContextProvider(appComponent);
      // DoubleCheck.provider makes the wrapped factory lazy and memoizing with synchronized
      // double-checked locking. The module's provision method runs on the first get(), not here,
      // and its first successful result is returned by every later get(). If that first call
      // throws, nothing is cached and the next get() tries again.
      this.provideContentCardsLifecycleObserverProvider = DoubleCheck.provider(SettingsModule_ProvideContentCardsLifecycleObserverFactory.create(settingsModule, applicationContextProvider));
    }

    /**
     * Fills SettingsActivity's base-activity fields in place on the object passed in. The private
     * helper returns that same instance, but this override ignores the return value; the caller
     * keeps its own reference.
     */
    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Delegates to injectTransparencyActivity, which sets only the shared base-activity fields.
     * Nothing specific to this screen is injected.
     */
    @Override
    public void inject(TransparencyActivity activity) {
      injectTransparencyActivity(activity);
    }

    @Override
    public void inject(EditEmailActivity activity) {
      injectEditEmailActivity(activity);
    }

    /**
     * Unlike most activity overloads, the helper behind this one also sets a SettingsAnalytics
     * built just for this call, after the base-activity fields.
     */
    @Override
    public void inject(EditTaxCodeActivity activity) {
      injectEditTaxCodeActivity(activity);
    }

    @Override
    public void inject(EditAddressActivity activity) {
      injectEditAddressActivity(activity);
    }

    @Override
    public void inject(VerifyEmailActivity activity) {
      injectVerifyEmailActivity(activity);
    }

    /**
     * The helper behind this overload sets the base-activity fields and then a separate
     * auth-repository field through LinkHandlerBaseActivity_MembersInjector, so this activity
     * receives the old auth repository provision twice.
     */
    @Override
    public void inject(SettingsLinkHandlerActivity activity) {
      injectSettingsLinkHandlerActivity(activity);
    }

    @Override
    public void inject(PhoneActivity activity) {
      injectPhoneActivity(activity);
    }

    @Override
    public void inject(InsertPhoneActivity activity) {
      injectInsertPhoneActivity(activity);
    }

    @Override
    public void inject(VerifyPhoneActivity activity) {
      injectVerifyPhoneActivity(activity);
    }

    @Override
    public void inject(AddIbanActivity activity) {
      injectAddIbanActivity(activity);
    }

    @Override
    public void inject(EditDocumentsActivity activity) {
      injectEditDocumentsActivity(activity);
    }

    @Override
    public void inject(SignMandateActivity activity) {
      injectSignMandateActivity(activity);
    }

    @Override
    public void inject(ChangePinActivity activity) {
      injectChangePinActivity(activity);
    }

    /**
     * Like the tax-code screen, this activity gets a SettingsAnalytics on top of the base fields.
     * Its view model, injected through a separate overload, receives a different SettingsAnalytics
     * object.
     */
    @Override
    public void inject(MyCodeActivity activity) {
      injectMyCodeActivity(activity);
    }

    @Override
    public void inject(AppSettingsActivity activity) {
      injectAppSettingsActivity(activity);
    }

    @Override
    public void inject(SecuritySettingsActivity activity) {
      injectSecuritySettingsActivity(activity);
    }

    @Override
    public void inject(PersonalIbanDetailPageActivity activity) {
      injectPersonalIbanDetailPageActivity(activity);
    }

    @Override
    public void inject(PaymentSettingsActivity activity) {
      injectPaymentSettingsActivity(activity);
    }

    @Override
    public void inject(IbanActivity activity) {
      injectIbanActivity(activity);
    }

    @Override
    public void inject(BnplSettingsOptionActivity activity) {
      injectBnplSettingsOptionActivity(activity);
    }

    @Override
    public void inject(DocumentsActivity activity) {
      injectDocumentsActivity(activity);
    }

    @Override
    public void inject(PersonalInformationSettingsActivity activity) {
      injectPersonalInformationSettingsActivity(activity);
    }

    @Override
    public void inject(WelfareSettingsActivity activity) {
      injectWelfareSettingsActivity(activity);
    }

    @Override
    public void inject(LinkBenefitActivity activity) {
      injectLinkBenefitActivity(activity);
    }

    @Override
    public void inject(EditSatistagActivity activity) {
      injectEditSatistagActivity(activity);
    }

    /**
     * Fragment overloads use per-type or base-fragment injectors instead of
     * BaseActivity_MembersInjector, so each fragment receives a much smaller set of dependencies
     * than the activities do.
     */
    @Override
    public void inject(SettingsAdvancedFragment fragment) {
      injectSettingsAdvancedFragment(fragment);
    }

    @Override
    public void inject(SettingsDevModeFragment fragment) {
      injectSettingsDevModeFragment(fragment);
    }

    /**
     * IbanOptionsDialogFragment goes through the bottom-sheet base injector, which sets three
     * fields: junction, user permission manager and exception handler.
     */
    @Override
    public void inject(IbanOptionsDialogFragment fragment) {
      injectIbanOptionsDialogFragment(fragment);
    }

    /**
     * YourWalletsFragment and WalletPreferencesFragment go through BaseFragment_MembersInjector
     * and receive only the active repository and the exception handler.
     */
    @Override
    public void inject(YourWalletsFragment fragment) {
      injectYourWalletsFragment(fragment);
    }

    @Override
    public void inject(WalletPreferencesFragment fragment) {
      injectWalletPreferencesFragment(fragment);
    }

    @Override
    public void inject(PrivacySettingsBottomSheetFragment fragment) {
      injectPrivacySettingsBottomSheetFragment(fragment);
    }

    /**
     * The body is empty, so a PhotoPickerBottomSheet passed here comes back exactly as it was,
     * with no fields set and no provision of the application component called.
     */
    @Override
    public void inject(PhotoPickerBottomSheet fragment) {
    }

    /**
     * View model overloads set fields on an instance the caller has already constructed. Those
     * fields stay unset until the call returns, and if a provision fails partway, the fields
     * written before the failure stay set.
     */
    @Override
    public void inject(VerifyEmailViewModel viewModel) {
      injectVerifyEmailViewModel(viewModel);
    }

    /**
     * Delegates to the largest helper in the class, the only one that reads the shared
     * content-cards observer and the only one that builds a LogoutUseCase.
     */
    @Override
    public void inject(SettingsViewModel viewModel) {
      injectSettingsViewModel(viewModel);
    }

    /**
     * As with the photo picker sheet, the body is empty: a PromoViewModel passed here is left
     * unchanged and no dependency is requested.
     */
    @Override
    public void inject(PromoViewModel viewModel) {
    }

    @Override
    public void inject(AddPromoViewModel viewModel) {
      injectAddPromoViewModel(viewModel);
    }

    @Override
    public void inject(EmailViewModel viewModel) {
      injectEmailViewModel(viewModel);
    }

    @Override
    public void inject(AddressViewModel viewModel) {
      injectAddressViewModel(viewModel);
    }

    @Override
    public void inject(TaxCodeViewModel viewModel) {
      injectTaxCodeViewModel(viewModel);
    }

    @Override
    public void inject(InsertPhoneViewModel viewModel) {
      injectInsertPhoneViewModel(viewModel);
    }

    @Override
    public void inject(PhoneVerifyViewModel viewModel) {
      injectPhoneVerifyViewModel(viewModel);
    }

    @Override
    public void inject(EditDocumentsViewModel viewModel) {
      injectEditDocumentsViewModel(viewModel);
    }

    @Override
    public void inject(AddIbanViewModel viewModel) {
      injectAddIbanViewModel(viewModel);
    }

    @Override
    public void inject(IbanOptionsViewModel viewModel) {
      injectIbanOptionsViewModel(viewModel);
    }

    @Override
    public void inject(TransparencyViewModel viewModel) {
      injectTransparencyViewModel(viewModel);
    }

    @Override
    public void inject(VerifyIbanViewModel viewModel) {
      injectVerifyIbanViewModel(viewModel);
    }

    @Override
    public void inject(SignMandateViewModel viewModel) {
      injectSignMandateViewModel(viewModel);
    }

    @Override
    public void inject(ChangePinViewModel viewModel) {
      injectChangePinViewModel(viewModel);
    }

    @Override
    public void inject(PromotionalNotificationsViewModel viewModel) {
      injectPromotionalNotificationsViewModel(viewModel);
    }

    @Override
    public void inject(LinkBenefitViewModel viewModel) {
      injectLinkBenefitViewModel(viewModel);
    }

    @Override
    public void inject(YourWalletViewModel viewModel) {
      injectYourWalletViewModel(viewModel);
    }

    @Override
    public void inject(DeleteAccountViewModel viewModel) {
      injectDeleteAccountViewModel(viewModel);
    }

    @Override
    public void inject(BnplSettingsOptionViewModel viewModel) {
      injectBnplSettingsOptionViewModel(viewModel);
    }

    @Override
    public void inject(PersonalIbanDetailViewModel viewModel) {
      injectPersonalIbanDetailViewModel(viewModel);
    }

    @Override
    public void inject(SecuritySettingsViewModel viewModel) {
      injectSecuritySettingsViewModel(viewModel);
    }

    @Override
    public void inject(PaymentSettingsViewModel viewModel) {
      injectPaymentSettingsViewModel(viewModel);
    }

    @Override
    public void inject(AppSettingsViewModel viewModel) {
      injectAppSettingsViewModel(viewModel);
    }

    @Override
    public void inject(PersonalInformationSettingsViewModel viewModel) {
      injectPersonalInformationSettingsViewModel(viewModel);
    }

    @Override
    public void inject(IbanViewModel viewModel) {
      injectIbanViewModel(viewModel);
    }

    @Override
    public void inject(DocumentsListViewModel viewModel) {
      injectDocumentsListViewModel(viewModel);
    }

    @Override
    public void inject(DocumentsAverageViewModel viewModel) {
      injectDocumentsAverageViewModel(viewModel);
    }

    @Override
    public void inject(DocumentsInvestViewModel viewModel) {
      injectDocumentsInvestViewModel(viewModel);
    }

    @Override
    public void inject(MyCodeViewModel viewModel) {
      injectMyCodeViewModel(viewModel);
    }

    @Override
    public void inject(SatistagPrivacySettingsViewModel viewModel) {
      injectSatistagPrivacySettingsViewModel(viewModel);
    }

    @Override
    public void inject(EditSatistagViewModel viewModel) {
      injectEditSatistagViewModel(viewModel);
    }

    @Override
    public void inject(WelfareSettingsViewModel viewModel) {
      injectWelfareSettingsViewModel(viewModel);
    }

    /**
     * Fills the ten base-activity fields in a fixed order and returns the same instance. Each
     * value is requested at this moment; profileData() builds a new object. If any provision
     * returns null, checkNotNullFromComponent throws NullPointerException at that line, and the
     * fields set before it stay set while the later ones keep their previous values.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Starts the base sequence with the junction provision. Every activity helper in this class
      // begins the same way, so changes to the base fields must be made the same way in every one
      // of them.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // A ProfileData built only for this activity: profileData() runs a constructor on each call,
      // so this object is not shared with other activities or with VerifyIbanViewModel's
      // ProfileData.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The old auth repository provision fills the slot that injectAuthRepository sets. The same
      // provision fills the auth slots in SettingsLinkHandlerActivity, ChangePinViewModel,
      // SecuritySettingsViewModel and SettingsViewModel.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      // Last of the base fields. Because the order is fixed, a null scaCounter provision leaves
      // all nine earlier fields already injected and only this one unset.
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Same base-activity sequence as injectSettingsActivity with nothing added. The screen
     * receives its own ProfileData, built during this call.
     */
    private TransparencyActivity injectTransparencyActivity(TransparencyActivity instance) {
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
     * Only the shared base-activity fields, in the usual order. The email view model that this
     * screen may use is injected separately through the EmailViewModel overload.
     */
    private EditEmailActivity injectEditEmailActivity(EditEmailActivity instance) {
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
     * Base-activity fields first, then the screen's analytics. The order means a failure among the
     * base provisions leaves the analytics field unset, since that line never runs.
     */
    private EditTaxCodeActivity injectEditTaxCodeActivity(EditTaxCodeActivity instance) {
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
      // The SettingsAnalytics built here belongs to this activity alone. A later injection of
      // TaxCodeViewModel does not receive it, because settingsAnalytics() constructs a new object
      // on each call.
      EditTaxCodeActivity_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Base-activity fields only. AddressViewModel, if used with this screen, gets its repository
     * and profile flow through its own overload, not through this one.
     */
    private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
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
     * Same ten base fields as the other plain activities. The matching VerifyEmailViewModel is
     * injected through a separate overload with the active repository and profile flow.
     */
    private VerifyEmailActivity injectVerifyEmailActivity(VerifyEmailActivity instance) {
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
     * Runs the full base-activity sequence and then one link-handler field. Because the two groups
     * use different injector helpers, a subclass-specific field is only filled when this helper is
     * used, not by the plain activity path.
     */
    private SettingsLinkHandlerActivity injectSettingsLinkHandlerActivity(
        SettingsLinkHandlerActivity instance) {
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
      // The old auth repository provision is called a second time here, after the base sequence
      // already passed it to injectAuthRepository. Whether both fields end up pointing at one
      // object depends on the application component, since this class does not cache the result.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    /**
     * Plain base-activity injection. The phone-related view models, InsertPhoneViewModel and
     * PhoneVerifyViewModel, are filled through their own overloads.
     */
    private PhoneActivity injectPhoneActivity(PhoneActivity instance) {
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
     * Base-activity fields only, in the same order as every other activity helper here.
     */
    private InsertPhoneActivity injectInsertPhoneActivity(InsertPhoneActivity instance) {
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
     * Base-activity fields only. The matching verification view model gets the profile flow before
     * its repository, an order that differs from the email view models.
     */
    private VerifyPhoneActivity injectVerifyPhoneActivity(VerifyPhoneActivity instance) {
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
     * Base-activity injection with no analytics. AddIbanViewModel does receive a SettingsAnalytics
     * through its own overload.
     */
    private AddIbanActivity injectAddIbanActivity(AddIbanActivity instance) {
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
     * Base-activity fields only. EditDocumentsViewModel is injected separately with repository,
     * session variables and profile flow.
     */
    private EditDocumentsActivity injectEditDocumentsActivity(EditDocumentsActivity instance) {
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
     * Base-activity fields only. SignMandateViewModel, injected elsewhere, takes the raw analytics
     * tracker rather than a SettingsAnalytics.
     */
    private SignMandateActivity injectSignMandateActivity(SignMandateActivity instance) {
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
     * Base-activity fields only. The PIN change view model gets the auth, dh and preference
     * dependencies through its own overload.
     */
    private ChangePinActivity injectChangePinActivity(ChangePinActivity instance) {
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
     * Base-activity fields followed by screen analytics, the same shape as
     * injectEditTaxCodeActivity.
     */
    private MyCodeActivity injectMyCodeActivity(MyCodeActivity instance) {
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
      // This SettingsAnalytics is separate from the one MyCodeViewModel receives in
      // injectMyCodeViewModel. Each call to settingsAnalytics() constructs a new wrapper around
      // the tracker provision.
      MyCodeActivity_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Base-activity fields only. AppSettingsViewModel, injected separately, receives just the
     * active repository.
     */
    private AppSettingsActivity injectAppSettingsActivity(AppSettingsActivity instance) {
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
     * Base-activity fields only. SecuritySettingsViewModel gets the old auth repository and
     * preferences through its own overload.
     */
    private SecuritySettingsActivity injectSecuritySettingsActivity(
        SecuritySettingsActivity instance) {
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
     * Base-activity fields only. The personal IBAN detail view model is the one that takes the
     * personal IBAN repository and analytics.
     */
    private PersonalIbanDetailPageActivity injectPersonalIbanDetailPageActivity(
        PersonalIbanDetailPageActivity instance) {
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
     * Base-activity fields only, in the shared order. PaymentSettingsViewModel carries this
     * screen's config and analytics dependencies.
     */
    private PaymentSettingsActivity injectPaymentSettingsActivity(PaymentSettingsActivity instance) {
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
     * Base-activity fields only. IbanViewModel, injected separately, takes the profile repository,
     * active repository and session variables.
     */
    private IbanActivity injectIbanActivity(IbanActivity instance) {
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
     * Base-activity fields only. The BNPL repository and BNPL analytics go to
     * BnplSettingsOptionViewModel, not to this activity.
     */
    private BnplSettingsOptionActivity injectBnplSettingsOptionActivity(
        BnplSettingsOptionActivity instance) {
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
     * Base-activity fields only. The documents list, average and invest view models each have
     * their own overload with different repositories.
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
     * Base-activity fields only. The settings analytics and the upload use case used by this area
     * go to PersonalInformationSettingsViewModel.
     */
    private PersonalInformationSettingsActivity injectPersonalInformationSettingsActivity(
        PersonalInformationSettingsActivity instance) {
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
     * Base-activity fields only. WelfareSettingsViewModel receives the flexben, settings and
     * preference dependencies.
     */
    private WelfareSettingsActivity injectWelfareSettingsActivity(WelfareSettingsActivity instance) {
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
     * Base-activity fields only. LinkBenefitViewModel is the one given the flexben repository.
     */
    private LinkBenefitActivity injectLinkBenefitActivity(LinkBenefitActivity instance) {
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
     * Base-activity fields only, the last activity helper in the class. EditSatistagViewModel gets
     * the satistag repository and analytics through its own overload.
     */
    private EditSatistagActivity injectEditSatistagActivity(EditSatistagActivity instance) {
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
     * Uses SettingsAdvancedFragment's own injector instead of a base-fragment helper, setting only
     * the junction and the fingerprint provision. If the fingerprint provision returns null, the
     * junction has already been set when the NullPointerException is thrown.
     */
    private SettingsAdvancedFragment injectSettingsAdvancedFragment(
        SettingsAdvancedFragment instance) {
      SettingsAdvancedFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      // The application component's easyFingerPrint provision fills the field that
      // injectEasyFingerprint sets. This is the only place in the class where that provision is
      // requested.
      SettingsAdvancedFragment_MembersInjector.injectEasyFingerprint(instance, Preconditions.checkNotNullFromComponent(applicationComponent.easyFingerPrint()));
      return instance;
    }

    /**
     * Sets two fields through the fragment's own injector: junction first, then the preferences
     * data source. No base-fragment fields are injected for this fragment.
     */
    private SettingsDevModeFragment injectSettingsDevModeFragment(SettingsDevModeFragment instance) {
      SettingsDevModeFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      SettingsDevModeFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Bottom-sheet base injection: junction, user permission manager and exception handler, in
     * that order. The dialog's view model, IbanOptionsViewModel, is injected separately with the
     * active repository.
     */
    private IbanOptionsDialogFragment injectIbanOptionsDialogFragment(
        IbanOptionsDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Base-fragment injection sets the active repository and then the exception handler. A null
     * active repository aborts before the handler is set.
     */
    private YourWalletsFragment injectYourWalletsFragment(YourWalletsFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Same two base-fragment fields as YourWalletsFragment, requested again from the application
     * component for this instance.
     */
    private WalletPreferencesFragment injectWalletPreferencesFragment(
        WalletPreferencesFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Same three bottom-sheet base fields as IbanOptionsDialogFragment.
     * SatistagPrivacySettingsViewModel supplies the satistag-specific dependencies through its own
     * overload.
     */
    private PrivacySettingsBottomSheetFragment injectPrivacySettingsBottomSheetFragment(
        PrivacySettingsBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * The active repository fills the slot set by injectRepository, and the profile flow comes
     * second. EmailViewModel and AddressViewModel follow the same two-step shape.
     */
    private VerifyEmailViewModel injectVerifyEmailViewModel(VerifyEmailViewModel instance) {
      VerifyEmailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      VerifyEmailViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * Sets every SettingsViewModel dependency in one pass. Three of them are constructed per call:
     * LogoutUseCase, SettingsAnalytics and UploadProfilePictureUseCase. One comes from the
     * component's memoized observer provider, and the rest are null-checked application
     * provisions. For example, two SettingsViewModels injected through one component share one
     * observer but each gets its own LogoutUseCase.
     */
    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      // Session variables are set first; if this provision is null, the method throws before any
      // other field is touched.
      SettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The notifications observer comes straight from the application component. It is distinct
      // from the content-cards observer later in this method, which is held by this component's
      // own provider.
      SettingsViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.botpressNotificationsObserver()));
      // The repository named for the plus tier is set before the two use cases described in the
      // comment that follows.
      SettingsViewModel_MembersInjector.injectRalvivelPlusRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusRepository()));
      // Both Ralvivel Plus checks are separate use cases from the application component: one for
      // user status here, and one for enablement on the next line.
      SettingsViewModel_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      SettingsViewModel_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusEnabledUseCase()));
      // The config repository provision is also read by MyCodeViewModel, EditSatistagViewModel
      // and, under another slot name, by PaymentSettingsViewModel.
      SettingsViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      SettingsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SettingsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      // Personal IBAN repository; PersonalIbanDetailViewModel is the only other consumer of this
      // provision in the class.
      SettingsViewModel_MembersInjector.injectPersonalIbanRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.personalIbanRepository()));
      // A new LogoutUseCase, built from the application component's provisions at this point. If
      // any of them returns null, the fields set above stay set and none below are written.
      SettingsViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      SettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The junction is set this late here, unlike the activity helpers, where it comes first; the
      // order only matters for which fields survive when a provision fails.
      SettingsViewModel_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      // A new SettingsAnalytics, not shared with the activity that owns this view model or with
      // any other view model.
      SettingsViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      SettingsViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      // The only read of the memoized provider. The first call on this component runs the module's
      // provision with the application Context. Later SettingsViewModel injections on the same
      // component receive that same observer.
      SettingsViewModel_MembersInjector.injectContentCardsLifecycleObserver(instance, provideContentCardsLifecycleObserverProvider.get());
      // Old auth repository, the same provision given to the base-activity auth slot.
      SettingsViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // A new upload use case. PersonalInformationSettingsViewModel builds its own through the
      // same method rather than sharing this one.
      SettingsViewModel_MembersInjector.injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCase());
      // The settings provision is requested again here, independently of the request already made
      // while building the LogoutUseCase above.
      SettingsViewModel_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settings()));
      return instance;
    }

    /**
     * AddPromoViewModel only needs the active repository. Unlike PromoViewModel, whose overload
     * does nothing, this one performs an injection.
     */
    private AddPromoViewModel injectAddPromoViewModel(AddPromoViewModel instance) {
      AddPromoViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Active repository first, then profile flow, the same as the verify-email and address view
     * models.
     */
    private EmailViewModel injectEmailViewModel(EmailViewModel instance) {
      EmailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      EmailViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * Same two dependencies as EmailViewModel, set through AddressViewModel's own injector.
     */
    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      AddressViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      AddressViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * Takes session variables and the active repository but no profile flow, unlike the email and
     * address view models.
     */
    private TaxCodeViewModel injectTaxCodeViewModel(TaxCodeViewModel instance) {
      TaxCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      TaxCodeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Profile flow is set before the repository here, the reverse of the email view models; the
     * order only decides which field is already set if the second provision fails.
     */
    private InsertPhoneViewModel injectInsertPhoneViewModel(InsertPhoneViewModel instance) {
      InsertPhoneViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      InsertPhoneViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Same pair and order as InsertPhoneViewModel.
     */
    private PhoneVerifyViewModel injectPhoneVerifyViewModel(PhoneVerifyViewModel instance) {
      PhoneVerifyViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      PhoneVerifyViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Repository, session variables and profile flow, in that order. This is the only
     * document-editing dependency set in the class.
     */
    private EditDocumentsViewModel injectEditDocumentsViewModel(EditDocumentsViewModel instance) {
      EditDocumentsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      EditDocumentsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      EditDocumentsViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      return instance;
    }

    /**
     * Repository and session variables, then a SettingsAnalytics built for this view model only.
     */
    private AddIbanViewModel injectAddIbanViewModel(AddIbanViewModel instance) {
      AddIbanViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      AddIbanViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      AddIbanViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * A single dependency: the active repository, filled into the slot set by injectRepository.
     */
    private IbanOptionsViewModel injectIbanOptionsViewModel(IbanOptionsViewModel instance) {
      IbanOptionsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * One dependency: the active repository through TransparencyViewModel's own injector. The
     * matching activity gets only base fields.
     */
    private TransparencyViewModel injectTransparencyViewModel(TransparencyViewModel instance) {
      TransparencyViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * A ProfileData built just for this view model, separate from the one any activity receives,
     * followed by the active repository.
     */
    private VerifyIbanViewModel injectVerifyIbanViewModel(VerifyIbanViewModel instance) {
      VerifyIbanViewModel_MembersInjector.injectProfileData(instance, profileData());
      VerifyIbanViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Receives the raw analytics tracker provision instead of a SettingsAnalytics wrapper, along
     * with the repository and session variables.
     */
    private SignMandateViewModel injectSignMandateViewModel(SignMandateViewModel instance) {
      SignMandateViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SignMandateViewModel_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
      SignMandateViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * This is the only view model here given the dh repository provision, alongside the active and
     * old auth repositories, the profile flow and preferences.
     */
    private ChangePinViewModel injectChangePinViewModel(ChangePinViewModel instance) {
      ChangePinViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ChangePinViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      ChangePinViewModel_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      ChangePinViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      ChangePinViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Repository and session variables only; the promotional notification settings receive no
     * analytics here.
     */
    private PromotionalNotificationsViewModel injectPromotionalNotificationsViewModel(
        PromotionalNotificationsViewModel instance) {
      PromotionalNotificationsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PromotionalNotificationsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The flexben repository provision is given here and to WelfareSettingsViewModel, nowhere else
     * in this class.
     */
    private LinkBenefitViewModel injectLinkBenefitViewModel(LinkBenefitViewModel instance) {
      LinkBenefitViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      LinkBenefitViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      return instance;
    }

    /**
     * Only the active repository. The wallet fragments get the same provision plus an exception
     * handler through the base-fragment injector.
     */
    private YourWalletViewModel injectYourWalletViewModel(YourWalletViewModel instance) {
      YourWalletViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * The only dependency is a new SettingsAnalytics. The tracker inside it is still null-checked
     * by settingsAnalytics(), so a null tracker throws here.
     */
    private DeleteAccountViewModel injectDeleteAccountViewModel(DeleteAccountViewModel instance) {
      DeleteAccountViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Profile, active and BNPL repositories, then BNPL analytics from the application component
     * rather than a SettingsAnalytics.
     */
    private BnplSettingsOptionViewModel injectBnplSettingsOptionViewModel(
        BnplSettingsOptionViewModel instance) {
      BnplSettingsOptionViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BnplSettingsOptionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BnplSettingsOptionViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      BnplSettingsOptionViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      return instance;
    }

    /**
     * The personal IBAN repository first, then a new SettingsAnalytics.
     */
    private PersonalIbanDetailViewModel injectPersonalIbanDetailViewModel(
        PersonalIbanDetailViewModel instance) {
      PersonalIbanDetailViewModel_MembersInjector.injectPersonalIbanRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.personalIbanRepository()));
      PersonalIbanDetailViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Old auth repository and preferences. A null auth provision throws before the preferences
     * field is set.
     */
    private SecuritySettingsViewModel injectSecuritySettingsViewModel(
        SecuritySettingsViewModel instance) {
      SecuritySettingsViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      SecuritySettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Session variables and preferences, then the config repository, then a new SettingsAnalytics.
     */
    private PaymentSettingsViewModel injectPaymentSettingsViewModel(
        PaymentSettingsViewModel instance) {
      PaymentSettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      PaymentSettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The application component's configRepository provision fills the slot that
      // injectFirebaseConfigRepository sets; no separate provision for that slot exists in this
      // class.
      PaymentSettingsViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      PaymentSettingsViewModel_MembersInjector.injectSettingsAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Only the active repository is set. The app settings activity receives the base-activity
     * fields separately.
     */
    private AppSettingsViewModel injectAppSettingsViewModel(AppSettingsViewModel instance) {
      AppSettingsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets repositories, preferences and session state, then two per-call objects: a new
     * SettingsAnalytics and a new upload use case.
     */
    private PersonalInformationSettingsViewModel injectPersonalInformationSettingsViewModel(
        PersonalInformationSettingsViewModel instance) {
      PersonalInformationSettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      PersonalInformationSettingsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      PersonalInformationSettingsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PersonalInformationSettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      PersonalInformationSettingsViewModel_MembersInjector.injectSettingsAnalytics(instance, settingsAnalytics());
      // A fresh upload use case, distinct from the one SettingsViewModel receives even when both
      // are injected through this component.
      PersonalInformationSettingsViewModel_MembersInjector.injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCase());
      return instance;
    }

    /**
     * Profile repository, active repository, then session variables.
     */
    private IbanViewModel injectIbanViewModel(IbanViewModel instance) {
      IbanViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      IbanViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      IbanViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The only consumer of the invest repository provision in this class; nothing else is injected
     * into this view model.
     */
    private DocumentsListViewModel injectDocumentsListViewModel(DocumentsListViewModel instance) {
      DocumentsListViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      return instance;
    }

    /**
     * Settings repository and session variables. DocumentsInvestViewModel gets the same two
     * through its own injector.
     */
    private DocumentsAverageViewModel injectDocumentsAverageViewModel(
        DocumentsAverageViewModel instance) {
      DocumentsAverageViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      DocumentsAverageViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Same pair and order as the average-balance documents view model.
     */
    private DocumentsInvestViewModel injectDocumentsInvestViewModel(
        DocumentsInvestViewModel instance) {
      DocumentsInvestViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      DocumentsInvestViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Config repository, preferences, session variables and a SettingsAnalytics that differs from
     * the one given to MyCodeActivity.
     */
    private MyCodeViewModel injectMyCodeViewModel(MyCodeViewModel instance) {
      MyCodeViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      MyCodeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      MyCodeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      MyCodeViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Satistag repository and session variables, then a new SettingsAnalytics. The bottom sheet
     * that hosts it is injected through the bottom-sheet base injector.
     */
    private SatistagPrivacySettingsViewModel injectSatistagPrivacySettingsViewModel(
        SatistagPrivacySettingsViewModel instance) {
      SatistagPrivacySettingsViewModel_MembersInjector.injectSatistagRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.satistagRepository()));
      SatistagPrivacySettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SatistagPrivacySettingsViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Satistag, active, config and profile repositories, then session variables and a new
     * SettingsAnalytics. A null in any provision stops the sequence at that line.
     */
    private EditSatistagViewModel injectEditSatistagViewModel(EditSatistagViewModel instance) {
      EditSatistagViewModel_MembersInjector.injectSatistagRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.satistagRepository()));
      EditSatistagViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      EditSatistagViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      EditSatistagViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      EditSatistagViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      EditSatistagViewModel_MembersInjector.injectAnalytics(instance, settingsAnalytics());
      return instance;
    }

    /**
     * Session variables, settings repository, active repository, flexben repository, then
     * preferences; the last helper in the class.
     */
    private WelfareSettingsViewModel injectWelfareSettingsViewModel(
        WelfareSettingsViewModel instance) {
      WelfareSettingsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      WelfareSettingsViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      WelfareSettingsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      WelfareSettingsViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      WelfareSettingsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Adapts the application component's Context provision to a Provider so the observer factory
     * can request it lazily. It is static, so it holds only the application component and no
     * reference to the enclosing component.
     */
    private static final class ApplicationContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      /**
       * Stores the component without calling it, so creating this provider never touches
       * applicationContext(); that call waits until get().
       */
      ApplicationContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        // Calls applicationContext() on every get() and does not cache the result; only the
        // DoubleCheck around the observer limits how often this runs. A null Context throws
        // NullPointerException when the observer is first built, not when the component is
        // created.
        return Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext());
      }
    }
  }
}
