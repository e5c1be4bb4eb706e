/*
 * Walks through a PIN change with its two view models, against the back end started once for the
 * class. CheckPinViewModel, in its ChangePin mode, verifies the current PIN first.
 * ChangePinViewModel is built only after that and takes the new PIN and its confirmation.
 * session.user.pin is read between the steps to show that the server keeps the old PIN until a
 * matching confirmation is sent.
 */
package com.ralvivel.consumer.settings

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.pin.ChangePinAction
import com.ralvivel.consumer.settings.pin.ChangePinState
import com.ralvivel.consumer.settings.pin.ChangePinViewModel
import com.ralvivel.customer.auth.checkpin.CheckPinEvent
import com.ralvivel.customer.auth.checkpin.CheckPinViewModel
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN change: the old PIN checked by the server first, then the new one typed twice and kept. */
@RunWith(RobolectricTestRunner::class)
class ChangePinTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun theOldPinIsCheckedThenANewPinTypedTwiceIsKeptAndAMismatchIsShown() {
        // The PIN type comes through the saved state under ARG_PIN_TYPE, the way screen arguments
        // would supply it.
        val check = CheckPinViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("ARG_PIN_TYPE" to PinType.ChangePin)))
        val checkEvents = session.collect(check.events)
        // Digits are added one character at a time, with no separate submit call, so the check has
        // to start once the PIN is complete.
        session.pin.forEach { check.addNumberToPin(it.toString()) }
        session.until("the old PIN checked") { checkEvents.isNotEmpty() }
        // A correct old PIN produces exactly one event, finishing with RESULT_OK.
        assertEquals(CheckPinEvent.FinishWithResult(Activity.RESULT_OK), checkEvents.single())

        val change = ChangePinViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(change.state)
        // it - '0' turns each digit character into its Int value, for example '9' into 9.
        fun type(pin: String) = pin.forEach { change.onUser(ChangePinAction.AddNumber(it - '0')) }
        type("97531")
        session.until("the confirmation step") { ChangePinState.VerifyStep in states }
        type("97530")
        // A wrong confirmation shows PinMismatch and then resets to Pin(0, true). The test waits
        // for both, so the next typing starts from an empty entry.
        session.until("the mismatch cleared") { ChangePinState.PinMismatch in states && states.last() == ChangePinState.Pin(0, true) }
        // After the mismatch the server still holds the old PIN 12345.
        assertEquals("12345", session.user.pin)

        type("97531")
        // The wait accepts either outcome, so an Error ends it and the next assertion reports it.
        session.until("the new PIN sent") { states.any { it == ChangePinState.Success || it is ChangePinState.Error } }
        assertEquals(ChangePinState.Success, states.last())
        assertEquals("97531", session.user.pin)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
