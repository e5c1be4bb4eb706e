/*
 * Exercises the payment keypad and the SCA counter with no server. Key presses go into
 * PaymentViewModel, and the amount in cents, the raw input string and the maximum flag are read
 * back from its UI state. The last test replaces the session's configuration with SCA thresholds
 * and puts the old one back in finally, so later tests see it unchanged.
 */
package com.ralvivel.consumer.payment

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.config.Threshold
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentAction.KeypadButtonLongPressed
import com.ralvivel.consumer.payment.base.model.NewPaymentAction.KeypadButtonPressed
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payment keypad builds the amount digit by digit, and stops at the maximum; the PIN is asked past the SCA limits. */
@RunWith(RobolectricTestRunner::class)
class PaymentKeypadTest {

    @Test
    fun digitsAndTheSeparatorBuildTheAmountUpToTheMaximum() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = PaymentViewModel(app.appComponent, {}, SavedStateHandle())
        // The ceiling that the amounts below are checked against.
        viewModel.setMaxAmount(Money(2000L))
        listOf(KeypadButtonType.Number(1), KeypadButtonType.Number(2), KeypadButtonType.DecimalSeparator,
            KeypadButtonType.Number(5)).forEach { viewModel.onUser(KeypadButtonPressed(it)) }

        // 1, 2, separator, 5 read as 12.5, that is 1250 cents, still under the ceiling.
        assertEquals(1250L, viewModel.paymentUiState.value.amount.toCents())
        assertFalse(viewModel.paymentUiState.value.isMaxAmountReached)

        // A long press on Cancel clears the whole input, so the digits below start from nothing.
        viewModel.onUser(KeypadButtonLongPressed(KeypadButtonType.Cancel))
        listOf(1, 9, 9).forEach { viewModel.onUser(KeypadButtonPressed(KeypadButtonType.Number(it))) }

        // 1 and 9 give 19; a third 9 would give 199, past the ceiling, so it is refused, the
        // amount stays at 1900 cents and the flag turns on.
        assertEquals(1900L, viewModel.paymentUiState.value.amount.toCents())
        assertTrue(viewModel.paymentUiState.value.isMaxAmountReached)
    }

    @Test
    fun cancellingAnOperatorTypedAfterTheSeparatorKeepsAmountAndDisplayTogether() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = PaymentViewModel(app.appComponent, {}, SavedStateHandle())
        viewModel.setMaxAmount(Money(2000L))
        listOf(KeypadButtonType.Number(1), KeypadButtonType.Number(2), KeypadButtonType.DecimalSeparator,
            KeypadButtonType.Add, KeypadButtonType.Cancel, KeypadButtonType.Cancel).forEach { viewModel.onUser(KeypadButtonPressed(it)) }

        // After 12, the separator, +, and two cancels, the amount and the raw string must agree:
        // both say 1, that is 100 cents.
        assertEquals(100L to "1", viewModel.paymentUiState.value.let { it.amount.toCents() to it.rawInputString })
    }

    @Test
    fun aPaymentPastTheSessionsCountOrOverTheThresholdAsksForThePin() {
        val session = SessionVariables.instance
        val config = session.config
        // threshold 5,000 per payment, totalSum 15,000, countThreshold 5; the previous
        // configuration was saved just above.
        session.config = ConfigurationResponse(sca = Threshold(threshold = 5_000, totalSum = 15_000, countThreshold = 5))
        try {
            val counter = SCACounter()
            // One counter, six payments of 500. The first five need nothing. The sixth passes
            // countThreshold 5 and needs the PIN, while the sum of 3,000 is far under 15,000.
            assertEquals(listOf(false, false, false, false, false, true), List(6) { counter.isPaymentAuthenticationNeeded(500) })
            // A fresh counter with a single payment of 5,001, one over threshold 5,000, needs the
            // PIN at once.
            assertTrue(SCACounter().isPaymentAuthenticationNeeded(5_001))
        } finally {
            session.config = config
        }
    }
}
