/*
 * Internal two-value enum, and QrCodeState defaults its selector to SCAN.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

internal enum class QrCodeTabSelectorType {
    SCAN,
    HOTP
}
