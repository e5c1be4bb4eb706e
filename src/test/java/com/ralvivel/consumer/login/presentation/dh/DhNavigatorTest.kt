/*
 * Checks DhNavigator.getNavigationStack, which maps the saved flow, the sent steps and the auth
 * status to the back stack of fragments that the handshake resumes with. The phone screen is
 * always first, and the last fragment is where the user continues.
 */
package com.ralvivel.consumer.login.presentation.dh

import com.ralvivel.consumer.login.R
import com.ralvivel.shared.auth.api.models.AuthStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the device handshake (DhActivity) resumes after the app was left half-way. */
class DhNavigatorTest {

    @Test
    fun signupResumesAtTheFirstUnsentStep() {
        // In a signup with the e-mail sent, the stack stops at the SMS check, the first step not
        // yet sent.
        assertEquals(
            listOf(R.id.dhPhoneFragment, R.id.dhSignupEmailFragment, R.id.dhSignupPhoneCheckFragment),
            DhNavigator.getNavigationStack(NavigatorData(phoneFlow = "CONSUMER_SIGN_UP", emailSent = true)),
        )
    }

    @Test
    fun loginWithEverySentStepAsksForThePinOnlyInDhStatus() {
        // The base data has every login step sent; only authStatus changes between the two
        // assertions.
        val sent = NavigatorData(phoneFlow = "CONSUMER_LOGIN", phoneCheckSent = true, emailSent = true)
        assertEquals(
            listOf(R.id.dhPhoneFragment, R.id.dhLoginPhoneCheckFragment, R.id.dhLoginEmailCheckFragment, R.id.dhLoginCheckPinFragment),
            DhNavigator.getNavigationStack(sent.copy(authStatus = AuthStatus.DH)),
        )
        // With status ACTIVE, even a fully sent login goes back to the phone screen alone.
        assertEquals(listOf(R.id.dhPhoneFragment), DhNavigator.getNavigationStack(sent.copy(authStatus = AuthStatus.ACTIVE)))
    }

    @Test
    fun anUnknownFlowStartsAtThePhoneScreen() {
        // Default NavigatorData has no known flow, so only the phone screen is stacked.
        assertEquals(listOf(R.id.dhPhoneFragment), DhNavigator.getNavigationStack(NavigatorData()))
    }
}
