/*
 * Events for the QR code screen, as a sealed interface so a `when` over them can be exhaustive;
 * the data classes carry each event's store, tag or target.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.biometric.api.BiometricConfig

sealed interface QrCodeEvent {
    data class GoToStoreInfo(val store: Store) : QrCodeEvent
    data object OpenHelpBottomSheet : QrCodeEvent
    data object LaunchPhotoPicker : QrCodeEvent
    data class GoToPayment(val store: Store) : QrCodeEvent
    data class CopiedTag(val tag: String) : QrCodeEvent
    /**
     * Both authentication events carry the QrCodePosition they were raised for.
     */
    data class OpenCheckPin(val targetPosition: QrCodePosition) : QrCodeEvent
    data class RequestBiometricAuth(
        val config: BiometricConfig,
        val targetPosition: QrCodePosition,
    ) : QrCodeEvent
}
