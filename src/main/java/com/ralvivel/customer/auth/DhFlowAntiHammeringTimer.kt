/*
 * Drives the PIN lock countdown, ticking each second and publishing the remaining whole seconds to
 * the UI model.
 */
package com.ralvivel.customer.auth

import android.os.CountDownTimer

class DhFlowAntiHammeringTimer(private val flow: DhFlow, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4500 ms left shows 4.
        flow.uiModel.pinLockTime.set(millisUntilFinished.div(1000))
    }

    override fun onFinish() {
        flow.uiModel.pinLockTime.set(0)
    }
}
