/*
 * Runs the device handshake through its view models, using the DhScreens helpers for each screen
 * and the back end started once per class. A signup goes phone, e-mail, SMS code and a new PIN; a
 * login goes phone, SMS code, e-mail code and PIN. Both end in DhViewModel.onPinSent, whose single
 * event says which branch finished. Other tests check that a wrong SMS code is refused, that a
 * changed number is checked again, the exchange's prime, and the default region.
 */
package com.ralvivel.consumer.login.presentation.dh

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailEvent
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneViewModel
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneAction
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneEvent
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.auth.api.models.AuthStatus
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device handshake, both branches, through the DH view models and DhFlow, with the stand-in server answering. */
@RunWith(RobolectricTestRunner::class)
class DeviceHandshakeTest {
    private val screens = DhScreens()

    @After
    fun close() = screens.close()

    @Test
    fun aNewNumberSignsUpWithItsEmailSmsCodeAndANewPin() {
        // A number the server does not know shows the terms, and once they are accepted it goes on
        // to the signup's e-mail screen.
        assertEquals(DhPhoneEvent.NavigateNext(R.id.dhSignupEmailFragment), screens.phone("320 123 4567", acceptTerms = true))
        assertEquals(DhSignupEmailEvent.NavigateNext(R.id.dhSignupPhoneCheckFragment), screens.email("anna.neri@example.com"))
        assertEquals(DhPhoneCheckEvent.NavigateNext(R.id.dhSignupChoosePinFragment), screens.smsCode(isLogin = false))
        screens.choosePin("97531")

        val dh = DhViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val events = screens.collect(dh.events)
        // onPinSent completes the handshake; the single event carries isSignup, which tells the
        // two branches apart.
        dh.onPinSent()
        screens.until("the handshake's end") { events.isNotEmpty() }
        assertEquals(DhEvent.NavigateNext(isSignup = true), events.single())
        // The server stores the typed number in international form with the Italian prefix.
        val user = screens.server.store.userByPhone("+393201234567")!!
        // A new signup is stored in REGISTRATION status with the e-mail typed above.
        assertEquals("anna.neri@example.com" to "REGISTRATION", user.email to user.status)
        assertEquals(AuthStatus.ACTIVE, dh.authRepository.authStatus)
    }

    @Test
    fun aKnownNumberLogsInOnThisDeviceWithSmsAndEmailCodesAndItsPin() {
        screens.login("333 987 6543", "24680")

        val dh = DhViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val events = screens.collect(dh.events)
        dh.onPinSent()
        screens.until("the handshake's end") { events.isNotEmpty() }
        assertEquals(DhEvent.NavigateNext(isSignup = false), events.single())
        // The login must leave a registered device in the store for that user.
        assertTrue(screens.server.store.devices.values.any { it.registered && it.userId == screens.server.store.userByPhone("+393339876543")!!.id })
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        screens.phone("333 987 6543")
        // Adds one to the real code and wraps it to six digits, so it always differs: 999999
        // becomes 000000.
        val wrong = (screens.lastCode().toInt() + 1).mod(1_000_000).toString().padStart(6, '0')
        val error = screens.smsCode(isLogin = true, code = wrong) as DhPhoneCheckEvent.PinError
        // The refusal carries an ApiError whose error is SMS_CODE_INCORRECT.
        assertEquals(com.ralvivel.shared.core.ui.errors.WallyError.SMS_CODE_INCORRECT, (error.throwable as com.ralvivel.shared.core.ui.errors.ApiError).wallyError)
    }

    @Test
    fun aNumberChangedAfterAKnownOneIsCheckedAgain() {
        val viewModel = DhPhoneViewModel(screens.app.appComponent, {}, SavedStateHandle())
        val events = screens.collect(viewModel.events)
        screens.dhFlow.uiModel.phoneRegionName.set("IT")
        // Uses the same view model for both numbers, as when the user edits the number on the same
        // screen.
        for ((step, number) in listOf("333 987 6543", "320 123 4567").withIndex()) {
            viewModel.onUser(DhPhoneAction.PhoneTextChanged(number))
            screens.dhFlow.uiModel.phoneNumber.set(number)
            viewModel.onUser(DhPhoneAction.NextButtonClicked(false))
            // The count must exceed the step, so the second pass does not end early on the first
            // number's NavigateNext.
            screens.until("the phone screen's answer") { events.count { it is DhPhoneEvent.NavigateNext } > step || viewModel.uiState.value.isTnCVisible }
        }
        // Only the known number navigates, and it goes to the login's SMS check.
        assertEquals(listOf(DhPhoneEvent.NavigateNext(R.id.dhLoginPhoneCheckFragment)), events.filterIsInstance<DhPhoneEvent.NavigateNext>())
        // The second, unknown number stops at the terms instead of navigating.
        assertTrue(viewModel.uiState.value.isTnCVisible)
    }

    @Test
    fun theExchangeOffersASafePrimeOfAtLeast2048Bits() {
        val p = RalvivelSecurity.generateDHKeys().p
        // For an odd p, shifting right by one gives (p-1)/2, which must be prime too; a certainty
        // of 40 leaves an error chance of at most 2^-40.
        assertTrue(p.bitLength() >= 2048 && p.shiftRight(1).isProbablePrime(40))
    }

    @Test
    fun aDeviceWhoseLocaleHasNoCountryStartsOnTheItalianRegion() {
        val locale = Locale.getDefault()
        // A language with no country leaves nothing to derive the region from, and the phone
        // region then starts on IT.
        Locale.setDefault(Locale("it"))
        try {
            assertEquals("IT", screens.dhFlow.uiModel.phoneRegionName.get())
        } finally {
            // Restored in finally because the default locale is shared by every later test in the
            // JVM.
            Locale.setDefault(locale)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once before all the tests of the class.
            BackEnd.start()
        }
    }
}
