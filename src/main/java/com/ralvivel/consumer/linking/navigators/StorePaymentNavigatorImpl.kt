/*
 * Picks the new or the old store payment screen from a config flag read on every call, then
 * attaches the PaymentInfo as an extra under ChargesRouter's key.
 */
package com.ralvivel.consumer.linking.navigators

import android.content.Intent

import com.ralvivel.consumer.linking.routing.ChargesRouter
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.shared.config.api.ConfigRepository

import java.io.Serializable

import javax.inject.Inject

class StorePaymentNavigatorImpl
@Inject
constructor(
    private val configRepository: ConfigRepository,
    private val junction: Junction,
) : StorePaymentNavigator {
    override fun getPaymentIntent(paymentInfo: PaymentInfo): Intent {
        return when {
            configRepository.isStorePaymentComposeEnabled() -> junction.store.payment
            else -> junction.store.oldPayment
        }.apply {
            // The cast selects the Serializable overload of putExtra. If PaymentInfo does not
            // implement Serializable, this line throws ClassCastException.
            putExtra(ChargesRouter.PAYMENT_INFO, paymentInfo as Serializable)
        }
    }
}
