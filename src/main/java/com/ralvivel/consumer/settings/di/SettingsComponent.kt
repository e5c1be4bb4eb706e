/*
 * Declares the Dagger graph for the settings screens. Each inject method fills the @Inject members
 * of one activity, fragment, bottom sheet, dialog or view model. Those objects come from
 * SettingsModule and from the provision methods of the ApplicationComponent the graph depends on.
 * A caller first builds the component through Factory.create with the application's component,
 * then passes each target to its matching inject overload before using that target's injected
 * members. Objects marked with SettingsScope are shared by every target injected through the same
 * component instance.
 */
package com.ralvivel.consumer.settings.di

import com.ralvivel.consumer.settings.SettingsActivity
import com.ralvivel.consumer.settings.SettingsLinkHandlerActivity
import com.ralvivel.consumer.settings.TransparencyActivity
import com.ralvivel.consumer.settings.app_settings.AppSettingsActivity
import com.ralvivel.consumer.settings.app_settings.AppSettingsViewModel
import com.ralvivel.consumer.settings.benefits.LinkBenefitActivity
import com.ralvivel.consumer.settings.benefits.LinkBenefitViewModel
import com.ralvivel.consumer.settings.benefits.WalletPreferencesFragment
import com.ralvivel.consumer.settings.benefits.YourWalletViewModel
import com.ralvivel.consumer.settings.benefits.YourWalletsFragment
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionActivity
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionViewModel
import com.ralvivel.consumer.settings.bottomsheet.PhotoPickerBottomSheet
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountViewModel
import com.ralvivel.consumer.settings.documents.DocumentsActivity
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageViewModel
import com.ralvivel.consumer.settings.documents.documents_list.DocumentsListViewModel
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestViewModel
import com.ralvivel.consumer.settings.edit.EditAddressActivity
import com.ralvivel.consumer.settings.edit.EditEmailActivity
import com.ralvivel.consumer.settings.edit.EditTaxCodeActivity
import com.ralvivel.consumer.settings.edit.InsertPhoneActivity
import com.ralvivel.consumer.settings.edit.PhoneActivity
import com.ralvivel.consumer.settings.edit.VerifyEmailActivity
import com.ralvivel.consumer.settings.edit.VerifyPhoneActivity
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsActivity
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsViewModel
import com.ralvivel.consumer.settings.edit.verify.SignMandateActivity
import com.ralvivel.consumer.settings.edit.verify.viewmodels.SignMandateViewModel
import com.ralvivel.consumer.settings.edit.verify.viewmodels.VerifyIbanViewModel
import com.ralvivel.consumer.settings.fragments.SettingsAdvancedFragment
import com.ralvivel.consumer.settings.fragments.SettingsDevModeFragment
import com.ralvivel.consumer.settings.iban.IbanActivity
import com.ralvivel.consumer.settings.iban.IbanViewModel
import com.ralvivel.consumer.settings.iban.add.AddIbanActivity
import com.ralvivel.consumer.settings.iban.add.AddIbanViewModel
import com.ralvivel.consumer.settings.iban.options.IbanOptionsDialogFragment
import com.ralvivel.consumer.settings.iban.options.IbanOptionsViewModel
import com.ralvivel.consumer.settings.myCode.MyCodeActivity
import com.ralvivel.consumer.settings.myCode.MyCodeViewModel
import com.ralvivel.consumer.settings.notifications.PromotionalNotificationsViewModel
import com.ralvivel.consumer.settings.payment_settings.PaymentSettingsActivity
import com.ralvivel.consumer.settings.payment_settings.PaymentSettingsViewModel
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailPageActivity
import com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailViewModel
import com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsActivity
import com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsViewModel
import com.ralvivel.consumer.settings.pin.ChangePinActivity
import com.ralvivel.consumer.settings.pin.ChangePinViewModel
import com.ralvivel.consumer.settings.promo.PromoViewModel
import com.ralvivel.consumer.settings.promo.add.AddPromoViewModel
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagActivity
import com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagViewModel
import com.ralvivel.consumer.settings.satistag.privacy_settings.PrivacySettingsBottomSheetFragment
import com.ralvivel.consumer.settings.satistag.privacy_settings.SatistagPrivacySettingsViewModel
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsActivity
import com.ralvivel.consumer.settings.security_settings.SecuritySettingsViewModel
import com.ralvivel.consumer.settings.viewmodels.AddressViewModel
import com.ralvivel.consumer.settings.viewmodels.EmailViewModel
import com.ralvivel.consumer.settings.viewmodels.InsertPhoneViewModel
import com.ralvivel.consumer.settings.viewmodels.PhoneVerifyViewModel
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel
import com.ralvivel.consumer.settings.viewmodels.TaxCodeViewModel
import com.ralvivel.consumer.settings.viewmodels.TransparencyViewModel
import com.ralvivel.consumer.settings.viewmodels.VerifyEmailViewModel
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsActivity
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent
import dagger.Component

@SettingsScope
@Component(
    modules = [
        SettingsModule::class,
    ],
    dependencies = [
        ApplicationComponent::class,
    ],
)
/**
 * The ApplicationComponent dependency contributes only what it exposes through provision methods.
 * A type it holds but does not expose cannot be injected here, and the graph fails to compile if
 * any target below asks for it.
 */
interface SettingsComponent {
    fun inject(activity: SettingsActivity)
    fun inject(activity: SettingsLinkHandlerActivity)
    fun inject(activity: TransparencyActivity)
    fun inject(activity: AppSettingsActivity)
    fun inject(viewModel: AppSettingsViewModel)
    fun inject(activity: LinkBenefitActivity)
    fun inject(viewModel: LinkBenefitViewModel)
    fun inject(fragment: WalletPreferencesFragment)
    fun inject(viewModel: YourWalletViewModel)
    fun inject(fragment: YourWalletsFragment)
    fun inject(activity: BnplSettingsOptionActivity)
    fun inject(viewModel: BnplSettingsOptionViewModel)
    fun inject(fragment: PhotoPickerBottomSheet)
    fun inject(viewModel: DeleteAccountViewModel)
    fun inject(activity: DocumentsActivity)
    fun inject(viewModel: DocumentsAverageViewModel)
    fun inject(viewModel: DocumentsListViewModel)
    fun inject(viewModel: DocumentsInvestViewModel)
    fun inject(activity: EditAddressActivity)
    fun inject(activity: EditEmailActivity)
    fun inject(activity: EditTaxCodeActivity)
    fun inject(activity: InsertPhoneActivity)
    fun inject(activity: PhoneActivity)
    fun inject(activity: VerifyEmailActivity)
    fun inject(activity: VerifyPhoneActivity)
    fun inject(activity: EditDocumentsActivity)
    fun inject(viewModel: EditDocumentsViewModel)
    fun inject(activity: SignMandateActivity)
    fun inject(viewModel: SignMandateViewModel)
    fun inject(viewModel: VerifyIbanViewModel)
    fun inject(fragment: SettingsAdvancedFragment)
    fun inject(fragment: SettingsDevModeFragment)
    fun inject(activity: IbanActivity)
    fun inject(viewModel: IbanViewModel)
    fun inject(activity: AddIbanActivity)
    fun inject(viewModel: AddIbanViewModel)
    fun inject(fragment: IbanOptionsDialogFragment)
    fun inject(viewModel: IbanOptionsViewModel)
    fun inject(activity: MyCodeActivity)
    fun inject(viewModel: MyCodeViewModel)
    fun inject(viewModel: PromotionalNotificationsViewModel)
    fun inject(activity: PaymentSettingsActivity)
    fun inject(viewModel: PaymentSettingsViewModel)
    fun inject(activity: PersonalIbanDetailPageActivity)
    fun inject(viewModel: PersonalIbanDetailViewModel)
    fun inject(activity: PersonalInformationSettingsActivity)
    fun inject(viewModel: PersonalInformationSettingsViewModel)
    fun inject(activity: ChangePinActivity)
    fun inject(viewModel: ChangePinViewModel)
    fun inject(viewModel: PromoViewModel)
    fun inject(viewModel: AddPromoViewModel)
    fun inject(activity: EditSatistagActivity)
    fun inject(viewModel: EditSatistagViewModel)
    fun inject(fragment: PrivacySettingsBottomSheetFragment)
    fun inject(viewModel: SatistagPrivacySettingsViewModel)
    fun inject(activity: SecuritySettingsActivity)
    fun inject(viewModel: SecuritySettingsViewModel)
    fun inject(viewModel: AddressViewModel)
    fun inject(viewModel: EmailViewModel)
    fun inject(viewModel: InsertPhoneViewModel)
    fun inject(viewModel: PhoneVerifyViewModel)
    fun inject(viewModel: SettingsViewModel)
    fun inject(viewModel: TaxCodeViewModel)
    fun inject(viewModel: TransparencyViewModel)
    fun inject(viewModel: VerifyEmailViewModel)
    fun inject(activity: WelfareSettingsActivity)
    /**
     * Any target injected by one component instance that asks for ContentCardsLifecycleObserver
     * receives the same object. Targets injected by separate SettingsComponent instances receive
     * separate ones.
     */
    fun inject(viewModel: WelfareSettingsViewModel)

    /**
     * Dagger generates the implementation of this factory, and create is the only way this
     * interface offers to build a SettingsComponent. The ApplicationComponent passed in is the
     * sole source of bindings the module does not provide itself, including the Context that
     * SettingsModule needs.
     */
    @Component.Factory
    interface Factory {
        /**
         * Creates [SettingsComponent] instances
         *
         * @param appComponent to be injected as a dependency
         * @return [SettingsComponent] instance
         */
        fun create(appComponent: ApplicationComponent): SettingsComponent
    }
}
