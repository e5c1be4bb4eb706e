/*
 * Enables the email action only when nothing is loading and the PIN lock countdown has reached
 * zero.
 */
package com.ralvivel.customer.auth

import androidx.databinding.ObservableBoolean

import io.reactivex.rxjava3.functions.BiFunction

class DhFlowEmailEnabledFunction(private val ob: ObservableBoolean) : BiFunction<Boolean, Long, Unit>{

    override fun apply(loading: Boolean, pinLockTime: Long) {
        ob.set(!loading && pinLockTime == 0L)
    }
}
