/*
 * Lists every event the QR code screen can dispatch: data objects when no payload is needed, data
 * classes otherwise. The interface is sealed, so a when over QrCodeAction can be exhaustive, and
 * adding a case means handling it there.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.shared.biometric.api.BiometricResult

sealed interface QrCodeAction {
    data object BackPressed : QrCodeAction
    data class TopBarHeightMeasured(val heightInDp: Float) : QrCodeAction
    data object QrRetryPressed : QrCodeAction
    data object MainPageSelected : QrCodeAction
    /**
     * The Selected events carry the position and tab, while the Settled events below carry an
     * origin tab string and the pay button's expansion state instead.
     */
    data class LeftPageSelected(val position: QrCodePosition, val selectedTab: QrCodeTab) : QrCodeAction
    data class RightPageSelected(val position: QrCodePosition, val selectedTab: QrCodeTab) : QrCodeAction
    data object InfoButtonPressed : QrCodeAction
    data class FlashAvailable(val available: Boolean) : QrCodeAction
    data object FlashButtonPressed : QrCodeAction
    data class FlashTriggered(val turnedOn: Boolean) : QrCodeAction
    data object Resume : QrCodeAction
    data object ScannerInsertManuallyPressed : QrCodeAction
    data object ScannerResumed : QrCodeAction
    data class ScannerButtonPressed(val position: QrCodePosition) : QrCodeAction
    data class OfflineButtonPressed(val position: QrCodePosition) : QrCodeAction
    data object OfflineInsertManuallyPressed : QrCodeAction
    data object UploadButtonPressed : QrCodeAction
    /**
     * Pairs the code text with a numeric type that this interface leaves uninterpreted.
     */
    data class GalleryImageAnalyzed(val code: String, val type: Int) : QrCodeAction
    data class OnCopyClicked(val tag: String) : QrCodeAction
    data object PinValidated : QrCodeAction
    /**
     * The store is nullable, so a selection can arrive without one.
     */
    data class StoreItemSelected(val item: Store?) : QrCodeAction
    data class Init(val position: QrCodePosition, val selectedTab: QrCodeTab) : QrCodeAction
    data class TabSelectorPositioned(val screenHeightInDp: Float, val yPositionInDp: Float) : QrCodeAction
    data class OnBiometricAuthResult(val result: BiometricResult) : QrCodeAction
    data object AuthCancelled : QrCodeAction

    data class LeftPageSettled(
        val originTab: String?,
        val payButtonIsExpanded: Boolean,
    ) : QrCodeAction

    data class RightPageSettled(
        val originTab: String?,
        val payButtonIsExpanded: Boolean,
    ) : QrCodeAction

    /**
     * Unlike the left and right settled events, this one carries no data.
     */
    data object MainPageSettled : QrCodeAction
}
