/*
 * The three positions that QR code authentication events can target.
 */
package com.ralvivel.consumer.main.presentation.qrcode.model

enum class QrCodePosition {
    MAIN_PAGER_LEFT,
    MAIN_PAGER_RIGHT,
    PAY_BUTTON
}
