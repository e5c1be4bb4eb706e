/*
 * Builds the user payment Intent from the junction's contacts routes. The P2P compose config flag
 * picks the payment or the oldPayment screen, and either branch adds the PaymentInfo under
 * ContactsRouter.PAYMENT_INFO.
 */
package com.ralvivel.consumer.linking.navigators

import android.content.Intent

import com.ralvivel.consumer.linking.routing.ContactsRouter
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.shared.config.api.ConfigRepository

import java.io.Serializable

import javax.inject.Inject

class UserPaymentNavigatorImpl
@Inject
constructor(
    private val configRepository: ConfigRepository,
    private val junction: Junction,
) : UserPaymentNavigator {
    override fun getPaymentIntent(paymentInfo: PaymentInfo): Intent {
        return when {
            configRepository.isP2PPaymentComposeEnabled() ->
                junction.contacts.payment.apply {
                    // Both branches write the same key, so the new and old screens must read
                    // PAYMENT_INFO the same way. The Serializable cast throws ClassCastException
                    // if PaymentInfo does not implement it.
                    putExtra(ContactsRouter.PAYMENT_INFO, paymentInfo as Serializable)
                }
            else ->
                junction.contacts.oldPayment.apply {
                    putExtra(ContactsRouter.PAYMENT_INFO, paymentInfo as Serializable)
                }
        }
    }
}
