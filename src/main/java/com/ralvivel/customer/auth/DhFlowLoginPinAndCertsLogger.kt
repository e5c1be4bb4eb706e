package com.ralvivel.customer.auth

import com.ralvivel.consumer.models.DhLoginPinAndCertsRequestData

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs only that the request was built; its fields are never read here.
 */
object DhFlowLoginPinAndCertsLogger : Consumer<DhLoginPinAndCertsRequestData> {

    override fun accept(it: DhLoginPinAndCertsRequestData) {
        // The request carries the PIN, so its contents are not logged
        Timber.d("Login PIN and certs request prepared")
    }
}
