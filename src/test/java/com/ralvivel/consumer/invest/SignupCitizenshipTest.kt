/*
 * Drives the citizenship view model with two user actions and reads its UI state after each one. A
 * chosen country alone leaves the button disabled, and answering the US question then enables it.
 */
package com.ralvivel.consumer.invest

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipAction
import com.ralvivel.customer.appbase.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invest signup's citizenship step: confirm is enabled once a country is chosen and the US question answered. */
@RunWith(RobolectricTestRunner::class)
class SignupCitizenshipTest {

    @Test
    fun confirmWaitsForTheCountryAndTheUsAnswer() {
        val app = RuntimeEnvironment.getApplication() as App
        // The empty error handler discards failures, so only the state assertions below can fail
        // the test.
        val viewModel = SignupCitizenshipViewModel(app.appComponent, {}, SavedStateHandle())

        viewModel.onUser(SignupCitizenshipAction.CitizenshipSuggestionSelected("Italy"))
        // The actions are handled on the main looper, so it must be idled before uiState reflects
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Italy", viewModel.uiState.value.citizenship)
        // A country is set but the US question is still unanswered, so confirm stays disabled.
        assertFalse(viewModel.uiState.value.isButtonEnabled)

        viewModel.onUser(SignupCitizenshipAction.UsCitizenSelected(isUsCitizen = false))
        shadowOf(Looper.getMainLooper()).idle()
        // Answering no counts as an answer just as yes would; the check is that the question was
        // answered, not how.
        assertTrue(viewModel.uiState.value.isButtonEnabled)
    }
}
