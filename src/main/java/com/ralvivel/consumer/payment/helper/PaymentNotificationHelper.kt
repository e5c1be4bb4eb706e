/*
 * Sends the payment-sent notification through the injected Context, deriving both the
 * notification's payment type and its payment source from one PaymentType.
 */
package com.ralvivel.consumer.payment.helper

import android.content.Context
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import javax.inject.Inject

class PaymentNotificationHelper @Inject constructor(private val context: Context) {
    /**
     * Called like a function; transactionId may be null, and it is forwarded unchanged along with
     * loyaltyPoints and showNotification.
     */
    operator fun invoke(
        transactionId: String?,
        paymentType: PaymentType,
        loyaltyPoints: String? = null,
        showNotification: Boolean = true
    ) =
        context.notificationPaymentSent(
            transactionId,
            paymentType = paymentType.mapToNotificationPaymentType(),
            paymentFrom = paymentType.mapToNotificationPaymentFrom(),
            showNotification = showNotification,
            loyaltyPoints = loyaltyPoints
        )
}
