package com.ralvivel.customer.auth

import com.ralvivel.consumer.models.DhSignupSendPinRequestData

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs only that the request was built; its fields are never read here.
 */
object DhFlowSignupSendPinLogger : Consumer<DhSignupSendPinRequestData> {

    override fun accept(it: DhSignupSendPinRequestData) {
        // The request carries the PIN, so its contents are not logged
        Timber.d("Signup send PIN request prepared")
    }
}
