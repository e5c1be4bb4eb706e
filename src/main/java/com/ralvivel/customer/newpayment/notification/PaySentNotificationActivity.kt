/*
 * Turns a payment type string and a payment source into the title, message, feedback kind and
 * flags of a full screen success screen, then launches PaySentNotificationActivity with them.
 * notificationPaymentSent does the mapping and the launch. newIntent packs the values into intent
 * extras under the companion's keys. onCreate reads the title, message and loyalty points back by
 * the same keys and draws them in a centred Compose column. How the screen is launched depends on
 * the caller: an Activity context starts it at once, and any other context posts the start to the
 * main looper after a delay.
 */
package com.ralvivel.customer.newpayment.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Shows the full screen feedback after a payment success
 */
fun Context.notificationPaymentSent(
    paymentId: String?,
    savingId: String? = null,
    paymentType: String? = null,
    paymentFrom: String? = null,
    showNotification: Boolean = true,
    loyaltyPoints: String? = null
) {
    // When the caller turns feedback off, nothing below runs and no screen is started.
    if (!showNotification) return

    // Branches match the exact string, so a null or unknown type gets the generic payment sent
    // message. "fundlock" maps to an empty string, which the activity leaves out, so it shows only
    // the title.
    val feedbackMessage = when (paymentType) {
        "invest_deposit" -> getString(R.string.invest_operation_deposit_added_description)
        "invest_withdraw" -> getString(R.string.invest_operation_withdraw_description)
        "flexben_pension_fund" -> getString(R.string.flexben_deposit_pension_fund_message)
        "flexben_fringe" -> getString(R.string.flexben_payment_success_message)
        "flexben_reimbursement" -> getString(R.string.flexben_reimbursement_request_sent)
        "automatic_payment" -> getString(R.string.payment_sent_message)
        "redenvelope" -> getString(R.string.red_envelope_hint_delivery_description)
        "fundlock" -> ""
        "credit" -> getString(R.string.wallet_to_iban_success_message)
        "REQUEST" -> getString(R.string.request_sent_message)
        else -> getString(R.string.payment_sent_message)
    }

    // The title table has keys the message table lacks, such as "gifts", "donation", "deposit" and
    // "withdraw", so those types get a specific title with the generic message from the else
    // branch above. "redenvelope" works the other way: it has its own message but the generic
    // title.
    val feedbackTitle = when (paymentType) {
        "invest_deposit" -> getString(R.string.invest_operation_deposit_added_title)
        "invest_withdraw" -> getString(R.string.saving_transaction_operation_withdrawal_success_title)
        "flexben_pension_fund" -> getString(R.string.payment_done_title)
        "flexben_fringe" -> getString(R.string.payment_done_title)
        "flexben_reimbursement" -> getString(R.string.payment_requests_in_request_description)
        "automatic_payment" -> getString(R.string.payment_automatic_notification_title)
        "gifts" -> getString(R.string.payment_purchased_title)
        "fundlock" -> getString(R.string.saving_transaction_operation_deposit_added_title)
        "credit" -> getString(R.string.wallet_to_iban_success_title)
        "withdraw" -> getString(R.string.saving_transaction_operation_withdrawal_success_title)
        "REQUEST" -> getString(R.string.payment_requests_in_request_description)
        "donation" -> getString(R.string.donation_notification_title)
        "deposit" -> getString(R.string.saving_transaction_operation_deposit_added_title)
        else -> getString(R.string.payment_sent_title)
    }

    // Unlike the when blocks, this test ignores case and goes through Kotlin's null-safe
    // String?.equals. Null gives false, and "request" gives true even though its title, message
    // and type still take their else branches.
    val isRequestPayment = paymentType.equals("REQUEST", ignoreCase = true)
    // True only for the five listed sources; a null or any other source gives false.
    val isQRExternalPayment = when (paymentFrom) {
        "paymentSlip",
        "mobileTopUp",
        "pagoPA",
        "personToPerson",
        "personToBusiness" -> true
        else -> false
    }

    // Only seven type strings pick a specific kind. For example, "flexben_fringe" becomes
    // PAYMENT_WELFARE, while "gifts" or "deposit" fall through to PAYMENT_SENT even though they
    // have their own titles.
    val type = when (paymentType) {
        "invest_deposit" -> FeedbackType.INVEST_DEPOSIT
        "invest_withdraw" -> FeedbackType.INVEST_WITHDRAW
        "withdraw" -> FeedbackType.REGULAR_WITHDRAW
        "flexben_pension_fund" -> FeedbackType.PAYMENT_FLEXBEN_PENSION_FUND
        "flexben_fringe" -> FeedbackType.PAYMENT_WELFARE
        "flexben_reimbursement" -> FeedbackType.PAYMENT_FLEXBEN_REIMBURSEMENT
        "REQUEST" -> FeedbackType.PAYMENT_REQUESTED
        else -> FeedbackType.PAYMENT_SENT
    }

    // An Activity context can start another activity in its own task, so only the no animation
    // flag is set and the screen opens at once.
    if (this is Activity) {
        startActivity(
            PaySentNotificationActivity.newIntent(
                context = this,
                feedbackTitle = feedbackTitle,
                feedbackMessage = feedbackMessage,
                paymentId = paymentId,
                savingId = savingId,
                feedbackType = type,
                isRequestPayment = isRequestPayment,
                isExternalQRPayment = isQRExternalPayment,
                sbc = loyaltyPoints
            ).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    } else {
        // If not from an activity, start in a new task after a short delay
        val mainHandler = Handler(Looper.getMainLooper())
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, which the intent below adds. The start runs on the main thread
        // 800 milliseconds later, and this context stays referenced until then.
        mainHandler.postDelayed({
            startActivity(
                PaySentNotificationActivity.newIntent(
                    context = this,
                    feedbackTitle = feedbackTitle,
                    feedbackMessage = feedbackMessage,
                    paymentId = paymentId,
                    savingId = savingId,
                    feedbackType = type,
                    isRequestPayment = isRequestPayment,
                    isExternalQRPayment = isQRExternalPayment,
                    sbc = loyaltyPoints
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }, 800)
    }
}

/**
 * The full screen feedback that notificationPaymentSent opens: the title and message picked for
 * the payment type, the loyalty points earned when there are any, and a button that closes it.
 */
class PaySentNotificationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing or null extra into an empty string, which the checks below use
        // to hide the message and points lines.
        val feedbackTitle = intent.getStringExtra(EXTRA_FEEDBACK_TITLE).orEmpty()
        val feedbackMessage = intent.getStringExtra(EXTRA_FEEDBACK_MESSAGE).orEmpty()
        val loyaltyPoints = intent.getStringExtra(EXTRA_SBC).orEmpty()
        setContent {
            SatisTheme {
                // Children are centred vertically, with spacing_2 between them and spacing_4
                // padding on every side.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(R.dimen.spacing_4)),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_2),
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title is drawn even when it is empty, unlike the two optional lines
                    // below.
                    Text(
                        text = feedbackTitle,
                        style = SatisTheme.typography.headlineMedium,
                        textAlign = TextAlign.Center,
                    )
                    if (feedbackMessage.isNotEmpty()) {
                        Text(
                            text = feedbackMessage,
                            style = SatisTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Loyalty points are the raw string passed in as sbc and are shown as they
                    // are, with no label added.
                    if (loyaltyPoints.isNotEmpty()) {
                        Text(text = loyaltyPoints, style = SatisTheme.typography.titleMedium)
                    }
                    // Closing only finishes this activity, which returns to whatever was beneath
                    // it in the task.
                    StandardPrimaryButton(
                        text = stringResource(R.string.generic_close),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = ::finish,
                    )
                }
            }
        }
    }

    /**
     * These keys tie newIntent to onCreate; if a key is renamed on only one side, that extra reads
     * back as null and is shown as empty.
     */
    companion object {
        const val EXTRA_FEEDBACK_TITLE = "FEEDBACK_TITLE"
        const val EXTRA_FEEDBACK_MESSAGE = "FEEDBACK_MESSAGE"
        const val EXTRA_PAYMENT_ID = "PAYMENT_ID"
        const val EXTRA_SAVING_ID = "SAVING_ID"
        const val EXTRA_FEEDBACK_TYPE = "FEEDBACK_TYPE"
        const val EXTRA_IS_REQUEST_PAYMENT = "IS_REQUEST_PAYMENT"
        const val EXTRA_IS_EXTERNAL_QR_PAYMENT = "IS_EXTERNAL_QR_PAYMENT"
        const val EXTRA_SBC = "SBC"

        /**
         * FeedbackType is stored through the Serializable overload of putExtra, since Kotlin enums
         * are serializable; a null paymentId, savingId or sbc is stored as null.
         */
        fun newIntent(
            context: Context,
            feedbackTitle: String,
            feedbackMessage: String,
            paymentId: String?,
            savingId: String?,
            feedbackType: FeedbackType,
            isRequestPayment: Boolean,
            isExternalQRPayment: Boolean,
            sbc: String?,
        ): Intent = Intent(context, PaySentNotificationActivity::class.java)
            .putExtra(EXTRA_FEEDBACK_TITLE, feedbackTitle)
            .putExtra(EXTRA_FEEDBACK_MESSAGE, feedbackMessage)
            .putExtra(EXTRA_PAYMENT_ID, paymentId)
            .putExtra(EXTRA_SAVING_ID, savingId)
            .putExtra(EXTRA_FEEDBACK_TYPE, feedbackType)
            .putExtra(EXTRA_IS_REQUEST_PAYMENT, isRequestPayment)
            .putExtra(EXTRA_IS_EXTERNAL_QR_PAYMENT, isExternalQRPayment)
            .putExtra(EXTRA_SBC, sbc)
    }
}
