/*
 * Lists the three named QR card sizes: SMALL, MEDIUM and STANDARD.
 */
package com.ralvivel.consumer.composables.qrcode

enum class QrCardSize {
    SMALL,
    MEDIUM,
    STANDARD,
}
