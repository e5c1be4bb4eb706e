/*
 * Walks the signup's view models one after another against a back end started once for the class.
 * Each test first runs the handshake's signup branch through DhScreens with a phone number and
 * e-mail of its own. The helpers signUp, confirmEmail and birthDetails follow one pattern: build a
 * view model on the shared component with screens::fail, attach a collector through
 * screens.collect, send actions in the screen's order, then poll with screens.until. Results are
 * read both from the collected events or states and from the server's store, where the saved
 * profile, required actions and guardianship can be checked.
 */
package com.ralvivel.consumer.signup

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.linking.routing.SignupRouter
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.login.presentation.dh.DhEvent
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.login.presentation.dh.DhViewModel
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.birth.BirthDetailsViewModel
import com.ralvivel.consumer.signup.birth.model.BirthDetailsAction
import com.ralvivel.consumer.signup.birth.model.BirthDetailsEvent
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailAction
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailState
import com.ralvivel.consumer.signup.checkemail.ConfirmEmailViewModel
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoAction
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoEvent
import com.ralvivel.consumer.signup.documentphoto.DocumentPhotoViewModel
import com.ralvivel.consumer.signup.iban.IbanAction
import com.ralvivel.consumer.signup.iban.IbanEvent
import com.ralvivel.consumer.signup.iban.IbanViewModel
import com.ralvivel.consumer.signup.main.SignupActivity
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.consumer.signup.nameandsurname.NameAndSurnameViewModel
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameAction
import com.ralvivel.consumer.signup.nameandsurname.model.NameAndSurnameEvent
import com.ralvivel.consumer.signup.residentialaddress.ResidentialAddressViewModel
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressAction
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressEvent
import com.ralvivel.consumer.signup.satistag.SatistagAction
import com.ralvivel.consumer.signup.satistag.SatistagRegistrationViewModel
import com.ralvivel.consumer.signup.taxcode.TaxCodeAction
import com.ralvivel.consumer.signup.taxcode.TaxCodeEvent
import com.ralvivel.consumer.signup.taxcode.TaxCodeViewModel
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieViewModel
import com.ralvivel.consumer.signup.liveselfie.uploading.UploadSelfieResultEvent
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.signup.underage.edit.UnderageEditAction
import com.ralvivel.consumer.signup.underage.edit.UnderageEditParentInfoViewModel
import com.ralvivel.consumer.signup.underage.edit.UnderageEditState
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.satistag.api.models.SatistagErrorType
import com.ralvivel.host.Screen
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SignupActivity's steps after the handshake's signup branch, through their view models, with the stand-in server answering. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    /**
     * Each test runs on a new instance and so gets its own DhScreens, whose app component is
     * shared by every view model built in that test; close() releases it after each test.
     */
    private val screens = DhScreens()
    private val component get() = screens.app.appComponent

    @After
    fun close() = screens.close()

    /** The handshake's signup branch, to the signup's first step. */
    private fun signUp(phone: String, email: String) {
        // Phones are typed with spaces as a user would; the store is later looked up by the digits
        // with the +39 prefix, e.g. "320 765 4321" is found as "+393207654321".
        screens.phone(phone, acceptTerms = true)
        screens.email(email)
        screens.smsCode(isLogin = false)
        screens.choosePin("97531")
        // The handshake's view model is built only after the PIN was chosen, and its collector is
        // attached before onPinSent so the list already listens when the final event is emitted.
        val dh = DhViewModel(component, screens::fail, SavedStateHandle())
        val events = screens.collect(dh.events)
        dh.onPinSent()
        screens.until("the handshake's end") { events.isNotEmpty() }
        // A new number must end the handshake on the signup branch; single() also fails if more
        // than one event arrived.
        assertEquals(DhEvent.NavigateNext(isSignup = true), events.single())
    }

    /**
     * Sends Init and then the code, and returns every state seen in order so callers can look for
     * Success or check the last one.
     */
    private fun confirmEmail(code: String): List<ConfirmEmailState> {
        val confirm = ConfirmEmailViewModel(component, screens::fail, SavedStateHandle())
        val states = screens.collect(confirm.state)
        confirm.onUser(ConfirmEmailAction.Init)
        confirm.onUser(ConfirmEmailAction.Otp(code))
        // The wait ends on either Success or Error, so a wrong code finishes the helper as
        // promptly as a right one.
        screens.until("the e-mail confirmed") { states.any { it is ConfirmEmailState.Success || it is ConfirmEmailState.Error } }
        return states
    }

    /** The birth details step: born on [date] in Milano, Italian, male. */
    private fun birthDetails(date: LocalDate): List<BirthDetailsEvent> {
        val birth = BirthDetailsViewModel(component, screens::fail, SavedStateHandle())
        val events = screens.collect(birth.events)
        birth.onUser(BirthDetailsAction.Init)
        birth.onUser(BirthDetailsAction.SelectBirthDate(date))
        birth.onUser(BirthDetailsAction.BirthCity("Milano"))
        birth.onUser(BirthDetailsAction.BirthCountry("IT"))
        birth.onUser(BirthDetailsAction.SelectCitizenship("IT"))
        // The gender is sent as the text of the male label from the resources, so the action
        // carries what the screen shows rather than a code.
        birth.onUser(BirthDetailsAction.SelectGender(screens.app.getString(com.ralvivel.consumer.resources.R.string.signup_namephoto_gender_male)))
        birth.onUser(BirthDetailsAction.NextButtonPressed)
        // Returns as soon as any event arrives; the caller decides whether it was NavigateNext.
        screens.until("the birth details saved") { events.isNotEmpty() }
        return events
    }

    @Test
    fun aNewUserOpensAnAccountStepByStep() {
        signUp("320 765 4321", "paolo.neri@example.com")
        val signup = SignupViewModel(component, screens::fail, SavedStateHandle())
        // Right after the handshake the pending step is the e-mail confirmation; the same query at
        // the end of the test returns the finish step once every step was saved.
        assertEquals(listOf(R.id.confirmEmailFragment), signup.getCurrentSignupStep())
        // screens.lastCode() is the code the server last issued, so this is the accepted path; the
        // wrong-code test derives a different one from it.
        assertTrue(confirmEmail(screens.lastCode()).any { it is ConfirmEmailState.Success })

        // the ID card's two photos, as the camera gives them, then confirmed
        val photo = DocumentPhotoViewModel(component, screens::fail, SavedStateHandle(mapOf("documentType" to DocumentType.IdCardBack)))
        val photoEvents = screens.collect(photo.events)
        // Both sides' bytes are placed in the shared registration variables before Init, where the
        // confirm step reads them, so it has a front and a back to send.
        photo.registrationVariables.pictureFront = byteArrayOf(1, 2, 3)
        photo.registrationVariables.pictureBack = byteArrayOf(4, 5, 6)
        photo.onUser(DocumentPhotoAction.Init)
        photo.onUser(DocumentPhotoAction.ConfirmButtonPressed)
        screens.until("the document confirmed") { photoEvents.isNotEmpty() }
        // single() checks that the confirm produced exactly one event, the move to name and
        // surname.
        assertEquals(DocumentPhotoEvent.NavigateToNameAndSurname, photoEvents.single())

        val name = NameAndSurnameViewModel(component, screens::fail, SavedStateHandle())
        val nameEvents = screens.collect(name.events)
        name.onUser(NameAndSurnameAction.Init)
        name.onUser(NameAndSurnameAction.FirstNameChanged("Paolo"))
        name.onUser(NameAndSurnameAction.LastNameChanged("Neri"))
        name.onUser(NameAndSurnameAction.NextButtonPressed)
        // any rather than single, since the screen may emit other events before NavigateNext.
        screens.until("the name saved") { nameEvents.any { it is NameAndSurnameEvent.NavigateNext } }

        val address = ResidentialAddressViewModel(component, screens::fail, SavedStateHandle())
        val addressEvents = screens.collect(address.events)
        address.onUser(ResidentialAddressAction.Init)
        // FullAddress sets street, number, city, postcode and country in one action, which Next
        // then saves.
        address.onUser(ResidentialAddressAction.FullAddress("Via Roma", "12", "Milano", "20121", "IT"))
        address.onUser(ResidentialAddressAction.NextButtonPressed)
        screens.until("the address saved") { addressEvents.any { it is ResidentialAddressEvent.NavigateToNextStep } }

        val taxCode = TaxCodeViewModel(component, screens::fail, SavedStateHandle())
        val taxEvents = screens.collect(taxCode.events)
        taxCode.onUser(TaxCodeAction.Init)
        taxCode.onUser(TaxCodeAction.TaxCodeChanged("NREPLA85T10F205Y"))
        taxCode.onUser(TaxCodeAction.NextButtonPressed)
        screens.until("the tax code saved") { taxEvents.any { it is TaxCodeEvent.NavigateNext } }

        // Born in 1985, so of age and led straight on; the minor test passes a date fifteen years
        // back to take the other branch.
        assertTrue(birthDetails(LocalDate.of(1985, 12, 10)).single() is BirthDetailsEvent.NavigateNext)

        // the live selfie stops at the face library's licence; a photo picked from the gallery goes up instead
        val picked = File(screens.app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // The upload view model gets the picture only through its saved-state argument and starts
        // on its own, so no action is sent and the test only waits for NavigateNext.
        val selfie = UploadSelfieViewModel(component, screens::fail, SavedStateHandle(mapOf("liveSelfieResult" to LiveSelfieResult(Uri.fromFile(picked), false, null))))
        val selfieEvents = screens.collect(selfie.events)
        screens.until("the picture uploaded") { selfieEvents.any { it is UploadSelfieResultEvent.NavigateNext } }

        val iban = IbanViewModel(component, screens::fail, SavedStateHandle())
        val ibanEvents = screens.collect(iban.events)
        iban.onUser(IbanAction.Init)
        // typed again until the screen's own load of the profile's IBAN (none yet) has passed
        screens.until("the IBAN typed") {
            // The same text is sent on every poll, so repeating it changes nothing; the loop stops
            // once the state holds a non-empty IBAN.
            iban.onUser(IbanAction.IbanTextChanged("IT60 X054 2811 1010 0000 0123 456"))
            iban.uiState.value.iban.isNotEmpty()
        }
        iban.onUser(IbanAction.Save)
        screens.until("the IBAN saved") { ibanEvents.isNotEmpty() }
        assertEquals(IbanEvent.NavigateNext, ibanEvents.single())

        // The store keys users by phone in the +39 form, and !! fails the test if signup did not
        // create the user under that number.
        val user = screens.server.store.userByPhone("+393207654321")!!
        // The IBAN is expected without the spaces it was typed with, e.g. "IT60 X054 2811 ..." is
        // stored as "IT60X0542811...", and the status is expected to read ENABLE after the last
        // step.
        assertEquals(listOf("Paolo Neri", "Milano", "NREPLA85T10F205Y", "IT60X0542811101000000123456", "ENABLE"),
            listOf("${user.name} ${user.surname}", user.address?.city, user.taxCode, user.ibans.single().iban, user.status))
        // A fresh SignupViewModel reads the current step again instead of reusing the first
        // instance.
        assertEquals(listOf(R.id.signupProfileFinishFragment), SignupViewModel(component, screens::fail, SavedStateHandle()).getCurrentSignupStep())
    }

    @Test
    fun aStoredGenderNotChosenAgainIsSaved() {
        signUp("320 555 6767", "lucia.bruni@example.com")
        // The preference is written before Init and no SelectGender follows, so the only source of
        // the gender is what Init finds stored.
        val birth = BirthDetailsViewModel(component, screens::fail, SavedStateHandle())
        // as the document's chip left it
        birth.preferences.profileBirthGender = "F"
        val events = screens.collect(birth.events)
        birth.onUser(BirthDetailsAction.Init)
        birth.onUser(BirthDetailsAction.SelectBirthDate(LocalDate.of(1990, 3, 4)))
        birth.onUser(BirthDetailsAction.BirthCity("Milano"))
        birth.onUser(BirthDetailsAction.BirthCountry("IT"))
        birth.onUser(BirthDetailsAction.SelectCitizenship("IT"))
        birth.onUser(BirthDetailsAction.NextButtonPressed)
        screens.until("the birth details saved") { events.isNotEmpty() }
        // The server's record is checked, not the view model's state, so this proves the stored F
        // was sent with the save.
        assertEquals("F", screens.server.store.userByPhone("+393205556767")!!.birth?.gender)
    }

    @Test
    fun backFromTheFirstStepLeavesTheSignup() {
        signUp("320 333 4444", "luisa.blu@example.com")
        // as the handshake's end opens it; the first step is the e-mail's code, the graph's start destination
        val signup = Robolectric.buildActivity(SignupActivity::class.java, Junction(screens.app).signup.home).setup().get()
        // The start destination has no earlier page to return to, so back must finish the
        // activity.
        signup.onBackPressedDispatcher.onBackPressed()
        assertTrue(signup.isFinishing)
    }

    @Test
    fun theReviewsAddressPageBackLeavesToTheReview() {
        signUp("320 666 7777", "sara.rosa@example.com")
        // as the periodic review's personal details open it
        val review = Junction(screens.app).signup.home.putExtra(SignupRouter.PERIODIC_REVIEW_BUNDLE,
            Bundle().apply { putBoolean(SignupRouter.PERIODIC_REVIEW_UPDATE_ADDRESS, true) })
        // Opened with the periodic review's bundle asking for the address update instead of the
        // plain signup intent.
        val signup = Robolectric.buildActivity(SignupActivity::class.java, review).setup().get()
        val screen = Screen(signup)
        // The back control is found by its localized text and tapped as a user would; !! fails the
        // test if no view shows that text.
        screen.tap(screen.find(signup.getString(com.ralvivel.consumer.resources.R.string.generic_back))!!)
        // Polled, since finishing can follow the tap after the main looper runs.
        screens.until("the address page closed") { signup.isFinishing }
        // and not opened again at the graph's start
        assertNull(shadowOf(signup).nextStartedActivity)
    }

    @Test
    fun theReviewsAddressPageSavedOnlyCloses() {
        signUp("340 115 0070", "carla.verdi@example.com")
        val user = screens.server.store.userByPhone("+393401150070")!!
        // The address and the periodic_review action are written straight into the store, so Init
        // loads existing values rather than an empty form.
        user.address = com.ralvivel.server.Address("Via Po", "3", "10123", "Torino", null, "IT")
        user.requiredActions += "periodic_review"
        // as the periodic review's personal details open it
        val address = ResidentialAddressViewModel(component, screens::fail, SavedStateHandle())
        // The repository flag is set before Init, so the view model starts in the review's mode.
        address.profileRepository.addressFlowFromPeriodicReview = true
        val events = screens.collect(address.events)
        address.onUser(ResidentialAddressAction.Init)
        // Waits for the stored street to reach the state, so the new address is typed over loaded
        // data and not raced by the load.
        screens.until("the review's address") { address.state.value.streetName.isNotEmpty() }
        address.onUser(ResidentialAddressAction.FullAddress("Via Roma", "12", "Milano", "20121", "IT"))
        address.onUser(ResidentialAddressAction.NextButtonPressed)
        screens.until("the page closed") { events.isNotEmpty() }
        // no signup step follows the review's page
        runCatching { screens.until("a further event", timeoutMs = 2_000) { events.size > 1 } }
        assertEquals(listOf(ResidentialAddressEvent.Close), events)
        // The store holds the new city even though only Close was emitted, so the save happened
        // without moving to a further step.
        assertEquals("Milano", user.address?.city)
    }

    @Test
    fun theSatistagsStepIsFreedWhenTheTagIsCutWhileChecked() {
        signUp("340 115 0071", "dario.gallo@example.com")
        val satistag = SatistagRegistrationViewModel(component, screens::fail, SavedStateHandle())
        // Suggestions appearing mark the screen as ready before anything is typed.
        screens.until("the suggestions") { satistag.state.value.suggestions.isNotEmpty() }
        satistag.onAction(SatistagAction.UpdateTag("dario_gallo_71"))
        // isLoading turning true shows that the availability check for the long tag is in flight.
        screens.until("the check asked") { satistag.state.value.isLoading }
        // cut to three letters before the server answers: no check for it
        satistag.onAction(SatistagAction.UpdateTag("dar"))
        // The longer timeout covers the pending check; loading must end even though the tag it was
        // asked for is no longer the one shown.
        screens.until("the step free again", timeoutMs = 10_000) { !satistag.state.value.isLoading }
        // Three letters give TOO_SHORT, so the only error left is the length one.
        assertEquals(SatistagErrorType.TOO_SHORT, satistag.state.value.errorType)
    }

    @Test
    fun aMinorNamesAGuardianWhoIsAskedToSign() {
        signUp("320 444 5555", "pietro.neri@example.com")
        // A birth date fifteen years back makes the user a minor, and the server adds parent_info
        // to the required actions.
        birthDetails(LocalDate.now().minusYears(15))
        val minor = screens.server.store.userByPhone("+393204445555")!!
        assertTrue("parent_info" in minor.requiredActions)

        // The guardian is created in the store first, under the same phone number that the edit
        // action then names.
        val guardian = screens.server.store.user("+393405556666", "anna.neri@example.com", "Anna", "Neri", "11223")
        val parent = UnderageEditParentInfoViewModel(component, screens::fail, SavedStateHandle())
        val states = screens.collect(parent.state)
        parent.onUser(UnderageEditAction.Edit(GuardianInfo("+393405556666", "Anna", "Neri")))
        screens.until("the guardian named") { states.any { it is UnderageEditState.Navigate } }
        // The naming changes both records: the minor's guardianship status and the guardian's
        // required actions.
        assertEquals("VERIFIED", minor.guardianship!!.status)
        assertTrue("guardian_document_sign" in guardian.requiredActions)
    }

    @Test
    fun aWrongEmailCodeIsRefusedAndTheStepStays() {
        signUp("320 111 2222", "marta.gialli@example.com")
        // Adds one to the last code modulo a million and pads to six digits, so it always differs
        // and keeps the format, e.g. "000123" gives "000124" and "999999" gives "000000".
        val wrong = (screens.lastCode().toInt() + 1).mod(1_000_000).toString().padStart(6, '0')
        // last() rather than any: the final state must be Error, not a Success that came before
        // it.
        assertTrue(confirmEmail(wrong).last() is ConfirmEmailState.Error)
        // The refused code leaves verify_email pending on the server.
        assertTrue("verify_email" in screens.server.store.userByPhone("+393201112222")!!.requiredActions)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once for the class before any test; every test's DhScreens talks to it.
            BackEnd.start()
        }
    }
}
