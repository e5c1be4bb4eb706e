package com.ralvivel.consumer.loyalty

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserViewModel
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserAction
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserEvent
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The eligible loyalty home: joining follows the terms switch, and the terms link opens the programme info. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyEligibleHomeTest {

    @Test
    fun joiningFollowsTheTermsSwitchAndTheTermsLinkOpensTheInfo() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = LoyaltyEligibleUserViewModel(app.appComponent, {}, SavedStateHandle())

        viewModel.onUser(LoyaltyEligibleUserAction.SwitchTermsAndConditionsClicked(false))
        assertFalse(viewModel.getUiState().value.buttonEnabled)
        viewModel.onUser(LoyaltyEligibleUserAction.SwitchTermsAndConditionsClicked(true))
        assertTrue(viewModel.getUiState().value.isToggleEnabled)
        assertTrue(viewModel.getUiState().value.buttonEnabled)

        viewModel.onUser(LoyaltyEligibleUserAction.GoToTermsAndConditions)
        val event = runBlocking {
            withTimeout(5_000) { viewModel.getEvents().first { it != LoyaltyEligibleUserEvent.OnError } }
        }
        assertEquals(LoyaltyEligibleUserEvent.ShowInfoBottomSheet, event)
    }
}
