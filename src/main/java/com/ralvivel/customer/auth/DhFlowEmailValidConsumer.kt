/*
 * Publishes whether each emitted string passes the shared isValidEmail check, re-evaluated on
 * every emission.
 */
package com.ralvivel.customer.auth

import androidx.databinding.ObservableBoolean

import com.ralvivel.commons.isValidEmail

import io.reactivex.rxjava3.functions.Consumer

class DhFlowEmailValidConsumer(private val ob: ObservableBoolean) : Consumer<String> {

    override fun accept(it: String) {
        ob.set(it.isValidEmail())
    }
}
