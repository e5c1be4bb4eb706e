/*
 * Contract for starting and stopping SMS listening against a given Context.
 */
package com.ralvivel.consumer.login.presentation.smsreceiver

import android.content.Context

interface SmsReceiver {
    fun startReceiver(context: Context)
    fun stopReceiver(context: Context)
}
