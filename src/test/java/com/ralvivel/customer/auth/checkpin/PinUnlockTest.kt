/*
 * Builds CheckPinViewModel on the app of DhScreens after login has registered a device, then types
 * a PIN one digit at a time. It watches the view model's events and states, which are collected
 * into lists before any input. The right PIN ends in an OK result and a finalized state, and the
 * profile is loaded. Three wrong PINs in a row are each refused with WRONG_PIN, and the last leads
 * to a running countdown.
 */
package com.ralvivel.customer.auth.checkpin

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PIN screen of an app reopened on a registered device: CheckPinViewModel proves the PIN to the
 * stand-in server, reloads the client certificate and the session keys, and loads the profile.
 */
@RunWith(RobolectricTestRunner::class)
class PinUnlockTest {
    private val screens = DhScreens()

    @After
    fun close() = screens.close()

    private fun pinScreen(): Triple<CheckPinViewModel, List<CheckPinEvent>, List<CheckPinState>> {
        // The saved state asks for the Login kind of PIN check.
        val viewModel = CheckPinViewModel(screens.app.appComponent, screens::fail, SavedStateHandle(mapOf("ARG_PIN_TYPE" to PinType.Login)))
        return Triple(viewModel, screens.collect(viewModel.events), screens.collect(viewModel.state))
    }

    /**
     * Sends each character as its own keypad press, so "13579" makes five calls.
     */
    private fun CheckPinViewModel.type(pin: String) = pin.forEach { addNumberToPin(it.toString()) }

    @Test
    fun theRightPinUnlocksWithTheDevicesCertificateAndLoadsTheProfile() {
        screens.login("347 111 2233", "13579")
        val (viewModel, events, states) = pinScreen()

        viewModel.type("13579")
        screens.until("the unlock") { events.isNotEmpty() }
        assertEquals(CheckPinEvent.FinishWithResult(Activity.RESULT_OK), events.single())
        assertTrue(CheckPinState.CheckPinFinalized in states)
        assertEquals("Giulia", viewModel.profileRepository.profileState.value?.name)
    }

    @Test
    fun aWrongPinIsRefusedAndTheThirdInARowLocksIt() {
        screens.login("333 123 4567", "12345")
        val (viewModel, _, states) = pinScreen()

        repeat(3) { attempt ->
            viewModel.type("97531")
            // Waits for the error of this attempt: one in all for the first attempt, two for the
            // second.
            screens.until("wrong PIN ${attempt + 1}") { states.filterIsInstance<CheckPinState.ErrorWrongPin>().size > attempt }
            // The next attempt must not start until the keypad is empty; after the third refusal a
            // countdown can come instead of an empty keypad.
            screens.until("the keypad cleared") { states.last() == CheckPinState.PinLength(0) || states.last() is CheckPinState.CountDown }
        }
        // The cast fails the test if the refusal is not an ApiError.
        val refusal = states.filterIsInstance<CheckPinState.ErrorWrongPin>().last().throwable as ApiError
        assertEquals(WallyError.WRONG_PIN, refusal.wallyError)
        assertTrue(states.any { it is CheckPinState.CountDown && it.time > 0 })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
