/*
 * Declares the Dagger graph for the signup flow, built on top of the app-wide
 * ApplicationComponent. The graph combines what ApplicationComponent exposes with the
 * SignupNavigator binding from SignupBindingsModule. Callers first build an instance through
 * Factory.create, then pass each signup screen, dialog, view model or the activity to its matching
 * inject method. Injected fields stay unset until that call, so it must run before those fields
 * are read.
 */
package com.ralvivel.consumer.signup.di

import com.ralvivel.consumer.signup.birth.BirthDetailsFragment
import com.ralvivel.consumer.signup.birth.BirthDetailsViewModel
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailFragment
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailViewModel
import com.ralvivel.consumer.signup.completed.CompletedFragment
import com.ralvivel.consumer.signup.completed.CompletedViewModel
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserFragment
import com.ralvivel.consumer.signup.documentchooser.DocumentChooserViewModel
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoFragment
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoViewModel
import com.ralvivel.consumer.signup.help.SignupHelpDialogFragment
import com.ralvivel.consumer.signup.help.SignupHelpViewModel
import com.ralvivel.consumer.signup.iban.IbanFragment
import com.ralvivel.consumer.signup.iban.IbanViewModel
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanFragment
import com.ralvivel.consumer.signup.iban.new_iban.NewIbanViewModel
import com.ralvivel.consumer.signup.idcardoptions.IdCardOptionsFragment
import com.ralvivel.consumer.signup.idcardoptions.IdCardOptionsViewModel
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieFragment
import com.ralvivel.consumer.signup.liveselfie.LiveSelfieViewModel
import com.ralvivel.consumer.signup.liveselfie.passive.intro.PassiveLiveSelfieIntroViewModel
import com.ralvivel.consumer.signup.liveselfie.passive.result.PassiveLiveSelfieResultViewModel
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieFragment
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieViewModel
import com.ralvivel.consumer.signup.main.SignupActivity
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameFragment
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameViewModel
import com.ralvivel.consumer.signup.nfc.NfcFragment
import com.ralvivel.consumer.signup.nfc.NfcScannerFragment
import com.ralvivel.consumer.signup.nfc.NfcViewModel
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressFragment
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressViewModel
import com.ralvivel.consumer.signup.satistag.SatistagFragment
import com.ralvivel.consumer.signup.satistag.SatistagRegistrationViewModel
import com.ralvivel.consumer.signup.taxcode.TaxCodeFragment
import com.ralvivel.consumer.signup.taxcode.TaxCodeViewModel
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoFragment
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoViewModel
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalFragment
import com.ralvivel.consumer.signup.underage.waiting.UnderageWaitingApprovalViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * SignupScope ties scoped bindings to this component instance, so two create calls give two
 * separate sets of scoped objects. The dependency on ApplicationComponent gives access only to
 * what that interface itself exposes.
 */
@SignupScope
@Component(dependencies = [ApplicationComponent::class], modules = [SignupBindingsModule::class])
interface SignupComponent {

    /**
     * The factory is the only way to build the component; ApplicationComponent is a required
     * argument and cannot be skipped.
     */
    @Component.Factory
    interface Factory {
        /**
         * Each call returns a fresh graph, so code that should share scoped objects must keep and
         * reuse one returned instance.
         */
        fun create(appComponent: ApplicationComponent): SignupComponent
    }

    fun inject(fragment: BirthDetailsFragment)
    /**
     * View models are filled by members injection, not constructor injection, so each one needs an
     * inject call, like the fragments do.
     */
    fun inject(viewModel: BirthDetailsViewModel)
    fun inject(viewModel: SignupViewModel)
    fun inject(fragment: ConfirmEmailFragment)
    /**
     * The nested dialog fragments need their own methods because the method for the enclosing
     * fragment does not match them.
     */
    fun inject(fragment: ConfirmEmailFragment.EditEmailDialogFragment)
    fun inject(fragment: ConfirmEmailFragment.ResendEmailDialogFragment)
    fun inject(viewModel: ConfirmEmailViewModel)
    fun inject(fragment: CompletedFragment)
    fun inject(viewModel: CompletedViewModel)
    fun inject(fragment: DocumentChooserFragment)
    fun inject(viewModel: DocumentChooserViewModel)
    fun inject(fragment: DocumentPhotoFragment)
    fun inject(viewModel: DocumentPhotoViewModel)
    fun inject(fragment: IbanFragment)
    fun inject(viewModel: IbanViewModel)
    fun inject(fragment: NewIbanFragment)
    fun inject(viewModel: NewIbanViewModel)
    fun inject(fragment: IdCardOptionsFragment)
    fun inject(viewModel: IdCardOptionsViewModel)
    fun inject(fragment: LiveSelfieFragment)
    fun inject(viewModel: LiveSelfieViewModel)
    fun inject(viewModel: PassiveLiveSelfieResultViewModel)
    fun inject(viewModel: PassiveLiveSelfieIntroViewModel)
    fun inject(fragment: UploadSelfieFragment)
    fun inject(viewModel: UploadSelfieViewModel)
    fun inject(fragment: NameAndSurnameFragment)
    fun inject(viewModel: NameAndSurnameViewModel)
    fun inject(fragment: NfcFragment)
    fun inject(fragment: NfcScannerFragment)
    fun inject(viewModel: NfcViewModel)
    fun inject(fragment: ResidentialAddressFragment)
    fun inject(viewModel: ResidentialAddressViewModel)
    fun inject(fragment: SatistagFragment)
    fun inject(viewModel: SatistagRegistrationViewModel)
    fun inject(fragment: TaxCodeFragment)
    fun inject(viewModel: TaxCodeViewModel)
    fun inject(fragment: UnderageEditParentInfoFragment)
    fun inject(viewModel: UnderageEditParentInfoViewModel)
    fun inject(fragment: UnderageWaitingApprovalFragment)
    fun inject(viewModel: UnderageWaitingApprovalViewModel)
    fun inject(fragment: SignupHelpDialogFragment)
    fun inject(viewModel: SignupHelpViewModel)
    /**
     * The host activity is injected through the same component as its fragments, so it shares
     * their scoped instances when they use the same graph.
     */
    fun inject(activity: SignupActivity)
}
