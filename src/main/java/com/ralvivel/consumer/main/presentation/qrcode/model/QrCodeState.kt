/*
 * Immutable state for the QR code screen: button visibility flags, flash state, selector type and
 * two integer insets. The defaults give hidden buttons, flash off and SCAN.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

/**
 * Being a data class, copy() can derive a new state that changes only the named fields.
 */
internal data class QrCodeState(
    val shareButtonVisible: Boolean = false,
    val helpButtonVisible: Boolean = false,
    val infoButtonVisible: Boolean = false,
    val flashButtonVisible: Boolean = false,
    val flashButtonOn: Boolean = false,
    val isScannerTab: Boolean = false,
    val qrCodeTabSelectorType: QrCodeTabSelectorType = QrCodeTabSelectorType.SCAN,
    val statusBarPadding: Int = 0,
    val payButtonTopInset: Int = 0,
)
