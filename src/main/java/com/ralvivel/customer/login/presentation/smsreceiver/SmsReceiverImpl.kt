/*
 * Implements SmsReceiver with startReceiver and stopReceiver left empty, so calling either has no
 * effect on the given Context.
 */
package com.ralvivel.customer.login.presentation.smsreceiver

import android.content.Context
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiver

class SmsReceiverImpl(onSmsReceived: (otp: String) -> Unit) : SmsReceiver {
    override fun startReceiver(context: Context) {
        // Intentionally empty
    }

    override fun stopReceiver(context: Context) {
        // Intentionally empty
    }
}
