/*
 * Contract for building the Intent that opens store payment for a given PaymentInfo.
 */
package com.ralvivel.consumer.linking.navigators

import android.content.Intent

import com.ralvivel.consumer.models.payment.PaymentInfo

interface StorePaymentNavigator {
    fun getPaymentIntent(paymentInfo: PaymentInfo): Intent
}
