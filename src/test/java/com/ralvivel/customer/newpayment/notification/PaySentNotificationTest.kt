/*
 * Calls notificationPaymentSent on a bare ComponentActivity built by Robolectric, then reads the
 * next started intent from the activity's shadow to check where it leads and which extras it
 * carries.
 */
package com.ralvivel.customer.newpayment.notification

import androidx.activity.ComponentActivity
import com.ralvivel.consumer.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a payment is sent, the feedback screen opens with the texts of its payment type. */
@RunWith(RobolectricTestRunner::class)
class PaySentNotificationTest {

    @Test
    fun aSentCreditOpensItsFeedbackScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.notificationPaymentSent("tx1", paymentType = "credit", loyaltyPoints = "+10")

        val started = shadowOf(activity).nextStartedActivity
        // Resolving the recorded intent through the package manager shows which activity it would
        // really start, so the test holds however the intent names its target.
        val resolved = activity.packageManager.resolveActivity(started, 0)
        assertEquals(PaySentNotificationActivity::class.java.name, resolved?.activityInfo?.name)
        // For the credit type the feedback texts are the wallet-to-IBAN success strings, compared
        // through getString so both sides come from the same resources.
        assertEquals(
            activity.getString(R.string.wallet_to_iban_success_title),
            started.getStringExtra(PaySentNotificationActivity.EXTRA_FEEDBACK_TITLE)
        )
        assertEquals(
            activity.getString(R.string.wallet_to_iban_success_message),
            started.getStringExtra(PaySentNotificationActivity.EXTRA_FEEDBACK_MESSAGE)
        )
        // The loyaltyPoints argument reaches the screen unchanged as the SBC extra.
        assertEquals("+10", started.getStringExtra(PaySentNotificationActivity.EXTRA_SBC))
    }
}
