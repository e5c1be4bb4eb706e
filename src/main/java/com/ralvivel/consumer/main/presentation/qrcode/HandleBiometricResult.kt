/*
 * Routes a biometric prompt result for the QR code screen. Success clears the SCA counter and
 * continues, while every other result except NotRecognized sends a PIN check for the target
 * position.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeEvent
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.shared.biometric.api.BiometricResult

internal suspend fun QrCodeViewModel.handleBiometricResult(
    result: BiometricResult,
    targetPosition: QrCodePosition,
) {
    when (result) {
        BiometricResult.Success -> {
            // The counter is reset before onScaAuthSuccess is called, so that call runs with
            // cleared values.
            scaCounter.resetValues()
            onScaAuthSuccess()
        }

        BiometricResult.NegativeButtonClicked,
        BiometricResult.Cancelled,
        is BiometricResult.Error,
        -> {
            // Fall back to PIN on any error, cancel or negative button
            _events.emit(QrCodeEvent.OpenCheckPin(targetPosition))
        }

        // This emits no event and leaves the counter as it is, so no PIN fallback starts.
        BiometricResult.NotRecognized -> {
            // Ignore
        }
    }
}
