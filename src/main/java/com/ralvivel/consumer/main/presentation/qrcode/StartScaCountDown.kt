/*
 * Waits millis, then requests SCA authentication for the position. If the coroutine is cancelled
 * during the delay, no request is made.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import kotlinx.coroutines.delay

internal suspend fun QrCodeViewModel.startScaCountDown(millis: Long, position: QrCodePosition) {
    delay(millis)
    requestScaAuth(position)
}
