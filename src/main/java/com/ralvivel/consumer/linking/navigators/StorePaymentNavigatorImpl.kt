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
        return junction.store.oldPayment.apply {
            // The cast picks the Serializable overload of putExtra and throws ClassCastException
            // if PaymentInfo is not Serializable.
            putExtra(ChargesRouter.PAYMENT_INFO, paymentInfo as Serializable)
        }
    }
}
