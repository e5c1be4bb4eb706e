/*
 * Marks the code valid only when exactly six letters or digits remain after filtering, so "12-34
 * 56" passes.
 */
package com.ralvivel.customer.auth

import androidx.databinding.ObservableBoolean

import io.reactivex.rxjava3.functions.Consumer

class DhFlowEmailCheckValidConsumer(private val ob: ObservableBoolean) : Consumer<String> {

    override fun accept(it: String) {
        ob.set(it.filter { it.isLetterOrDigit() }.length == 6)
    }
}
