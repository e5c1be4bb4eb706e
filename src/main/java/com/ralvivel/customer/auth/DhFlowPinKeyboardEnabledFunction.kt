/*
 * Enables the PIN keyboard only when no PIN request is loading and the lock countdown stands at
 * zero.
 */
package com.ralvivel.customer.auth

import androidx.databinding.ObservableBoolean

import io.reactivex.rxjava3.functions.BiFunction

class DhFlowPinKeyboardEnabledFunction(private val ob: ObservableBoolean) : BiFunction<Boolean, Long, Unit>{

    override fun apply(pinLoading: Boolean, pinLockTime: Long) {
        ob.set(!pinLoading && pinLockTime == 0L)
    }
}
