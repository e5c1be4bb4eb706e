/*
 * Tests each personal-information editor: address, e-mail, phone, tax code and identity document.
 * It also checks dialogs that must survive recreation, and the document camera's UI model. Most
 * tests build a view model with an empty SavedStateHandle and collect its flow through the
 * session. They send actions, wait with session.until for a final state, then assert on the
 * server's user record and on the profile read back. E-mail and phone changes go in two steps: one
 * view model makes the server send a code, session.screens.lastCode() reads that code, and a
 * second view model submits it. The document tests write image files into filesDir before
 * uploading them.
 */
package com.ralvivel.consumer.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.profile.ProfileViewModel
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.consumer.settings.actions.EditAddressAction
import com.ralvivel.consumer.settings.actions.EditEmailAction
import com.ralvivel.consumer.settings.actions.InsertPhoneAction
import com.ralvivel.consumer.settings.actions.TaxCodeAction
import com.ralvivel.consumer.settings.actions.VerifyEmailAction
import com.ralvivel.consumer.settings.actions.VerifyPhoneAction
import com.ralvivel.consumer.settings.edit.EditEmailActivity
import com.ralvivel.consumer.settings.edit.VerifyEmailActivity
import com.ralvivel.consumer.settings.enums.DocumentStep
import com.ralvivel.consumer.settings.edit.documents.DocumentsAction
import com.ralvivel.consumer.settings.edit.documents.DocumentsState
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsActivity
import com.ralvivel.consumer.settings.edit.documents.EditDocumentsViewModel
import com.ralvivel.consumer.settings.states.AddressState
import com.ralvivel.consumer.settings.states.EmailState
import com.ralvivel.consumer.settings.states.InsertPhoneState
import com.ralvivel.consumer.settings.states.TaxCodeState
import com.ralvivel.consumer.settings.states.VerifyEmailState
import com.ralvivel.consumer.settings.states.VerifyPhoneState
import com.ralvivel.consumer.settings.viewmodels.AddressViewModel
import com.ralvivel.consumer.settings.viewmodels.EmailViewModel
import com.ralvivel.consumer.settings.viewmodels.InsertPhoneViewModel
import com.ralvivel.consumer.settings.viewmodels.PhoneVerifyViewModel
import com.ralvivel.consumer.settings.viewmodels.TaxCodeViewModel
import com.ralvivel.consumer.settings.viewmodels.VerifyEmailViewModel
import com.ralvivel.customer.profile.doccamera.DocCameraFlow
import com.ralvivel.host.BackEnd
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal information's editors, each change kept by the stand-in server and read back in the profile. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest {
    /**
     * JUnit makes one instance per test, so each test has its own signed-in session, ended by
     * close().
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun aNewAddressIsKeptAndShownInTheProfile() {
        val viewModel = AddressViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.sharedFlow)
        viewModel.onUser(EditAddressAction.Update("Via Roma", "12", "20121", "Milano", "IT"))
        // Waits for Success or Error so that a failure also ends the wait. The last state is then
        // asserted, so an Error fails the assertion rather than timing out.
        session.until("the address saved") { states.any { it is AddressState.Success || it is AddressState.Error } }
        assertEquals(AddressState.Success, states.last())
        // The server stores the street, number, zip and city apart; they are joined here into one
        // line to compare.
        assertEquals("Via Roma 12, 20121 Milano", session.user.address!!.let { "${it.line1} ${it.number}, ${it.zip} ${it.city}" })
        // Reads the city back from the profile, so the change must reach the app's profile as well
        // as the server.
        assertEquals("Milano", session.profile().addressCity.get())
    }

    @Test
    fun aNewEmailIsKeptOnceItsCodeComesBackAndAWrongCodeIsRefused() {
        val email = EmailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val emailStates = session.collect(email.sharedFlow)
        email.onUser(EditEmailAction.Update("maria.rossi@posta.example"))
        // Here Success only means that the code was sent; the user's e-mail is not changed yet.
        session.until("the code sent") { EmailState.Success in emailStates }

        val verify = VerifyEmailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(verify.sharedFlow)
        val code = session.screens.lastCode()
        // Picks a code certain to differ from the real one: 000000, or 000001 when the real code
        // is itself 000000.
        verify.onUser(VerifyEmailAction.Verify(if (code == "000000") "000001" else "000000"))
        session.until("the wrong code refused") { states.any { it is VerifyEmailState.Error } }
        // After the wrong code, the server still holds the session's original address, which is
        // built from the session number.
        assertEquals("maria.rossi.${session.number}@example.com", session.user.email)

        // Sends the right code with a space after its third digit, so 123456 becomes "123 456";
        // verification must accept it.
        verify.onUser(VerifyEmailAction.Verify(code.substring(0, 3) + " " + code.substring(3)))
        session.until("the e-mail verified") { VerifyEmailState.Success in states }
        assertEquals("maria.rossi@posta.example", session.user.email)
        assertEquals("maria.rossi@posta.example", session.profile().email.get())
    }

    @Test
    fun theTypoDialogThatTheSystemRecreatesClosesRatherThanCrashOnItsOk() {
        val screen = Robolectric.buildActivity(EditEmailActivity::class.java, Junction(session.app).settings.editEmail).setup()
        val email = EmailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // The dialog gets the view model, the false flag and a misspelled address. After the
        // recreation and an idle main looper, no fragment may remain under TYPO.
        EditEmailActivity.EmailTypoDialogFragment.newInstance(email, false, "maria.rossi@gmial.com").show(screen.get().supportFragmentManager, "TYPO")
        session.until("the dialog") { screen.get().supportFragmentManager.findFragmentByTag("TYPO") != null }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("TYPO"))
    }

    @Test
    fun theEmailFormCanBeEditedAndSentAgainWhenItsVerificationIsLeft() {
        val screen = Robolectric.buildActivity(EditEmailActivity::class.java, Junction(session.app).settings.editEmail).setup()
        // Typing an address and tapping the fab starts the verification screen for a result.
        screen.get().findViewById<EditText>(R.id.etNewEmail).setText("maria.rossi@posta.example")
        screen.get().findViewById<View>(R.id.fab).performClick()
        session.until("the verification") { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        // The verification screen is answered with RESULT_CANCELED. The form must then be editable
        // again, with the fab shown, so the address can be sent again.
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.get().findViewById<View>(R.id.tlfEmail).isEnabled)
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.fab).visibility)
    }

    @Test
    fun theResendDialogThatTheSystemRecreatesClosesRatherThanCrashTheScreen() {
        val screen = Robolectric.buildActivity(VerifyEmailActivity::class.java, Junction(session.app).settings.verifyEmail).setup()
        val verify = VerifyEmailViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // The resend dialog gets the verify view model and a null second argument. It must be gone
        // after the activity is recreated and the main looper idled.
        VerifyEmailActivity.ResendEmailDialogFragment(verify, null).show(screen.get().supportFragmentManager, "RESEND")
        session.until("the dialog") { screen.get().supportFragmentManager.findFragmentByTag("RESEND") != null }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("RESEND"))
    }

    @Test
    fun aNewPhoneNumberIsKeptOnceItsSmsCodeComesBack() {
        val insert = InsertPhoneViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val insertStates = session.collect(insert.sharedFlow)
        // The country is set before the number, so the number is read as Italian. The server then
        // stores it with the +39 prefix and no spaces.
        insert.onUser(InsertPhoneAction.Country("IT"))
        insert.onUser(InsertPhoneAction.Update("340 555 0101"))
        session.until("the SMS sent") { insertStates.any { it is InsertPhoneState.Success || it is InsertPhoneState.Error } }
        // Success carries the country code that was chosen.
        assertEquals(InsertPhoneState.Success("IT"), insertStates.last())

        val verify = PhoneVerifyViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(verify.sharedFlow)
        // Submits the SMS code the server sent for this session.
        verify.onUser(VerifyPhoneAction.Update(session.screens.lastCode()))
        session.until("the number verified") { states.any { it is VerifyPhoneState.Success || it is VerifyPhoneState.Error } }
        // The last state must be Success, and the number must be changed both on the server and in
        // the profile.
        assertEquals(VerifyPhoneState.Success, states.last())
        assertEquals("+393405550101", session.user.phone)
        assertEquals("+393405550101", session.profile().phoneNumber.get())
    }

    @Test
    fun aTaxCodeWithAWrongCheckLetterIsRefusedAndARightOneKept() {
        // the server asks for it: the profile tab's card opens the tax code's editor
        session.user.requiredActions += "tax_codes_requested"
        val profile = ProfileViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(profile.events)
        // Init and then Resume make the view model load the profile. The activation state is read
        // from the session variables' profile, which this loading updates.
        profile.onUser(ProfileAction.Init)
        profile.onUser(ProfileAction.Resume)
        val sessionProfile = session.app.appComponent.sessionVariables().profile
        session.until("the tax code asked") { sessionProfile.currentProfileActivationState == ProfileActivationState.TAX_CODE }
        // Sent once the state is TAX_CODE; it must then emit NavToEditTax.
        profile.onUser(ProfileAction.VerifyButtonClicked)
        session.until("the tax code's editor") { ProfileEvent.NavToEditTax in events }

        val viewModel = TaxCodeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.sharedFlow)
        // Updating stores the text and Update submits it. This code and the next one differ only
        // in their last letter, and only the next one is kept.
        viewModel.onUser(TaxCodeAction.Updating("RSSMRA85T10A562T"))
        viewModel.onUser(TaxCodeAction.Update)
        session.until("the wrong tax code refused") { states.any { it is TaxCodeState.Error } }
        // After the refusal, the server holds no tax code for the user.
        assertEquals(null, session.user.taxCode)

        viewModel.onUser(TaxCodeAction.Updating("RSSMRA85T10A562S"))
        viewModel.onUser(TaxCodeAction.Update)
        session.until("the tax code saved") { TaxCodeState.Success in states }
        assertEquals("RSSMRA85T10A562S", session.user.taxCode)
        // the editor's OK refreshes the tab's profile: nothing is asked any more
        val profileStates = session.collect(profile.state)
        profile.onUser(ProfileAction.RefreshProfile)
        session.until("the tax code no longer asked") { (profileStates.lastOrNull() as? ProfileState.SetProfileData)?.profile?.requiredActions?.isEmpty() == true }
        // With nothing left to ask, the activation state goes back to null.
        assertEquals(null, sessionProfile.currentProfileActivationState)
    }

    @Test
    fun bothSidesOfAnIdentityCardAreUploadedAndConfirmed() {
        val files = session.app.filesDir
        // The two files differ only in their last byte, so the stored images can be told apart in
        // the bucket.
        File(files, "doc1.jpg").writeBytes(byteArrayOf(-1, -40, -1, 1))
        File(files, "doc2.jpg").writeBytes(byteArrayOf(-1, -40, -1, 2))
        val viewModel = EditDocumentsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.state)
        // PhotoSelected uploads the photos and reports Success with UPLOAD. Update then confirms
        // the document and reports Success with CONFIRM.
        viewModel.onUser(DocumentsAction.PhotoSelected("id_card", 2))
        session.until("the photos uploaded") { DocumentsState.Success(DocumentStep.UPLOAD) in states }
        viewModel.onUser(DocumentsAction.Update)
        session.until("the document confirmed") { DocumentsState.Success(DocumentStep.CONFIRM) in states }

        val document = session.user.identityDocument!!
        assertEquals("IDENTITY_CARD", document.type)
        assertEquals(2, document.imageKeys.size)
        assertTrue(document.imageKeys.all { it in session.store.bucket })
        // Both keys must exist in the store's bucket, and the stored images must end in different
        // bytes, so each side was uploaded from its own file.
        assertNotEquals(session.store.bucket[document.imageKeys[0]]!!.last(), session.store.bucket[document.imageKeys[1]]!!.last())
    }

    @Test
    fun anIdentityCardIsConfirmedOnceWhenTheScreenIsRecreatedDuringItsConfirmation() {
        val files = session.app.filesDir
        File(files, "doc1.jpg").writeBytes(byteArrayOf(-1, -40, -1, 1))
        File(files, "doc2.jpg").writeBytes(byteArrayOf(-1, -40, -1, 2))
        // Camera permission is granted so that tapping the document button opens the camera screen
        // for a result.
        shadowOf(session.app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(EditDocumentsActivity::class.java, Junction(session.app).settings.editDocuments).setup()
        screen.get().findViewById<View>(R.id.document_id).performClick()
        val taken = Intent().putExtra("docType", "id_card").putExtra("pic", 2)
        // Answers the camera screen with RESULT_OK and the docType and pic extras, as the camera
        // flow would return them.
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, taken)
        session.until("the document confirmed") { session.user.identityDocument != null }
        val confirmed = session.user.identityDocument
        // The screen is recreated after the confirmation. It must then finish, and the server's
        // document must be the very same object, so no second confirmation replaced it.
        screen.recreate()
        session.until("the screen closed") { screen.get().isFinishing }
        assertSame(confirmed, session.user.identityDocument)
    }

    @Test
    fun anIdentityCardTakenAgainIsConfirmedWithItsTwoNewSidesOnly() {
        val files = session.app.filesDir
        val viewModel = EditDocumentsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.state)
        // Two takes are made. Byte 2 holds the take number and the last byte the side. Each upload
        // is waited for by counting UPLOAD successes, one per take.
        for (take in 1..2) {
            File(files, "doc1.jpg").writeBytes(byteArrayOf(-1, -40, take.toByte(), 1))
            File(files, "doc2.jpg").writeBytes(byteArrayOf(-1, -40, take.toByte(), 2))
            viewModel.onUser(DocumentsAction.PhotoSelected("id_card", 2))
            session.until("the photos uploaded") { states.count { it == DocumentsState.Success(DocumentStep.UPLOAD) } == take }
        }
        viewModel.onUser(DocumentsAction.Update)
        session.until("the document confirmed") { DocumentsState.Success(DocumentStep.CONFIRM) in states }

        val document = session.user.identityDocument!!
        // The confirmed document must hold only the second take's images: the take byte is 2 for
        // both, and the side bytes are 1 and 2.
        assertEquals(listOf(2, 2), document.imageKeys.map { session.store.bucket[it]!![2].toInt() })
        assertEquals(listOf(1, 2), document.imageKeys.map { session.store.bucket[it]!!.last().toInt() })
    }

    @Test
    fun bothSidesTakenAgainUnblurredNoLongerWarn() {
        // Gets the shared DocCameraFlow's UI model. The values are read and the instance destroyed
        // before asserting, so the shared instance is cleared even when the assertion fails.
        val camera = DocCameraFlow.getInstance(session.app, DocCameraFlow.DOC_TYPE_ID_CARD).uiModel
        // Both sides are set blurred first and then unblurred; the last setting must hide both
        // warnings and show the suggestion.
        for (blurred in listOf(true, false)) {
            camera.pic1scanBundle.set(bundleOf("SCANNER_RESULT_DETECTION_BLUR" to blurred))
            camera.pic2scanBundle.set(bundleOf("SCANNER_RESULT_DETECTION_BLUR" to blurred))
        }
        val shown = listOf(camera.warningMessagePic1Visibility.get(), camera.warningMessagePic2Visibility.get(), camera.suggestionVisibility.get())
        DocCameraFlow.destroyInstance()
        assertEquals(listOf(false, false, true), shown)
    }

    @Test
    fun aSecondSideTakenAgainWithNoWordsNoLongerMatchesTheFirst() {
        val camera = DocCameraFlow.getInstance(session.app, DocCameraFlow.DOC_TYPE_ID_CARD).uiModel
        val words = arrayListOf("CARTA", "IDENTITA", "ROSSI")
        camera.pic1scanBundle.set(bundleOf("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT" to words))
        camera.pic2scanBundle.set(bundleOf("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT" to words))
        // Both sides first get the same recognised words, and then the second side gets none. The
        // similarity flag must then be false again.
        camera.pic2scanBundle.set(bundleOf("SCANNER_RESULT_DETECTION_BLUR_RECOGNISED_TEXT" to arrayListOf<String>()))
        val similar = camera.arePic1AndPic2Similar.get()
        DocCameraFlow.destroyInstance()
        assertFalse(similar)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Starts the back end once for all the tests of the class.
            BackEnd.start()
        }
    }
}
